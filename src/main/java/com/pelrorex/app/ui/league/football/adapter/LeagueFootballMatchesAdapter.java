/*
 * Binds a list of competition rounds. Each row shows a round title and a nested list of that
 * round's matches, and tapping a match opens its detail screen. The outer convert builds a new
 * inner adapter for every round it binds and gives it that round's match list. The inner adapter
 * passes each match row to MatchHelper.showItemData with a ball type of football.
 */
package com.pelrorex.app.ui.league.football.adapter;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.response.competition.GetCompetitionSelectorResponse;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.MatchHelper;

import java.util.List;

public class LeagueFootballMatchesAdapter extends BaseQuickAdapter<GetCompetitionSelectorResponse.RoundVo, BaseViewHolder> {

    public String ballType = "football";

    public LeagueFootballMatchesAdapter(List<GetCompetitionSelectorResponse.RoundVo> data) {
        super(R.layout.item_league_match_kind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCompetitionSelectorResponse.RoundVo item) {
        // A round number of 0 falls back to the group number, so roundNum 0 with groupNum 3 puts 3
        // in the title.
        int roundNum = item.roundNum;
        if (roundNum == 0)
            roundNum = item.groupNum;
        String stageName = item.stage.name;
        // Group rounds show only the stage name. Other rounds fill the league_round_num string
        // with the stage name and the round number worked out above.
        helper.setText(R.id.tv_item_title, item.isGroup ? item.stage.name : StringLanguageUtil.getString(R.string.league_round_num, item.stage.name, roundNum));

        RecyclerView recyclerView = helper.getView(R.id.rv_sub_list);
        LeagueBasketMatchesSubAdapter adapter = new LeagueBasketMatchesSubAdapter(item.matchList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the same matchList that the inner adapter was given, so it
                // picks the tapped match. The RecyclerView's context has to be an Activity for
                // this cast.
                JumpHelper.jump2MatchDetail((Activity) recyclerView.getContext(), ballType, item.matchList.get(position).matchId);
            }
        });
    }

    public class LeagueBasketMatchesSubAdapter extends BaseQuickAdapter<MatchEntity, BaseViewHolder> {

        public String ballType = "football";

        public LeagueBasketMatchesSubAdapter(List<MatchEntity> data) {
            super(R.layout.item_in_play_match, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MatchEntity item) {
            MatchHelper.showItemData(helper, item, ballType);
        }
    }
}

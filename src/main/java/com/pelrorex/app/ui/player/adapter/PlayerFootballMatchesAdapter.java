/*
 * Lists a player's football matches grouped by competition, where each FootballMatchStatusVo
 * group's matchVoList feeds a nested list of MatchContentVo rows drawn by
 * MatchHelper.showItemData. Each outer bind sets the title and logo, then attaches a new inner
 * adapter that carries the outer ballType. It also registers a click listener on that inner
 * adapter that opens the tapped match's detail.
 */
package com.pelrorex.app.ui.player.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.bean.vo.league.FootballMatchStatusVo;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.MatchHelper;

import java.util.List;

public class PlayerFootballMatchesAdapter extends BaseQuickAdapter<FootballMatchStatusVo, BaseViewHolder> {
    public String ballType = "football";

    public PlayerFootballMatchesAdapter(List<FootballMatchStatusVo> data) {
        super(R.layout.item_player_match_kind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FootballMatchStatusVo item) {
        helper.setText(R.id.tv_item_title, item.competitionName);
        RecyclerView recyclerView = helper.getView(R.id.rv_sub_list);
        CommonImageLoader.load(recyclerView.getContext(), item.competitionLogo, R.drawable.ic_default_common, (ImageView) helper.getView(R.id.iv_item_league));
        LeagueBasketMatchesSubAdapter adapter = new LeagueBasketMatchesSubAdapter(item.matchVoList);
        adapter.ballType = ballType;
        recyclerView.setAdapter(adapter);
        // The listener captures this group's item, so the tapped position indexes the same
        // matchVoList that the inner adapter shows.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The context is cast to Activity, so the nested list must live in a view hosted
                // by an Activity. The sport passed here is the literal football value, whatever
                // ballType holds.
                JumpHelper.jump2MatchDetail((Activity) recyclerView.getContext(), "football", item.matchVoList.get(position).matchId);
            }
        });
    }

    public class LeagueBasketMatchesSubAdapter extends BaseQuickAdapter<MatchContentVo, BaseViewHolder> {
        public String ballType = "football";

        public LeagueBasketMatchesSubAdapter(List<MatchContentVo> data) {
            super(R.layout.item_in_play_match, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MatchContentVo item) {
            MatchHelper.showItemData(helper, item, ballType);
        }
    }
}

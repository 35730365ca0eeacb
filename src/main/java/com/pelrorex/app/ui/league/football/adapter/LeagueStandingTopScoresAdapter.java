/*
 * Shows top-scorer lists in which each outer item is itself a list of scorers, bound to a nested
 * list of rows. Each outer bind creates a LeagueStandingTopScoresSubAdapter over that list. The
 * inner rows show the rank, player logo and name, team name, goals with penalties, and assists.
 */
package com.pelrorex.app.ui.league.football.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.response.competition.GetCompetitionTopScorersResponse;

import java.util.List;

public class LeagueStandingTopScoresAdapter extends BaseQuickAdapter<List<GetCompetitionTopScorersResponse.Scorer>, BaseViewHolder> {

    public String ballType;

    public LeagueStandingTopScoresAdapter(List<List<GetCompetitionTopScorersResponse.Scorer>> data, String ballType) {
        super(R.layout.item_league_standing_top_scores, data);
        this.ballType = ballType;
    }

    @Override
    protected void convert(BaseViewHolder helper, List<GetCompetitionTopScorersResponse.Scorer> itemList) {
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // Nested scrolling is turned off so the inner list scrolls together with the outer one.
        recyclerView.setNestedScrollingEnabled(false);

        LeagueStandingTopScoresSubAdapter adapter = new LeagueStandingTopScoresSubAdapter(itemList);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            }
        });
    }

    static class LeagueStandingTopScoresSubAdapter extends BaseQuickAdapter<GetCompetitionTopScorersResponse.Scorer, BaseViewHolder> {

        public LeagueStandingTopScoresSubAdapter(List<GetCompetitionTopScorersResponse.Scorer> data) {
            super(R.layout.item_league_standing_top_scores_sub, data);
        }

        /**
         * When the player, the player's name or the team is null, the matching views are not set,
         * so they keep whatever they showed before.
         */
        @Override
        protected void convert(BaseViewHolder helper, GetCompetitionTopScorersResponse.Scorer item) {
            // getData is the inner list here, so the rank starts again at 1 for each outer item;
            // if two scorers are equal, indexOf returns the first one.
            helper.setText(R.id.tv_serial_no, "" + (getData().indexOf(item) + 1));
            //设置球员头像
            if (item.player != null)
                CommonImageLoader.load(item.player.logo, (ImageView) helper.getView(R.id.iv_player_logo));
            //设置球员名称
            if (item.player != null && item.player.name != null)
                helper.setText(R.id.tv_player_name, item.player.name);
            //设置球队名称
            if (item.team != null && ((TeamEntity) item.team).name != null)
                helper.setText(R.id.tv_team_name, ((TeamEntity) item.team).name);
            //设置进球数
            String goals = item.goals + "";
            // Penalties show in brackets after the goals only when they are not zero: 5 goals with
            // 2 penalties gives 5(2), and with 0 penalties it gives just 5.
            helper.setText(R.id.tv_goals, item.penalty == 0 ? goals : goals + "(" + item.penalty + ")");
            //设置助攻
            helper.setText(R.id.tv_assists, item.assists + "");
        }
    }
}

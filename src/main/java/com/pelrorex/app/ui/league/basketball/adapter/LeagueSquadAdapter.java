/*
 * Binds each lineup group to a row that shows the group name and a nested list of that group's
 * players. Every time a group is bound, a new inner adapter is built over the group's detail list
 * and attached to the row's own RecyclerView. Player rows are filled only when the detail carries
 * a player.
 */
package com.pelrorex.app.ui.league.basketball.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.response.competition.GetCompetitionBestLineupResponse;

import java.util.List;

public class LeagueSquadAdapter extends BaseQuickAdapter<GetCompetitionBestLineupResponse.Group, BaseViewHolder> {


    public LeagueSquadAdapter(List<GetCompetitionBestLineupResponse.Group> data) {
        super(R.layout.item_team_squad, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCompetitionBestLineupResponse.Group item) {
        helper.setText(R.id.tv_item, item.name);

        RecyclerView rvList = helper.getView(R.id.rv_list);
        // Nested scrolling is switched off, so the outer list does the scrolling and the inner
        // list lays out inside the row.
        rvList.setNestedScrollingEnabled(false);
        // A new inner adapter is made on every bind, so a recycled row shows the players of the
        // group now bound to it, not those of the group it showed before.
        TeamSquadSubAdapter teamSquadSubAdapter = new TeamSquadSubAdapter(item.detail);
        rvList.setAdapter(teamSquadSubAdapter);

    }

    class TeamSquadSubAdapter extends BaseQuickAdapter<GetCompetitionBestLineupResponse.Detail, BaseViewHolder> {

        public TeamSquadSubAdapter(List<GetCompetitionBestLineupResponse.Detail> list) {
            super(R.layout.item_team_squad_sub, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetCompetitionBestLineupResponse.Detail item) {
            // A detail without a player sets none of the row's views, so they keep whatever the
            // recycled holder last showed.
            if (item.player != null) {
                helper.setText(R.id.tv_name, item.player.name);
                helper.setText(R.id.tv_country, item.player.countryId);
                helper.setText(R.id.tv_value, item.player.marketValueCurrency);
                ImageView ivLogo = helper.getView(R.id.iv_avatar);
                Glide.with(ivLogo).load(item.player.logo).into(ivLogo);
            }
        }
    }

}

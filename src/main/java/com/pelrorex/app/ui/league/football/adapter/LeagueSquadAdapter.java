/*
 * Shows lineup groups, each with a name header and a nested list of its player entries. Each time
 * a group is bound, a new TeamSquadSubAdapter is created over that group's detail list. The inner
 * adapter fills in the name, country, market value and avatar for each entry.
 */
package com.pelrorex.app.ui.league.football.adapter;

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
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list; scrolling is left to the parent.
        recyclerView.setNestedScrollingEnabled(false);
        TeamSquadSubAdapter adapter = new TeamSquadSubAdapter(item.detail);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The class is not static, so each instance keeps a reference to the enclosing
     * LeagueSquadAdapter.
     */
    class TeamSquadSubAdapter extends BaseQuickAdapter<GetCompetitionBestLineupResponse.Detail, BaseViewHolder> {

        public TeamSquadSubAdapter(List<GetCompetitionBestLineupResponse.Detail> data) {
            super(R.layout.item_team_squad_sub, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, GetCompetitionBestLineupResponse.Detail item) {
            // When a Detail has no player, the row's fields are cleared.
            if (item.player != null) {
                helper.setText(R.id.tv_name, item.player.name);
                helper.setText(R.id.tv_country, item.player.countryId);
                helper.setText(R.id.tv_value, item.player.marketValueCurrency);
                ImageView imageView = helper.getView(R.id.iv_avatar);
                Glide.with(imageView).load(item.player.logo).into(imageView);
            } else {
                helper.setText(R.id.tv_name, "");
                helper.setText(R.id.tv_country, "");
                helper.setText(R.id.tv_value, "");
                ImageView imageView = helper.getView(R.id.iv_avatar);
                // Clearing the Glide request first stops an earlier load for this recycled view
                // from arriving after the row is blanked. The drawable is then set to null so no
                // old avatar stays.
                Glide.with(imageView).clear(imageView);
                imageView.setImageDrawable(null);
            }
        }
    }
}

/*
 * Lists match kinds by title, each holding a nested list view for its matches. An inner adapter
 * draws each match row through BasketballLeagueMatchHelper with ball type "basketball". The outer
 * adapter's own ball type defaults to "football".
 */
package com.pelrorex.app.ui.league.basketball.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionSelectorResponse;

import java.util.List;

public class LeagueBasketMatchesAdapter extends BaseQuickAdapter<GetBasketCompetitionSelectorResponse.KindEntity, BaseViewHolder> {
    public String ballType = "football";

    public LeagueBasketMatchesAdapter(List<GetBasketCompetitionSelectorResponse.KindEntity> list) {
        super(R.layout.item_league_match_kind, list);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetBasketCompetitionSelectorResponse.KindEntity item) {
        helper.setText(R.id.tv_item_title, item.name);

        RecyclerView subRecyclerView = helper.getView(R.id.rv_sub_list);
    }

    /**
     * A non-static inner class, so an instance of LeagueBasketMatchesAdapter is needed to create
     * one.
     */
    public class LeagueBasketMatchesSubAdapter extends BaseQuickAdapter<MatchEntity, BaseViewHolder> {
        public String ballType = "basketball";

        public LeagueBasketMatchesSubAdapter(List<MatchEntity> list) {
            super(R.layout.item_in_play_match_basketball_league, list);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, MatchEntity item) {
            // Uses the three-argument overload, so the red card flag is true.
            BasketballLeagueMatchHelper.showItemData(helper, item, ballType);
        }
    }
}

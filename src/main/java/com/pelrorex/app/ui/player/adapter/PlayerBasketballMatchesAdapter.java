/*
 * Shows a player's matches grouped by competition. Each outer row sets the competition name and
 * logo, then gives its nested RecyclerView a fresh inner adapter over that competition's matches.
 * The outer ballType is copied into each inner adapter at bind time, so it must be set before rows
 * bind for them to use it. Each match row is drawn by BasketballLeagueMatchHelper using that
 * ballType.
 */
package com.pelrorex.app.ui.player.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.ui.league.basketball.adapter.BasketballLeagueMatchHelper;

import java.util.List;

public class PlayerBasketballMatchesAdapter extends BaseQuickAdapter<CompetitionEntity, BaseViewHolder> {
    /**
     * Defaults to "football" until a caller assigns it. Copied into each sub adapter on bind.
     */
    public String ballType = "football";

    public PlayerBasketballMatchesAdapter(List<CompetitionEntity> data) {
        super(R.layout.item_player_match_kind, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CompetitionEntity item) {
        helper.setText(R.id.tv_item_title, item.competitionName);
        RecyclerView recyclerView = helper.getView(R.id.rv_sub_list);
        CommonImageLoader.load(recyclerView.getContext(), item.competitionLogo, R.drawable.ic_default_common, (ImageView) helper.getView(R.id.iv_item_league));
        // A new inner adapter is built on every bind, so a recycled row never keeps the previous
        // competition's matches.
        LeagueBasketMatchesSubAdapter adapter = new LeagueBasketMatchesSubAdapter(item.matches);
        adapter.ballType = ballType;
        recyclerView.setAdapter(adapter);
    }

    public class LeagueBasketMatchesSubAdapter extends BaseQuickAdapter<MatchEntity, BaseViewHolder> {
        /**
         * Read by convert for each match row; the outer adapter overwrites it before attaching the
         * inner adapter to the list.
         */
        public String ballType = "football";

        public LeagueBasketMatchesSubAdapter(List<MatchEntity> data) {
            super(R.layout.item_in_play_match_basketball_league, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MatchEntity item) {
            BasketballLeagueMatchHelper.showItemData(helper, item, ballType);
        }
    }
}

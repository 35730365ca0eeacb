/*
 * Renders a player-matches list in which each outer row holds a nested RecyclerView with its own
 * inner adapter. The outer item values are never read.
 */
package com.pelrorex.app.ui.player.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

class PlayerMatchesAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public PlayerMatchesAdapter(List<Object> data) {
        super(R.layout.item_player_matches, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // Nested scrolling is off so the inner list moves with the outer one.
        recyclerView.setNestedScrollingEnabled(false);
        // The inner list always gets three null entries, so each outer row shows three inner rows
        // whatever the outer item holds.
        List<Object> data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            data.add(null);
        }
        recyclerView.setAdapter(new PlayerMatchesSubAdapter(data));
    }

    class PlayerMatchesSubAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public PlayerMatchesSubAdapter(List<Object> data) {
            super(R.layout.item_player_matches_sub, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
        }
    }
}

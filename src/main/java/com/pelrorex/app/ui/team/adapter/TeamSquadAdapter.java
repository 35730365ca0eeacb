/*
 * Each outer row holds a nested RecyclerView that gets a new adapter over three null entries, so
 * the row shows three copies of the sub-row layout with no data bound into them.
 */
package com.pelrorex.app.ui.team.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TeamSquadAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {


    public TeamSquadAdapter(List<Object> data) {
        super(R.layout.item_team_squad, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // With nested scrolling turned off, scrolling is left to the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(null);
        }
        // A new inner adapter is created on every bind, including when a recycled row is bound
        // again.
        TeamSquadSubAdapter adapter = new TeamSquadSubAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    class TeamSquadSubAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public TeamSquadSubAdapter(List<Object> data) {
            super(R.layout.item_team_squad_sub, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
        }
    }

}

/*
 * For each outer item, finds the nested RecyclerView in the row and gives it a new adapter over
 * three null entries, so every row shows three copies of the sub-row layout. The inner adapter
 * binds no data into those sub-rows.
 */
package com.pelrorex.app.ui.team.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 球队赛事-sub列表
 */
public class TeamMatchesAdapterBak extends BaseQuickAdapter<Object, BaseViewHolder> {


    public TeamMatchesAdapterBak(List<Object> data) {
        super(R.layout.item_team_matches, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer one.
        recyclerView.setNestedScrollingEnabled(false);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(null);
        }
        TeamMatchesSubAdapter adapter = new TeamMatchesSubAdapter(list);
        recyclerView.setAdapter(adapter);
    }

    class TeamMatchesSubAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

        public TeamMatchesSubAdapter(List<Object> data) {
            super(R.layout.item_team_matches_sub, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Object item) {

        }
    }

}

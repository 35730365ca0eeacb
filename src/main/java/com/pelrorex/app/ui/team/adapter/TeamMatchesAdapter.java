/*
 * Lists a team's matches without grouping, passing each MatchEntity together with ballType to
 * MatchHelper.showItemData to fill the shared match row layout.
 */
package com.pelrorex.app.ui.team.adapter;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.util.MatchHelper;

import java.util.List;

/**
 * 球队赛事-sub列表
 */
public class TeamMatchesAdapter extends BaseQuickAdapter<MatchEntity, BaseViewHolder> {

    /**
     * Starts as null; whatever is set here is passed unchanged to MatchHelper for every row.
     */
    public String ballType;

    public TeamMatchesAdapter(List<MatchEntity> data) {
        super(R.layout.item_in_play_match, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, MatchEntity item) {
        MatchHelper.showItemData(holder, item, ballType);
    }

}

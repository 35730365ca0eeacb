/*
 * Holds a list of SeasonEntity values for a RecyclerView whose rows are inflated from the
 * item_standing_spinner layout.
 */
package com.pelrorex.app.ui.player.adapter;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.entity.SeasonEntity;

import java.util.List;

public class PlayerSeasonAdapter extends BaseQuickAdapter<SeasonEntity, BaseViewHolder> {

    public PlayerSeasonAdapter(List<SeasonEntity> data) {
        super(R.layout.item_standing_spinner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeasonEntity item) {
    }
}

/*
 * Binds the nested league rows inside an expanded region. Each DataRegionLeagueVo gives one row,
 * showing its name and its icon loaded with Glide.
 */
package com.pelrorex.app.ui.main.data.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.vo.DataRegionLeagueVo;

import java.util.List;

public class DataRegionLeagueAdapter extends BaseQuickAdapter<DataRegionLeagueVo, BaseViewHolder> {
    public DataRegionLeagueAdapter(List<DataRegionLeagueVo> data) {
        super(R.layout.item_data_region_league, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataRegionLeagueVo item) {
        helper.setText(R.id.tv_item_region_league, item.name);
        ImageView imageView = helper.getView(R.id.iv_item);
        // Every bind starts a new load into this view, so a recycled row replaces the previous
        // row's icon.
        Glide.with(imageView).load(item.icon).into(imageView);

    }
}

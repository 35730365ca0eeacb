/*
 * Binds the nested league rows of an expanded region. Each OtherDataLeagueVo gives one row,
 * showing its name and an image picked by OtherCategoryRegionHelper.
 */
package com.pelrorex.app.ui.main.data.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.vo.OtherDataLeagueVo;
import com.pelrorex.app.util.OtherCategoryRegionHelper;

import java.util.List;

public class OtherDataRegionLeagueAdapter extends BaseQuickAdapter<OtherDataLeagueVo, BaseViewHolder> {
    public OtherDataRegionLeagueAdapter(List<OtherDataLeagueVo> data) {
        super(R.layout.item_data_region_league, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherDataLeagueVo item) {
        helper.setText(R.id.tv_item_region_league, item.name);
        ImageView imageView = helper.getView(R.id.iv_item);
        // No icon URL is loaded here, unlike DataRegionLeagueAdapter. The image comes from the
        // league's category and country, passed in that order.
        OtherCategoryRegionHelper.showRegionImage(imageView, item.category, item.country);

    }
}

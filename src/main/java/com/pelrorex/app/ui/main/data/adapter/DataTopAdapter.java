/*
 * Binds the horizontal top-card strip. Each DataTopCardVo gives one card, with its name as text
 * and its icon loaded by Glide.
 */
package com.pelrorex.app.ui.main.data.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.vo.DataTopCardVo;

import java.util.List;

public class DataTopAdapter extends BaseQuickAdapter<DataTopCardVo, BaseViewHolder> {
    public DataTopAdapter(List<DataTopCardVo> data) {
        super(R.layout.item_data_top_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataTopCardVo item) {
        // The list comes from the outer adapter's topVoList, so click positions there map straight
        // to these cards.
        helper.setText(R.id.tv_data_top, item.name);
        ImageView imageView = helper.getView(R.id.iv_card);
        Glide.with(imageView).load(item.icon).into(imageView);

    }
}

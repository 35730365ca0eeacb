/*
 * Shows a legend of icon-and-text rows: each DescBean pairs a drawable resource with its
 * description, and convert copies both into the row's image and text views.
 */
package com.pelrorex.app.ui.match.adapter;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MatchIconDescAdapter extends BaseQuickAdapter<MatchIconDescAdapter.DescBean, BaseViewHolder> {

    public MatchIconDescAdapter(List<DescBean> data) {
        super(R.layout.item_match_football_icon_desc, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DescBean descBean) {
        holder.setImageResource(R.id.iv_icon, descBean.drawableRes);
        holder.setText(R.id.tv_desc, descBean.desc);
    }

    public static class DescBean {
        @DrawableRes public int drawableRes;
        public String desc;

        /**
         * The description comes first and the drawable resource id second, the reverse of the
         * field order.
         */
        public DescBean(String desc, @DrawableRes int drawableRes) {
            this.drawableRes = drawableRes;
            this.desc = desc;
        }
    }
}

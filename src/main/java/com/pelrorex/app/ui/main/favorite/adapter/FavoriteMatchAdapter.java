/*
 * Registers a single view type, 1, mapped to item_home_content_title1, and fills those rows with a
 * fixed team name and a follower-count label.
 */
package com.pelrorex.app.ui.main.favorite.adapter;

import androidx.annotation.NonNull;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class FavoriteMatchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public FavoriteMatchAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_home_content_title1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (multiItemEntity.getItemType()) {
            // 标题栏
            case 1: {
                holder.setText(R.id.tv_item_team, "皇家马德里");
                // nextInt(1000) yields 0 to 999 and is drawn anew on every bind, so a row scrolled
                // back into view can show a different number.
                holder.setText(R.id.tv_item_people_count, new Random().nextInt(1000) + "人关注");
                break;
            }
        }
    }
}

/*
 * Registers only view type 1, inflating item_favorite_league, and fills each row with a fixed
 * title and a number.
 */
package com.pelrorex.app.ui.main.favorite.adapter;

import androidx.annotation.NonNull;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class FavoritePlayerAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public FavoritePlayerAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.item_favorite_league);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        switch (multiItemEntity.getItemType()) {
            case 1: {
                holder.setText(R.id.tv_item_content_title, "title1");
                // nextInt(100) gives 0 to 99; appending an empty string turns it into the String
                // that setText takes, and it is drawn again on every bind.
                holder.setText(R.id.tv_item_content_count, new Random().nextInt(100) + "");
                break;
            }
        }
    }
}

/*
 * Renders a two-type list: items reporting type 0 inflate item_favorite_title, items of type 1
 * inflate item_favorite_league, and convert fills each row with fixed text chosen by that same
 * type.
 */
package com.pelrorex.app.ui.main.favorite.adapter;

import androidx.annotation.NonNull;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FavoriteLeagueAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public FavoriteLeagueAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_favorite_title);
        addItemType(1, R.layout.item_favorite_league);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // The type here must match one registered in the constructor; a value other than 0 or 1
        // matches neither case, so convert sets no text.
        switch (multiItemEntity.getItemType()) {
            // 标题栏
            case 0: {
                holder.setText(R.id.tv_item_content_title, "足球");
                break;
            }
            case 1: {
                holder.setText(R.id.tv_item_favorite, "奥运男子足球赛");
                holder.setText(R.id.tv_item_region, "国际");
                break;
            }
        }
    }
}

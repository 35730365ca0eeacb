/*
 * Renders a two-type list: type 0 inflates item_favorite_title and type 1 inflates
 * item_favorite_team, and convert fills each row with fixed text chosen by that same type.
 */
package com.pelrorex.app.ui.main.favorite.adapter;

import androidx.annotation.NonNull;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Random;

public class FavoriteTeamAdapter extends BaseMultiItemQuickAdapter<com.chad.library.adapter.base.entity.MultiItemEntity, BaseViewHolder> {


    public FavoriteTeamAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_favorite_title);
        addItemType(1, R.layout.item_favorite_team);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        // Only types 0 and 1 have layouts registered; any other type matches no case, so convert
        // sets no text.
        switch (multiItemEntity.getItemType()) {
            // 标题栏
            case 0: {
                holder.setText(R.id.tv_item_content_title, "足球");
                break;
            }
            case 1: {
                holder.setText(R.id.tv_item_team, "皇家马德里");
                // nextInt(1000) gives 0 to 999, drawn again on each bind, so the count can change
                // whenever the row is rebound.
                holder.setText(R.id.tv_item_people_count, new Random().nextInt(1000) + "");
                break;
            }
        }
    }
}

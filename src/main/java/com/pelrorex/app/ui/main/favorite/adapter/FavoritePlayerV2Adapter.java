/*
 * Binds player entities into item_favorite_team rows with a follow toggle. convert shows the name,
 * a region label that CategoryRegionHelper builds from countryDto, and a circular image from logo,
 * then picks the favorite drawable from isFavorite. A click sends the player id and the adapter's
 * ballType to FavoriteManager, then flips the entity's flag and redraws that icon alone.
 */
package com.pelrorex.app.ui.main.favorite.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.util.CategoryRegionHelper;
import com.pelrorex.app.util.ImageHelper;

import java.util.List;

public class FavoritePlayerV2Adapter extends BaseQuickAdapter<PlayerEntity, BaseViewHolder> {
    /**
     * Read inside the click listener, so the value in force at tap time is the one sent, not the
     * one present when the row was bound.
     */
    public String ballType;//当前球种

    public FavoritePlayerV2Adapter(List<PlayerEntity> data) {
        super(R.layout.item_favorite_team, data);

    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, PlayerEntity entity) {
        holder.setText(R.id.tv_item_team, entity.name);
        holder.setText(R.id.tv_item_people_count, CategoryRegionHelper.getRegionText(entity.countryDto, null));
        ///////头像
        ImageView ivTeam = holder.getView(R.id.iv_team);
        ImageHelper.loadCircleImage(ivTeam, entity.logo);
        //关注状态设置
        ImageView ivFavorite = holder.getView(R.id.iv_favorite);
        if (entity.isFavorite)
            ivFavorite.setImageResource(R.drawable.icon_favorited);
        else
            ivFavorite.setImageResource(R.drawable.icon_favorite);
        //点击事件设置
        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow or cancel call is chosen from the flag before it flips; the entity is
                // then updated in place, so a later rebind of this row shows the new state.
                if (entity.isFavorite)
                    FavoriteManager.cancelFavoritePlayer(ballType, entity.id);
                else
                    FavoriteManager.favoritePlayer(ballType, entity.id);

                //关注状态更改
                entity.isFavorite = !entity.isFavorite;
                //关注状态设置
                if (entity.isFavorite)
                    ivFavorite.setImageResource(R.drawable.icon_favorited);
                else
                    ivFavorite.setImageResource(R.drawable.icon_favorite);
            }
        });
    }
}

/*
 * Binds league entities into item_favorite_team rows and lets the user follow or unfollow each
 * league from its icon. convert shows the name, a region label that CategoryRegionHelper builds
 * from the entity's country, and a circular icon, then picks the favorite drawable from
 * isFavorite. The click listener calls FavoriteManager with the adapter's ballType and the league
 * id, then flips isFavorite on the entity and redraws only that icon.
 */
package com.pelrorex.app.ui.main.favorite.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.util.CategoryRegionHelper;
import com.pelrorex.app.util.ImageHelper;

import java.util.List;

public class FavoriteLeagueV2Adapter extends BaseQuickAdapter<SimpleCompetitionEntity, BaseViewHolder> {
    /**
     * Read when a click happens, not when a row binds, so the owner can set it after construction,
     * as long as it is set before the user taps.
     */
    public String ballType;//当前球种

    public FavoriteLeagueV2Adapter(List<SimpleCompetitionEntity> data) {
        super(R.layout.item_favorite_team, data);

    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, SimpleCompetitionEntity entity) {
        holder.setText(R.id.tv_item_team, entity.name);
        holder.setText(R.id.tv_item_people_count, CategoryRegionHelper.getRegionText(entity.country, null));
        ///////图标
        ImageView ivTeam = holder.getView(R.id.iv_team);
        ImageHelper.loadCircleImage(ivTeam, entity.icon);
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
                // The call is chosen from the state before the toggle: a followed league is
                // cancelled and an unfollowed one is followed; the flag is flipped locally as soon
                // as the call returns.
                if (entity.isFavorite)
                    FavoriteManager.cancelFavoriteLeague(ballType, entity.id);
                else
                    FavoriteManager.favoriteLeague(ballType, entity.id);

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

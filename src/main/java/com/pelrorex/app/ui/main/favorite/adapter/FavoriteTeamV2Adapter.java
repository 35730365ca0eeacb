/*
 * Binds team entities into item_favorite_team rows with a follow toggle. convert shows the team
 * name, a region label that CategoryRegionHelper builds from the country, and a circular crest
 * from logo, then picks the favorite drawable from isFavorite. A click calls FavoriteManager with
 * ballType and the team id, then flips isFavorite and redraws only that icon.
 */
package com.pelrorex.app.ui.main.favorite.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.ui.favorite.FavoriteManager;
import com.pelrorex.app.util.CategoryRegionHelper;
import com.pelrorex.app.util.ImageHelper;

import java.util.List;

public class FavoriteTeamV2Adapter extends BaseQuickAdapter<TeamEntity, BaseViewHolder> {

    /**
     * Passed to FavoriteManager when a click happens, so whatever value it holds at that moment is
     * used, null included if the owner never set it.
     */
    public String ballType;//当前球种

    public FavoriteTeamV2Adapter(List<TeamEntity> data) {
        super(R.layout.item_favorite_team, data);

    }


    @Override
    protected void convert(@NonNull BaseViewHolder holder, TeamEntity teamEntity) {
        holder.setText(R.id.tv_item_team, teamEntity.name);
        holder.setText(R.id.tv_item_people_count, CategoryRegionHelper.getRegionText(teamEntity.country, null));
        ///////队徽
        ImageView ivTeam = holder.getView(R.id.iv_team);
        ImageHelper.loadCircleImage(ivTeam, teamEntity.logo);
        //关注状态设置
        ImageView ivFavorite = holder.getView(R.id.iv_favorite);
        if (teamEntity.isFavorite)
            ivFavorite.setImageResource(R.drawable.icon_favorited);
        else
            ivFavorite.setImageResource(R.drawable.icon_favorite);
        //点击事件设置
        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is chosen from the pre-toggle flag: a followed team is cancelled, an
                // unfollowed one followed; the entity is then flipped in place, and
                // notifyItemChanged is not needed because the icon is set directly.
                if (teamEntity.isFavorite)
                    FavoriteManager.cancelFavoriteTeam(ballType, teamEntity.id);
                else
                    FavoriteManager.favoriteTeam(ballType, teamEntity.id);

                //关注状态更改
                teamEntity.isFavorite = !teamEntity.isFavorite;
                //关注状态设置
                if (teamEntity.isFavorite)
                    ivFavorite.setImageResource(R.drawable.icon_favorited);
                else
                    ivFavorite.setImageResource(R.drawable.icon_favorite);
            }
        });
    }
}

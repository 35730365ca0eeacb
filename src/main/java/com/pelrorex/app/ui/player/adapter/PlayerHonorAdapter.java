/*
 * Lists a player's honors grouped by competition. Each group row shows the group name, the number
 * of honors in it and a logo, then fills a nested RecyclerView with one row per honor giving the
 * team name, season and team logo. A new inner adapter is made on every bind from that group's
 * honorList.
 */
package com.pelrorex.app.ui.player.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.HonorEntity;
import com.pelrorex.app.bean.response.player.GetPlayerHonorResponse;

import java.util.List;

public class PlayerHonorAdapter extends BaseQuickAdapter<GetPlayerHonorResponse.HonorGroup, BaseViewHolder> {

    public PlayerHonorAdapter(List<GetPlayerHonorResponse.HonorGroup> data) {
        super(R.layout.item_player_honor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetPlayerHonorResponse.HonorGroup item) {
        helper.setText(R.id.tv_name, item.name);
        // The count is the size of honorList, turned into text by string concatenation; for
        // example, three honors show "3". Because size() is called on it, honorList must not be
        // null.
        helper.setText(R.id.tv_count, item.honorList.size() + "");
        CommonImageLoader.load(item.logo, (ImageView) helper.getView(R.id.iv_item));
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new PlayerHonorSubAdapter(item.honorList));
    }

    class PlayerHonorSubAdapter extends BaseQuickAdapter<HonorEntity, BaseViewHolder> {

        public PlayerHonorSubAdapter(List<HonorEntity> data) {
            super(R.layout.item_player_honor_sub, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HonorEntity item) {
            helper.setText(R.id.tv_sub_name, item.teamName);
            helper.setText(R.id.tv_sub_year, item.season);
            CommonImageLoader.load(helper.getView(R.id.iv_sub_name).getContext(), item.teamLogo, R.drawable.ic_default_common, (ImageView) helper.getView(R.id.iv_sub_name));
        }
    }
}

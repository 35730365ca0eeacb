/*
 * Shows a player's football matches as one flat list that mixes competition headers and match
 * rows, chosen by each item's getItemType. Type 1 items are cast to SimpleCompetitionEntity and
 * show a name and an icon. Type 2 items are cast to MatchEntity, drawn by MatchHelper with
 * ballType, and open match detail when tapped.
 */
package com.pelrorex.app.ui.player.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.MatchHelper;

import java.util.List;

public class PlayerFootballMatchesAdapterV2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public String ballType = "football";

    public PlayerFootballMatchesAdapterV2(List<MultiItemEntity> data) {
        super(data);
        // 1: competition header, 2: match row
        addItemType(1, R.layout.item_team_match_kind);
        addItemType(2, R.layout.item_in_play_match);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Any type other than 1 or 2 matches no case and binds nothing. An item whose type number
        // does not match its class would fail the cast.
        int viewType = item.getItemType();
        switch (viewType) {
            case 2: {
                final MatchEntity data = (MatchEntity) item;
                MatchHelper.showItemData(helper, data, ballType);
                View view = helper.getView(R.id.item_root_view);
                // The listener is set on every bind and replaces the one left from the view's
                // earlier item, so a recycled view opens the match it now shows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JumpHelper.jump2MatchDetail((Activity) view.getContext(), "football", data.matchId);
                    }
                });
                break;
            }
            case 1: {
                final SimpleCompetitionEntity data = (SimpleCompetitionEntity) item;
                helper.setText(R.id.tv_item_title, data.name);
                CommonImageLoader.load(data.icon, (ImageView) helper.getView(R.id.iv_item_league));
                break;
            }
        }
    }
}

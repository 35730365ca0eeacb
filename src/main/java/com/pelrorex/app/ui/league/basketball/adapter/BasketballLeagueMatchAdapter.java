/*
 * Renders a mixed list of section titles and basketball match rows. The item type decides which
 * layout and binding are used. Type 0 rows show a status title. Type 2 rows are drawn by
 * BasketballLeagueMatchHelper.
 */
package com.pelrorex.app.ui.league.basketball.adapter;

import androidx.annotation.NonNull;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.vo.league.BasketballMatchContentVo;
import com.pelrorex.app.bean.vo.league.BasketballMatchStatusVo;

import java.util.List;

public class BasketballLeagueMatchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static int TYPE_LIVE = 0;
    public static int TYPE_FAVORITE = 1;
    public int type = TYPE_LIVE;
    public String ballType;

    public BasketballLeagueMatchAdapter(List<MultiItemEntity> data) {
        super(data);
        // Only view types 0 and 2 get a layout, so items must report one of these two types.
        addItemType(0, R.layout.item_league_match_kind_title);
        addItemType(2, R.layout.item_in_play_match_basketball_league);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                BasketballMatchStatusVo statusVo = (BasketballMatchStatusVo) item;
                helper.setText(R.id.tv_item_title, statusVo.title);
                // Title rows in this list always hide the league icon.
                helper.setGone(R.id.iv_item_league, true);
                break;
            case 2:
                BasketballLeagueMatchHelper.showItemData(helper, (BasketballMatchContentVo) item, ballType);
                break;
        }
    }

}

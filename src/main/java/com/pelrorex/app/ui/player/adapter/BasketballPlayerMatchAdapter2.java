/*
 * Lists a player's basketball matches grouped under competition headers. Type 0 rows show a
 * competition name and logo. Type 2 rows pass the match item and the adapter's ballType to
 * BasketballLeagueMatchHelper.showItemData to bind the match layout.
 */
package com.pelrorex.app.ui.player.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.vo.league.BasketballMatchContentVo;
import com.pelrorex.app.bean.vo.league.BasketballMatchStatusVo;
import com.pelrorex.app.ui.league.basketball.adapter.BasketballLeagueMatchHelper;

import java.util.List;

public class BasketballPlayerMatchAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public String ballType;

    /**
     * type defaults to TYPE_LIVE. convert binds both row types the same way whatever its value.
     */
    public static int TYPE_LIVE = 0;
    public static int TYPE_FAVORITE = 1;
    public int type = TYPE_LIVE;

    public BasketballPlayerMatchAdapter2(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_league_match_kind_title);
        // Only ids 0 and 2 are registered. An item reporting any other type gets no registered
        // layout and matches no case in convert.
        addItemType(2, R.layout.item_in_play_match_basketball_league);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                BasketballMatchStatusVo vo = (BasketballMatchStatusVo) item;
                helper.setText(R.id.tv_item_title, vo.competitionName);
                // ic_default_common is passed to CommonImageLoader along with the competition logo
                // and the header's ImageView.
                CommonImageLoader.load(UtilManager.getContext(), vo.competitionLogo, R.drawable.ic_default_common, (ImageView) helper.getView(R.id.iv_item_league));
                break;
            case 2:
                BasketballMatchContentVo contentVo = (BasketballMatchContentVo) item;
                // ballType is read each time a row is bound, so a change takes effect only for
                // rows bound after it.
                BasketballLeagueMatchHelper.showItemData(helper, contentVo, ballType);
                break;
        }
    }

}

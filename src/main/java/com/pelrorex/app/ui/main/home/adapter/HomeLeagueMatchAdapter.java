/*
 * Binds a match list that mixes status headings with match rows, showing the heading's title or
 * handing match rows to MatchHelper together with the adapter's ball type. After that, the match
 * time is written from DateTimeHelper.
 */
package com.pelrorex.app.ui.main.home.adapter;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.bean.vo.MatchStatusVo;
import com.pelrorex.app.util.DateTimeHelper;
import com.pelrorex.app.util.MatchHelper;

import java.util.List;

public class HomeLeagueMatchAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The constructor always overwrites this initial value, even with null.
     */
    public String ballType = "football";

    public HomeLeagueMatchAdapter(List<MultiItemEntity> data, String ballType) {
        super(data);
        // Only types 0 and 2 are registered, so items in the list should report one of these two
        // types.
        addItemType(0, R.layout.item_in_play_status);
        addItemType(2, R.layout.item_in_play_match);
        this.ballType = ballType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                MatchStatusVo matchStatusVo = (MatchStatusVo) item;
                helper.setText(R.id.tv_item_title, matchStatusVo.title);
                break;
            case 2:
                MatchContentVo matchContentVo = (MatchContentVo) item;
                // The helper fills the row's fields for the given ball type, and the time label is
                // set right after.
                MatchHelper.showItemData(helper, matchContentVo, ballType);

                helper.setText(R.id.tv_item_time, DateTimeHelper.getTimeString(matchContentVo.matchTime));
                break;
        }
    }
}

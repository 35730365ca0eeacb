/*
 * Binds the right, scrolling part of a player's statistics table across sixteen text columns. Type
 * 0 rows fill the columns from the title VO's label list. Type 1 rows fill them from the content
 * VO: matches, court and the accuracy figures appear as stored, counted stats are divided by court
 * through getAverage, and column 15 holds an assist-to-turnover ratio. NumberUtil.get1Dot formats
 * every computed value.
 */
package com.pelrorex.app.ui.player.adapter;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.ui.player.vo.BasketballPlayerRightContentVo;
import com.pelrorex.app.ui.player.vo.BasketballPlayerRightTitleVo;
import com.pelrorex.app.util.NumberUtil;

import java.util.List;

public class BasketPlayerStatsRightAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Not read by convert; kept as a public field for callers.
     */
    public String ballType;

    public BasketPlayerStatsRightAdapter(List<MultiItemEntity> data) {
        super(data);
        // These layouts are shared with BasketPlayerStatsRightTotalAdapter. The two adapters
        // differ only in what convert writes into them.
        addItemType(0, R.layout.item_player_stats_right_title);
        addItemType(1, R.layout.item_player_stats_right_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                BasketballPlayerRightTitleVo title = (BasketballPlayerRightTitleVo) item;
                // stringList needs at least 16 entries, one per column in order. A shorter list
                // throws IndexOutOfBoundsException at the first missing index.
                helper.setText(R.id.tv_item_1, title.stringList.get(0));
                helper.setText(R.id.tv_item_2, title.stringList.get(1));
                helper.setText(R.id.tv_item_3, title.stringList.get(2));
                helper.setText(R.id.tv_item_4, title.stringList.get(3));
                helper.setText(R.id.tv_item_5, title.stringList.get(4));
                helper.setText(R.id.tv_item_6, title.stringList.get(5));
                helper.setText(R.id.tv_item_7, title.stringList.get(6));
                helper.setText(R.id.tv_item_8, title.stringList.get(7));
                helper.setText(R.id.tv_item_9, title.stringList.get(8));
                helper.setText(R.id.tv_item_10, title.stringList.get(9));
                helper.setText(R.id.tv_item_11, title.stringList.get(10));
                helper.setText(R.id.tv_item_12, title.stringList.get(11));
                helper.setText(R.id.tv_item_13, title.stringList.get(12));
                helper.setText(R.id.tv_item_14, title.stringList.get(13));
                helper.setText(R.id.tv_item_15, title.stringList.get(14));
                helper.setText(R.id.tv_item_16, title.stringList.get(15));
                break;
            case 1:
                // The cast relies on every type 1 item being a BasketballPlayerRightContentVo; any
                // other class throws ClassCastException.
                BasketballPlayerRightContentVo content = (BasketballPlayerRightContentVo) item;
                helper.setText(R.id.tv_item_1, content.matches + "");
                helper.setText(R.id.tv_item_2, content.court + "");
                // Counted stats are divided by court through getAverage. matches, court and the
                // three accuracy fields are shown as stored.
                helper.setText(R.id.tv_item_3, getAverage(content, content.minutesPlayed));
                helper.setText(R.id.tv_item_4, getAverage(content, content.points));
                helper.setText(R.id.tv_item_5, getAverage(content, content.rebounds));
                helper.setText(R.id.tv_item_6, getAverage(content, content.assists));
                helper.setText(R.id.tv_item_7, getAverage(content, content.blocks));
                helper.setText(R.id.tv_item_8, getAverage(content, content.steals));
                helper.setText(R.id.tv_item_9, content.fieldGoalsAccuracy + "");
                helper.setText(R.id.tv_item_10, content.threePointsAccuracy + "");
                helper.setText(R.id.tv_item_11, content.freeThrowsAccuracy + "");
                helper.setText(R.id.tv_item_12, getAverage(content, content.offensiveRebounds));
                helper.setText(R.id.tv_item_13, getAverage(content, content.defensiveRebounds));
                helper.setText(R.id.tv_item_14, getAverage(content, content.turnovers));
                // This is a ratio of assists to turnovers, not a per-court average. With 0
                // turnovers there is no ratio, so "-" is shown.
                helper.setText(R.id.tv_item_15, content.turnovers == 0 ? "-" : NumberUtil.get1Dot(content.assists * 1d / content.turnovers));
                helper.setText(R.id.tv_item_16, getAverage(content, content.personalFouls));
                break;
        }
    }

    /**
     * Multiplying by 1d makes the division floating point, so fractions are kept. For example,
     * points 250 over court 10 gives 25.0, and 7 over 3 gives 2.333... before get1Dot formats it.
     * With court 0 the double division does not throw: a positive count gives Infinity and a zero
     * count gives NaN, and get1Dot receives that value.
     */
    String getAverage(BasketballPlayerRightContentVo content, int l) {
        return NumberUtil.get1Dot(l * 1d / content.court);
    }

}

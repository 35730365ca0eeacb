/*
 * Binds the same sixteen-column layouts as BasketPlayerStatsRightAdapter, but shows totals in the
 * first twelve columns and hides columns 13 to 16 on every row. Type 0 rows take twelve labels
 * from the title VO's list. Type 1 rows write content fields as whole numbers, either directly or
 * through a getAverage that here returns the count unchanged.
 */
package com.pelrorex.app.ui.player.adapter;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.ui.player.vo.BasketballPlayerRightContentVo;
import com.pelrorex.app.ui.player.vo.BasketballPlayerRightTitleVo;

import java.util.List;

public class BasketPlayerStatsRightTotalAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public String ballType;

    public BasketPlayerStatsRightTotalAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_player_stats_right_title);
        addItemType(1, R.layout.item_player_stats_right_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                BasketballPlayerRightTitleVo title = (BasketballPlayerRightTitleVo) item;
                // Only indices 0 to 11 are read, so stringList needs at least 12 entries; any
                // entries beyond that are ignored.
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
                // Columns 13 to 16 are hidden for both row types, so header and content cells stay
                // aligned in the shared layout.
                helper.setGone(R.id.tv_item_13, true);
                helper.setGone(R.id.tv_item_14, true);
                helper.setGone(R.id.tv_item_15, true);
                helper.setGone(R.id.tv_item_16, true);
                break;
            case 1:
                BasketballPlayerRightContentVo content = (BasketballPlayerRightContentVo) item;
                // The column order differs from BasketPlayerStatsRightAdapter: points come first,
                // then rebounds, assists and the shot totals. The title list given to this adapter
                // must follow this order for the labels to line up with the values.
                helper.setText(R.id.tv_item_1, content.points + "");
                helper.setText(R.id.tv_item_2, content.rebounds + "");
                helper.setText(R.id.tv_item_3, getAverage(content, content.assists));
                helper.setText(R.id.tv_item_4, getAverage(content, content.blocks));
                helper.setText(R.id.tv_item_5, getAverage(content, content.steals));
                helper.setText(R.id.tv_item_6, getAverage(content, content.fieldGoalsTotal));
                helper.setText(R.id.tv_item_7, getAverage(content, content.threePointersTotal));
                helper.setText(R.id.tv_item_8, getAverage(content, content.freeThrowsTotal));
                helper.setText(R.id.tv_item_9, content.offensiveRebounds + "");
                helper.setText(R.id.tv_item_10, content.defensiveRebounds + "");
                helper.setText(R.id.tv_item_11, getAverage(content, content.turnovers));
                helper.setText(R.id.tv_item_12, getAverage(content, content.personalFouls));
                helper.setGone(R.id.tv_item_13, true);
                helper.setGone(R.id.tv_item_14, true);
                helper.setGone(R.id.tv_item_15, true);
                helper.setGone(R.id.tv_item_16, true);
                break;
        }
    }

    /**
     * Ignores content and returns the count as text; for example, assists 312 gives "312". No
     * division by court happens here, so a court of 0 has no effect on these columns.
     */
    String getAverage(BasketballPlayerRightContentVo content, int l) {
        return l + "";
    }

}

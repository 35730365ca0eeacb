/*
 * Binds the left, fixed column of a player's statistics table. Type 0 rows show a section title,
 * and type 1 rows show a season's short year and the team's short name. Each item's getItemType
 * value selects both the layout registered in the constructor and the cast in convert.
 */
package com.pelrorex.app.ui.player.adapter;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelrorex.app.ui.player.vo.BasketballPlayerLeftContentVo;
import com.pelrorex.app.ui.player.vo.BasketballPlayerLeftTitleVo;

import java.util.List;

public class BasketPlayerStatsLeftAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public String ballType;

    public BasketPlayerStatsLeftAdapter(List<MultiItemEntity> data) {
        super(data);
        // These ids must match what the VOs return from getItemType. A mismatched id would cast
        // the item to the wrong VO and throw ClassCastException.
        addItemType(0, R.layout.item_player_stats_left_title);
        addItemType(1, R.layout.item_player_stats_left_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                BasketballPlayerLeftTitleVo title = (BasketballPlayerLeftTitleVo) item;
                helper.setText(R.id.tv_title, title.title);
                break;
            case 1:
                BasketballPlayerLeftContentVo content = (BasketballPlayerLeftContentVo) item;
                helper.setText(R.id.tv_item, content.season.getShortYear());
                helper.setText(R.id.tv_item_team, content.team.shortName);
                break;
        }
    }

}

/*
 * Shows a team's matches grouped under competition headers in one flat list. Type 1 items are
 * SimpleCompetitionEntity headers showing a name and icon. Type 2 items are MatchEntity rows drawn
 * by MatchHelper.showItemData, which receives ballType, by default "football", with every match
 * row.
 */
package com.pelrorex.app.ui.team.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.util.MatchHelper;

import java.util.List;

public class TeamFootballMatchesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public String ballType = "football";

    public TeamFootballMatchesAdapter(List<MultiItemEntity> data) {
        super(data);
        // These numbers must match what each item's getItemType returns, 1 for competition headers
        // and 2 for matches, because the casts in convert depend on them.
        addItemType(1, R.layout.item_team_match_kind);
        addItemType(2, R.layout.item_in_play_match);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (item.getItemType()) {
            //联赛种类
            case 1:
                SimpleCompetitionEntity simpleCompetitionEntity = (SimpleCompetitionEntity) item;
                //标题
                holder.setText(R.id.tv_item_title, simpleCompetitionEntity.name);
                //logo
                CommonImageLoader.load(simpleCompetitionEntity.icon, (ImageView) holder.getView(R.id.iv_item_league));
                break;
            //比赛列表
            case 2:
                MatchEntity matchEntity = (MatchEntity) item;
                MatchHelper.showItemData(holder, matchEntity, ballType);
                break;

        }
    }


}

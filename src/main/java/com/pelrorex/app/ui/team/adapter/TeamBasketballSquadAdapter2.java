/*
 * Renders a basketball squad as one flat list of section headers and member rows, and chooses the
 * layout by item type. Header items show their title. Member items show the name, the shirt number
 * or "C" for a coach, a circular avatar with a default image, and the member's position text.
 */
package com.pelrorex.app.ui.team.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.vo.team.TeamSquadContentVo;
import com.pelrorex.app.bean.vo.team.TeamSquadTitleVo;

import java.util.List;

/**
 * 球队阵容-sub列表
 */
public class TeamBasketballSquadAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 标题
     */
    public static final int TYPE_TITLE = 0;
    /**
     * 内容
     */
    public static final int TYPE_CONTENT = 1;


    /**
     * Only these two types have a layout, and convert casts each item by its type, so every item
     * must report TYPE_TITLE or TYPE_CONTENT and be of the matching class.
     */
    public TeamBasketballSquadAdapter2(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.item_team_squad);
        addItemType(TYPE_CONTENT, R.layout.item_team_squad_sub_basketball);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_TITLE:
                // Header rows must be TeamSquadTitleVo, otherwise this cast throws a
                // ClassCastException.
                TeamSquadTitleVo title = (TeamSquadTitleVo) item;
                helper.setText(R.id.tv_item, title.title);
                break;
            case TYPE_CONTENT:
                TeamSquadContentVo content = (TeamSquadContentVo) item;
                helper.setText(R.id.tv_name, content.name);
                // Coach rows put "C" in the number slot in place of shirtNumber.
                if (content.isCoach){
                    helper.setText(R.id.tv_id, "C");
                }else {
                    helper.setText(R.id.tv_id, content.shirtNumber);
                }

                ImageView avatarImageView = helper.getView(R.id.iv_avatar);
                CommonImageLoader.loadCircle(avatarImageView.getContext(), content.logo, R.drawable.ig_score_default, avatarImageView);
                String data = content.position;

                helper.setText(R.id.tv_value, data);

                break;

        }
    }

}

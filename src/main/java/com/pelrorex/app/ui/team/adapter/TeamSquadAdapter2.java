/*
 * Renders a squad as one flat list of section headers and member rows, and picks the layout by
 * item type. Headers show their title. Member rows show the name, the shirt number or "C" for a
 * coach, a circular avatar with a default image, the market value with its currency when one is
 * known, and the nationality, or "-" when it is empty.
 */
package com.pelrorex.app.ui.team.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.vo.team.TeamSquadContentVo;
import com.pelrorex.app.bean.vo.team.TeamSquadTitleVo;
import com.pelrorex.app.util.NumberUtil;

import java.util.List;

/**
 * 球队阵容-sub列表
 */
public class TeamSquadAdapter2 extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * 标题
     */
    public static final int TYPE_TITLE = 0;
    /**
     * 内容
     */
    public static final int TYPE_CONTENT = 1;


    /**
     * Only TYPE_TITLE and TYPE_CONTENT are registered, and convert casts each item by that type,
     * so items must report one of the two and be of the matching class.
     */
    public TeamSquadAdapter2(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.item_team_squad);
        addItemType(TYPE_CONTENT, R.layout.item_team_squad_sub);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_TITLE:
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
                // A null or zero market value hides the view. Otherwise NumberUtil formats the
                // amount and the currency text is appended straight after it.
                if (content.marketValue != null && content.marketValue.longValue() != 0L) {
                    helper.setText(R.id.tv_value, NumberUtil.getShowMarketValue(content.marketValue.longValue()) + content.marketValueCurrency);
                    // Visibility is set in both branches because a recycled view may still be GONE
                    // from an earlier row.
                    helper.getView(R.id.tv_value).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_value).setVisibility(View.GONE);
                }
                // TextUtils.isEmpty treats null and "" the same way, and both show "-".
                if (!TextUtils.isEmpty(content.nationality)){
                    helper.setText(R.id.tv_country, content.nationality);
                }else {
                    helper.setText(R.id.tv_country, "-");
                }

                break;

        }
    }

}

/*
 * Binds a mixed list of home-screen rows, a sort-by-time header, two title kinds and competition
 * entries, by casting each item to the value class for its item type and filling that type's
 * layout. Competition rows take their region text and image from CategoryRegionHelper and their
 * match counts from the item's own count methods. The public ballType and isLiveMode fields are
 * read during each bind, so they should be set before rows are bound or rebound.
 */
package com.pelrorex.app.ui.main.home.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.pelrorex.app.bean.vo.HomeContentContentVo;
import com.pelrorex.app.bean.vo.HomeContentTitle2Vo;
import com.pelrorex.app.bean.vo.HomeContentTitleSortVo;
import com.pelrorex.app.util.CategoryRegionHelper;

import java.util.List;
import java.util.Random;

public class HomeContentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Passed to getLiveMatchCount on competition rows; it is never assigned here.
     */
    public String ballType;
    /**
     * When true, competition rows show only the total match count instead of a live/total split.
     */
    public boolean isLiveMode;

    public HomeContentAdapter(List<MultiItemEntity> data) {
        super(data);
        // Types 0 and 3 share one layout, so the sort header and competition rows fill the same
        // views.
        addItemType(0, R.layout.item_home_content_content);
        addItemType(1, R.layout.item_home_content_title1);
        addItemType(2, R.layout.item_home_content_title2);
        addItemType(3, R.layout.item_home_content_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                HomeContentTitleSortVo homeContentTitleSortVo = (HomeContentTitleSortVo) item;
                ImageView imageView1 = helper.getView(R.id.iv_content);
                Glide.with(imageView1).load(R.drawable.ic_sort_time).into(imageView1);
                helper.setText(R.id.tv_item_content_title1, R.string.sort_by_time);
                // With no live matches the first count is cleared and the total stands alone; with
                // liveCount 3 and totalCount 10 the views read "3" and "/10".
                if (homeContentTitleSortVo.liveCount == 0) {
                    helper.setText(R.id.tv_item_content_count_1, "");
                    helper.setText(R.id.tv_item_content_count_2, homeContentTitleSortVo.totalCount + "");
                } else {
                    helper.setText(R.id.tv_item_content_count_1, homeContentTitleSortVo.liveCount + "");
                    helper.setText(R.id.tv_item_content_count_2, "/" + homeContentTitleSortVo.totalCount);
                }
                break;
            case 1:
                helper.setText(R.id.tv_item_content_title, "title1");
                // The count is drawn anew from 0 to 99 on every bind, so it can change when the
                // row scrolls back into view.
                helper.setText(R.id.tv_item_content_count, new Random().nextInt(100) + "");
                break;
            case 2:
                HomeContentTitle2Vo homeContentTitle2Vo = (HomeContentTitle2Vo) item;
                helper.setText(R.id.tv_item_content_title, homeContentTitle2Vo.title);
                // Favourite titles get a different background; both branches set a colour, because
                // a recycled view would otherwise keep the previous row's colour.
                if (homeContentTitle2Vo.isFavorite) {
                    helper.setBackgroundColor(R.id.item_root_view, UtilManager.getContext().getColor(R.color.color_F6ECCB));
                } else {
                    helper.setBackgroundColor(R.id.item_root_view, UtilManager.getContext().getColor(R.color.color_f1f1f1));
                }
                break;
            case 3:
                HomeContentContentVo contentVo = (HomeContentContentVo) item;
                ImageView imageView3 = helper.getView(R.id.iv_content);

                CategoryRegionHelper.showRegionText((TextView) helper.getView(R.id.tv_item_content_title1), contentVo.country, contentVo.category);
                CategoryRegionHelper.showRegionImage(imageView3, contentVo.country, contentVo.category);

                String competitionName = contentVo.competitionName;
                // The additional name is appended with nothing between, so "Cup" and "Final" give
                // "CupFinal".
                if (!TextUtils.isEmpty(contentVo.additionalCompetitionName)) {
                    competitionName += contentVo.additionalCompetitionName;
                }
                helper.setText(R.id.tv_item_content_title2, competitionName);

                // In live mode the second count view is cleared so the row shows one number.
                if (isLiveMode) {
                    helper.setText(R.id.tv_item_content_count_1, "" + contentVo.getTotalMatchCount());
                    helper.setText(R.id.tv_item_content_count_2, "");
                } else {
                    // Same split as the header: 0 live of 8 shows just "8", while 2 live of 8
                    // shows "2" and "/8".
                    if (contentVo.getLiveMatchCount(ballType) == 0) {
                        helper.setText(R.id.tv_item_content_count_1, "");
                        helper.setText(R.id.tv_item_content_count_2, contentVo.getTotalMatchCount() + "");
                    } else {
                        helper.setText(R.id.tv_item_content_count_1, contentVo.getLiveMatchCount(ballType) + "");
                        helper.setText(R.id.tv_item_content_count_2, "/" + contentVo.getTotalMatchCount());
                    }
                }
                break;
        }
    }
}

/*
 * Binds the home list for sports handled by the "other" content layout, using the same sort header
 * and title rows as the main home list but a separate layout for competition entries. A
 * competition row takes its name, region text and image from its unique tournament when one
 * exists. Otherwise it falls back to a plain tournament, taken from the row or from its first
 * match, and shows no counts. Esports rows pick a fixed image and label from the tournament's
 * esports type. The public ballType and isLiveMode fields steer the icon choice and the count
 * format on each bind.
 */
package com.pelrorex.app.ui.main.home.adapter;

import android.widget.ImageView;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.bean.entity.Tournament;
import com.pelrorex.app.bean.vo.HomeContentTitle2Vo;
import com.pelrorex.app.bean.vo.HomeContentTitleSortVo;
import com.pelrorex.app.bean.vo.HomeOtherContentContentVo;
import com.pelrorex.app.util.ImageHelper;
import com.pelrorex.app.util.OtherCategoryRegionHelper;

import java.util.List;
import java.util.Random;

public class HomeOtherContentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Compared with "esports" to choose the icon path, and passed to getLiveMatchCount for the
     * live count.
     */
    public String ballType;
    public boolean isLiveMode;

    public HomeOtherContentAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(0, R.layout.item_home_content_content);
        addItemType(1, R.layout.item_home_content_title1);
        addItemType(2, R.layout.item_home_content_title2);
        // Unlike the main home adapter, type 3 uses its own layout here.
        addItemType(3, R.layout.item_home_content_content_other);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case 0:
                HomeContentTitleSortVo homeContentTitleSortVo = (HomeContentTitleSortVo) item;
                ImageView imageView1 = helper.getView(R.id.iv_content);
                Glide.with(imageView1).load(R.drawable.ic_sort_time).into(imageView1);
                helper.setText(R.id.tv_item_content_title1, R.string.sort_by_time);
                // With 0 live the total stands alone, so 0 and 12 give "" and "12"; with 4 live
                // they give "4" and "/12".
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
                // A fresh value from 0 to 99 is drawn each time this row is bound.
                helper.setText(R.id.tv_item_content_count, new Random().nextInt(100) + "");
                break;
            case 2:
                HomeContentTitle2Vo homeContentTitle2Vo = (HomeContentTitle2Vo) item;
                helper.setText(R.id.tv_item_content_title, homeContentTitle2Vo.title);
                // Both branches set a colour so that recycled views do not keep a stale
                // background.
                if (homeContentTitle2Vo.isFavorite) {
                    helper.setBackgroundColor(R.id.item_root_view, UtilManager.getContext().getColor(R.color.color_F6ECCB));
                } else {
                    helper.setBackgroundColor(R.id.item_root_view, UtilManager.getContext().getColor(R.color.color_f1f1f1));
                }
                break;
            case 3:
                HomeOtherContentContentVo contentVo = (HomeOtherContentContentVo) item;
                ImageView imageView3 = helper.getView(R.id.iv_content);
                // The row has no unique tournament, so it falls back to the row's own tournament,
                // or to the tournament on its first match.
                if (contentVo.uniqueTournament == null) {
                    Tournament tournament = contentVo.tournament;

                    if (tournament == null) {
                        // This reads index 0, so the row's match list must hold at least one match
                        // when both tournament fields are null.
                        tournament = contentVo.matches.get(0).tournament;
                    }

                    if (tournament != null) {
                        helper.setText(R.id.tv_item_content_title2, tournament.name);

                        // Only the category is passed; the country argument is null on this path.
                        OtherCategoryRegionHelper.showRegionImage(imageView3, tournament.category, null);

                        // Without a category, the first title keeps whatever text the recycled
                        // view last held.
                        if (tournament.category != null) {
                            helper.setText(R.id.tv_item_content_title1, tournament.category.name);
                        }
                    }
                    // Without a unique tournament no match counts are shown
                    break;
                } else {
                    // Esports rows ignore category and country for the image and use the esports
                    // type instead.
                    if ("esports".equals(ballType)) {

                        String title1 = "";
                        // Types 1, 2 and 3 map to fixed images and labels; any other type loads
                        // the tournament logo and leaves the label empty.
                        if (contentVo.uniqueTournament.esportsType == 1) {
                            ImageHelper.loadImage(imageView3, OtherCategoryRegionHelper.ESPORT_LOL);
                            title1 = StringLanguageUtil.getString(R.string.esports_lol);

                        } else if (contentVo.uniqueTournament.esportsType == 2) {
                            ImageHelper.loadImage(imageView3, OtherCategoryRegionHelper.ESPORT_DOTA);
                            title1 = StringLanguageUtil.getString(R.string.esports_dota2);
                        } else if (contentVo.uniqueTournament.esportsType == 3) {
                            ImageHelper.loadImage(imageView3, OtherCategoryRegionHelper.ESPORT_CSGO);
                            title1 = StringLanguageUtil.getString(R.string.esports_cs_go);
                        } else {
                            ImageHelper.loadImage(imageView3, contentVo.uniqueTournament.logo);
                        }

                        helper.setText(R.id.tv_item_content_title1, title1);
                        helper.setText(R.id.tv_item_content_title2, contentVo.uniqueTournament.name);
                    } else {
                        // With neither category nor country there is no region to draw, so the
                        // logo is loaded as a circle.
                        if (contentVo.uniqueTournament.category == null && contentVo.uniqueTournament.country == null) {
                            ImageHelper.loadCircleImageWithoutDefault(imageView3, contentVo.uniqueTournament.logo);
                        } else {
                            OtherCategoryRegionHelper.showRegionImage(imageView3, contentVo.uniqueTournament.category, contentVo.uniqueTournament.country);
                        }
                    }

                    // This runs for esports rows too, so a category or country name replaces the
                    // esports label set above.
                    if (contentVo.uniqueTournament.category != null) {
                        helper.setText(R.id.tv_item_content_title1, contentVo.uniqueTournament.category.name);
                    } else if (contentVo.uniqueTournament.country != null) {
                        helper.setText(R.id.tv_item_content_title1, contentVo.uniqueTournament.country.name);
                    }
                    helper.setText(R.id.tv_item_content_title2, contentVo.uniqueTournament.name);
                }
                // Live mode shows only the total, for example "6", and clears the second view.
                if (isLiveMode) {
                    helper.setText(R.id.tv_item_content_count_1, "" + contentVo.getTotalMatchCount());
                    helper.setText(R.id.tv_item_content_count_2, "");
                } else {
                    // Otherwise the output splits as live/total: 0 of 6 shows "6", while 2 of 6
                    // shows "2" and "/6".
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

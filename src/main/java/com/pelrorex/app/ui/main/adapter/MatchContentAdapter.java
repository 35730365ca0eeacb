/*
 * Binds the mixed rows of a match list to RecyclerView views. The constructor maps each item type
 * to a layout, and convert fills that layout in a matching branch. Match rows are drawn by
 * MatchHelper, which is told true unless type is TYPE_FAVORITE. The show and hide toggle rows only
 * post events on the default EventBus that carry type and ballType. Tapping a league row may open
 * league detail, and tapping an ad opens its link.
 */
package com.pelrorex.app.ui.main.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.bean.event.MatchFinishChangeEvent;
import com.pelrorex.app.bean.event.MatchScheduleFinishChangeEvent;
import com.pelrorex.app.bean.vo.MatchAdVo;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.bean.vo.MatchLeagueVo;
import com.pelrorex.app.bean.vo.MatchStatusVo;
import com.pelrorex.app.util.CategoryRegionHelper;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.MatchHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MatchContentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Values for type. convert only tests for TYPE_FAVORITE, so any other value, TYPE_LIVE
     * included, binds match rows the non-favorite way.
     */
    public static int TYPE_LIVE = 0, TYPE_FAVORITE = 1;
    public int type;
    public String ballType;

    public MatchContentAdapter(List<MultiItemEntity> data, int type, String ballType) {
        super(data);
        this.type = type;
        this.ballType = ballType;
        // item types: 0 status, 1 league, 2 match, 3 show finished, 4 hide finished,
        // 5 date, 6 show schedule, 7 hide schedule, 8 ad
        addItemType(0, R.layout.item_in_play_status);
        addItemType(1, R.layout.item_in_play_league);
        addItemType(2, R.layout.item_in_play_match);
        addItemType(3, R.layout.item_in_play_show_end);
        addItemType(4, R.layout.item_in_play_hide_end);
        addItemType(5, R.layout.item_in_play_date);
        // Schedule toggles borrow the finished-toggle and status layouts, so those layouts must
        // hold the tv_item_title and rl_item_root_view ids that convert looks up.
        addItemType(6, R.layout.item_in_play_show_end);
        addItemType(7, R.layout.item_in_play_status);
        addItemType(8, R.layout.item_in_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Each case casts item to the class its type implies, so a type-2 row that is not a
        // MatchContentVo throws ClassCastException. Type 5 has no case, so date rows get nothing
        // bound.
        switch (item.getItemType()) {
            case 2:
                MatchContentVo vo = (MatchContentVo) item;
                if (type == TYPE_FAVORITE) {
                    MatchHelper.showItemData(helper, vo, ballType, false);
                } else {
                    MatchHelper.showItemData(helper, vo, ballType, true);
                }
                break;
            case 0:
                MatchStatusVo statusVo = (MatchStatusVo) item;
                helper.setText(R.id.tv_item_title, statusVo.title);
                break;
            case 3:
                helper.setText(R.id.tv_item_title, StringLanguageUtil.getString(R.string.show_finished));
                // The listener is set again on every bind, so a recycled view posts for the row it
                // now shows. The adapter does not change its own data on tap; it only posts the
                // event.
                helper.getView(R.id.rl_item_root_view).setOnClickListener(view -> {
                    EventBus.getDefault().post(new MatchFinishChangeEvent(true, this.type, this.ballType));
                });
                break;
            case 4:
                helper.setText(R.id.tv_item_title, StringLanguageUtil.getString(R.string.hide_finished));
                helper.getView(R.id.rl_item_root_view).setOnClickListener(view -> {
                    EventBus.getDefault().post(new MatchFinishChangeEvent(false, this.type, this.ballType));
                });
                break;
            case 6:
                helper.setText(R.id.tv_item_title, StringLanguageUtil.getString(R.string.show_schedule));
                helper.getView(R.id.rl_item_root_view).setOnClickListener(view -> {
                    EventBus.getDefault().post(new MatchScheduleFinishChangeEvent(true, this.type, this.ballType));
                });
                break;
            case 7:
                // Only the title is set; unlike the other toggle rows, no click handler is
                // attached.
                helper.setText(R.id.tv_item_title, StringLanguageUtil.getString(R.string.hide_schedule));
                break;
            case 1:
                MatchLeagueVo leagueVo = (MatchLeagueVo) item;
                ImageView ivLeague = helper.getView(R.id.iv_item);
                CategoryRegionHelper.showRegionImage(ivLeague, leagueVo.country, leagueVo.category);
                helper.setText(R.id.tv_item_title, CategoryRegionHelper.getRegionText(leagueVo.country, leagueVo.category) + ": " + leagueVo.competitionName);
                // Writing 0 back into the item avoids a NullPointerException when the comparison
                // below unboxes the Integer, and later binds of the same item also see 0.
                if (leagueVo.onlineCount == null) {
                    leagueVo.onlineCount = 0;
                }
                // Counts of 9999 and up show the fire icon and capped text: 12000 gives "9999+",
                // while 9998 gives the attendance icon and "9998".
                if (leagueVo.onlineCount >= 9999) {
                    helper.setImageResource(R.id.iv_item_people, R.drawable.icon_fire_small);
                    helper.setText(R.id.tv_item_count, "9999+");
                } else {
                    helper.setImageResource(R.id.iv_item_people, R.drawable.ic_match_attendance);
                    helper.setText(R.id.tv_item_count, leagueVo.onlineCount + "");
                }
                helper.getView(R.id.item_root_view).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // League detail opens only when JumpHelper allows it, and the cast
                        // requires the image view's context to be an Activity.
                        if (JumpHelper.canJump2LeagueDetail(ballType, leagueVo)) {
                            JumpHelper.jump2LeagueDetail((Activity) ivLeague.getContext(), ballType, leagueVo.competitionId);
                        }
                    }
                });
                break;
            case 8:
                MatchAdVo adVo = (MatchAdVo) item;
                CommonImageLoader.load(adVo.imageUrl, (ImageView) helper.getView(R.id.iv_item));
                helper.getView(R.id.iv_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The link is opened with UtilManager's context rather than the view's.
                        JumpHelper.jump2Browser(UtilManager.getContext(), adVo.jumpUrl);
                    }
                });
                break;
        }
    }
}

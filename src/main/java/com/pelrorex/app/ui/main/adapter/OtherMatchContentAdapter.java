/*
 * Binds the mixed rows of a match list for the sport named by ballType, using nine item types. The
 * constructor maps each type to a layout, and convert fills it in a branch per type. Match rows go
 * to OtherMatchHelper. League headers are assembled from OtherCompetitionEntity, with an esports
 * path keyed on esportsType and a region path keyed on category and country. Toggle rows post
 * OtherMatch events on the default EventBus, and ad rows open their link. League headers get no
 * click handler.
 */
package com.pelrorex.app.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.base.app.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.bean.entity.OtherCompetitionEntity;
import com.pelrorex.app.bean.entity.OtherMatchEntity;
import com.pelrorex.app.bean.entity.Tournament;
import com.pelrorex.app.bean.event.OtherMatchFinishChangeEvent;
import com.pelrorex.app.bean.event.OtherMatchScheduleFinishChangeEvent;
import com.pelrorex.app.bean.vo.MatchAdVo;
import com.pelrorex.app.bean.vo.MatchStatusVo;
import com.pelrorex.app.util.ImageHelper;
import com.pelrorex.app.util.JumpHelper;
import com.pelrorex.app.util.OtherCategoryRegionHelper;
import com.pelrorex.app.util.OtherMatchHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OtherMatchContentAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * These values are only forwarded in the toggle events. convert never branches on type, so
     * favorite and live lists bind matches the same way.
     */
    public static int TYPE_LIVE = 0, TYPE_FAVORITE = 1;
    public int type;
    public String ballType;

    public OtherMatchContentAdapter(List<MultiItemEntity> data, int type, String ballType) {
        super(data);
        this.type = type;
        this.ballType = ballType;
        // item types: 0 status, 1 league, 2 match, 3 show finished, 4 hide finished,
        // 5 date, 6 show schedule, 7 hide schedule, 8 ad
        addItemType(0, R.layout.item_in_play_status);
        addItemType(1, R.layout.item_in_play_league);
        // Match rows have their own layout for OtherMatchHelper to fill. The schedule toggles
        // reuse the finished-toggle and status layouts, so those must carry tv_item_title and
        // rl_item_root_view.
        addItemType(2, R.layout.item_in_play_match_other);
        addItemType(3, R.layout.item_in_play_show_end);
        addItemType(4, R.layout.item_in_play_hide_end);
        addItemType(5, R.layout.item_in_play_date);
        addItemType(6, R.layout.item_in_play_show_end);
        addItemType(7, R.layout.item_in_play_status);
        addItemType(8, R.layout.item_in_ad);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Casts follow the type: 2 must be OtherMatchEntity, 0 MatchStatusVo, 1
        // OtherCompetitionEntity and 8 MatchAdVo, or ClassCastException follows. Type 5 has no
        // case and is bound with nothing.
        switch (item.getItemType()) {
            case 2:
                OtherMatchEntity vo = (OtherMatchEntity) item;
                // Always passes true; the adapter's type is not consulted for match rows.
                OtherMatchHelper.showItemData(helper, vo, ballType, true);
                break;
            case 0:
                MatchStatusVo statusVo = (MatchStatusVo) item;
                helper.setText(R.id.tv_item_title, statusVo.title);
                break;
            case 3:
                helper.setText(R.id.tv_item_title, StringLanguageUtil.getString(R.string.show_finished));
                // The listener is set again on every bind, so a recycled view posts the current
                // type and ballType. The adapter does not change its own data on tap; it only
                // posts OtherMatchFinishChangeEvent.
                helper.getView(R.id.rl_item_root_view).setOnClickListener(view -> {
                    EventBus.getDefault().post(new OtherMatchFinishChangeEvent(true, this.type, this.ballType));
                });
                break;
            case 4:
                helper.setText(R.id.tv_item_title, StringLanguageUtil.getString(R.string.hide_finished));
                helper.getView(R.id.rl_item_root_view).setOnClickListener(view -> {
                    EventBus.getDefault().post(new OtherMatchFinishChangeEvent(false, this.type, this.ballType));
                });
                break;
            case 6:
                helper.setText(R.id.tv_item_title, StringLanguageUtil.getString(R.string.show_schedule));
                helper.getView(R.id.rl_item_root_view).setOnClickListener(view -> {
                    EventBus.getDefault().post(new OtherMatchScheduleFinishChangeEvent(true, this.type, this.ballType));
                });
                break;
            case 7:
                // Only the title is set; unlike the other toggle rows, no click handler is
                // attached.
                helper.setText(R.id.tv_item_title, StringLanguageUtil.getString(R.string.hide_schedule));
                break;
            case 1:
                OtherCompetitionEntity competitionEntity = (OtherCompetitionEntity) item;
                ImageView ivLeague = helper.getView(R.id.iv_item);
                // Header sources in priority order: uniqueTournament, then the competition's
                // tournament, then the first match's tournament.
                if (competitionEntity.uniqueTournament != null) {
                    // Esports headers ignore category and country. esportsType 1, 2 and 3 get a
                    // built-in icon and a localized game name. Any other value loads the
                    // tournament logo and leaves esportsName empty, so esportsType 4 with name X
                    // is titled ": X".
                    if ("esports".equals(ballType)) {
                        String esportsName = "";
                        if (competitionEntity.uniqueTournament.esportsType == 1) {
                            ImageHelper.loadImage(ivLeague, OtherCategoryRegionHelper.ESPORT_LOL);
                            esportsName = StringLanguageUtil.getString(R.string.esports_lol);
                        } else if (competitionEntity.uniqueTournament.esportsType == 2) {
                            ImageHelper.loadImage(ivLeague, OtherCategoryRegionHelper.ESPORT_DOTA);
                            esportsName = StringLanguageUtil.getString(R.string.esports_dota2);
                        } else if (competitionEntity.uniqueTournament.esportsType == 3) {
                            ImageHelper.loadImage(ivLeague, OtherCategoryRegionHelper.ESPORT_CSGO);
                            esportsName = StringLanguageUtil.getString(R.string.esports_cs_go);
                        } else {
                            ImageHelper.loadImage(ivLeague, competitionEntity.uniqueTournament.logo);
                        }
                        helper.setText(R.id.tv_item_title, esportsName + ": " + competitionEntity.uniqueTournament.name);
                    } else {
                        // The circular logo is used only when neither category nor country is set.
                        // With either one set, OtherCategoryRegionHelper draws the region image
                        // from both.
                        if (competitionEntity.uniqueTournament.category == null && competitionEntity.uniqueTournament.country == null) {
                            ImageHelper.loadCircleImageWithoutDefault(ivLeague, competitionEntity.uniqueTournament.logo);
                        } else {
                            OtherCategoryRegionHelper.showRegionImage(ivLeague, competitionEntity.uniqueTournament.category, competitionEntity.uniqueTournament.country);
                        }

                        String title = competitionEntity.uniqueTournament.name;
                        // Category wins over country for the title prefix: with both set, only
                        // category.name is shown; with neither, the plain tournament name is used.
                        if (competitionEntity.uniqueTournament.category != null) {
                            title = competitionEntity.uniqueTournament.category.name + ": " + competitionEntity.uniqueTournament.name;
                        } else if (competitionEntity.uniqueTournament.country != null) {
                            title = competitionEntity.uniqueTournament.country.name + ": " + competitionEntity.uniqueTournament.name;
                        }
                        helper.setText(R.id.tv_item_title, title);
                    }
                } else {
                    Tournament tournament = competitionEntity.tournament;
                    if (tournament == null) {
                        // When tournament is null, matches must be non-null and non-empty, or this
                        // line throws.
                        tournament = competitionEntity.matches.get(0).tournament;
                    }
                    // If no tournament is found at all, title and icon are left untouched, so a
                    // recycled view keeps what it last showed.
                    if (tournament != null) {
                        helper.setText(R.id.tv_item_title, tournament.name);
                        if (tournament.category != null) {
                            OtherCategoryRegionHelper.showRegionImage(ivLeague, tournament.category, null);
                        } else {
                            // Without a category, the circle loader is handed an empty string
                            // instead of a logo.
                            ImageHelper.loadCircleImageWithoutDefault(ivLeague, "");
                        }
                    }
                }

                break;
            case 8:
                MatchAdVo adVo = (MatchAdVo) item;
                CommonImageLoader.load(adVo.imageUrl, (ImageView) helper.getView(R.id.iv_item));
                helper.getView(R.id.iv_item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The link is opened through UtilManager's context rather than the view's.
                        JumpHelper.jump2Browser(UtilManager.getContext(), adVo.jumpUrl);
                    }
                });
                break;
        }
    }
}

/*
 * Binds match entities to list item views held in a BaseViewHolder, and gives small helpers about
 * match state. showItemData is the entry point. It resets the item's views, reads and toggles
 * favorite state through FavoriteManager, and branches on the ball type string ("football" or
 * "basketball") to fill scores, status, red cards and bold names. It then sets kickoff time, the
 * live icon, score colors and odds. The football status text comes from getFootballStatusString
 * and computeTimeString, and the latter also writes tv_millis, so it must run after showItemData
 * clears that view. sortMatchByTime reorders lists in place, and isLiveMatch classifies a status
 * as live.
 */
package com.pelrorex.app.util;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.lib.common.util.CommonImageLoader;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.bean.entity.MatchEntity;
import com.pelrorex.app.bean.vo.MatchContentVo;
import com.pelrorex.app.ui.favorite.FavoriteManager;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 比赛相关辅助类
 */
public class MatchHelper {


    /**
     * 根据比赛开赛时间排序，时间相同按主队名称排序
     */
    public static void sortMatchByTime(List<? extends MatchEntity> data) {
        // A null or empty list is returned untouched; otherwise the caller's own list is reordered
        // in place.
        if (data == null || data.size() == 0) {
            return;
        }
        // Earlier matchTime sorts first, and only an exact tie falls through to the team name
        // comparison.
        Collections.sort(data, new Comparator<MatchEntity>() {
            @Override
            public int compare(MatchEntity o1, MatchEntity o2) {
                if ((o1.matchTime - o2.matchTime) == 0) {
                    // Ties compare home team names after uppercasing, so "arsenal" and "Brighton"
                    // become "ARSENAL" and "BRIGHTON" and arsenal comes first; homeTeam and its
                    // name must be non-null for tied matches.
                    return o1.homeTeam.name.toUpperCase().compareTo(o2.homeTeam.name.toUpperCase());
                }
                return ((int) (o1.matchTime - o2.matchTime));
            }
        });
    }


    /**
     * Same as the four-argument form with showMillis false: kickoff time of day shows only for
     * today's matches, otherwise a month-day date.
     */
    public static void showItemData(BaseViewHolder helper, MatchEntity contentVo, String ballType) {
        showItemData(helper,contentVo,ballType,false);
    }
    /**
     * 展示比赛的item数据
     */
    public static void showItemData(BaseViewHolder helper, MatchEntity contentVo, String ballType, boolean showMillis) {

        // Name and logo are set only when the team object exists; otherwise those views keep their
        // earlier content.
        if (contentVo.homeTeam != null) {
            helper.setText(R.id.tv_team_1, contentVo.homeTeam.name);  //主队名称
            //设置主队图标
            ImageView view = helper.getView(R.id.iv_team_1);
            CommonImageLoader.load(view.getContext(), contentVo.homeTeam.logo, R.drawable.ic_default_common, view);
        }

        if (contentVo.awayTeam != null) {
            helper.setText(R.id.tv_team_2, contentVo.awayTeam.name);  //客队名称
            //设置客队图标
            ImageView view = helper.getView(R.id.iv_team_2);
            CommonImageLoader.load(view.getContext(), contentVo.awayTeam.logo, R.drawable.ic_default_common, view);
        }
        TextView homeTeamNameTextView = helper.getView(R.id.tv_team_1);
        TextView awayTeamNameTextView = helper.getView(R.id.tv_team_2);
        ImageView ivFavorite = helper.getView(R.id.iv_favorite);

        // Holders are reused across items, so this block undoes what earlier binds may have set:
        // the minute mark is cleared, both red cards are hidden, the status-and-score row is shown
        // and both names are reset to normal weight. The branches below then change only what
        // applies.
        helper.setText(R.id.tv_millis, "");

        helper.setGone(R.id.tv_home_red_card, true);   //红卡
        helper.setGone(R.id.tv_away_red_card, true);   //红卡
        helper.setGone(R.id.ll_time_status, false);    //比赛状态和比分
        homeTeamNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        awayTeamNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // The result is cached on the entity so the click listener can choose between cancel and
        // add without asking FavoriteManager again.
        if (FavoriteManager.isFavoriteMatch(ballType, contentVo.matchId)) {
            contentVo.isFavorite = true;
            Glide.with(ivFavorite).load(R.drawable.icon_favorited).into(ivFavorite);
        } else {
            contentVo.isFavorite = false;
            Glide.with(ivFavorite).load(R.drawable.icon_favorite).into(ivFavorite);
        }
        // A new listener replaces the old one on each bind and captures this entity, ball type and
        // icon view.
        ivFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag and the icon change only when the returned LiveData emits true; a false
                // result leaves both as they were.
                if (contentVo.isFavorite) {
                    FavoriteManager.cancelFavoriteMatch(ivFavorite.getContext(), ballType, contentVo.matchId)
                            .observeForever(new Observer<Boolean>() {
                                @Override
                                public void onChanged(Boolean result) {
                                    if (result) {
                                        contentVo.isFavorite = false;
                                        Glide.with(ivFavorite).load(R.drawable.icon_favorite).into(ivFavorite);
                                    }
                                }
                            });
                } else {
                    //新增收藏
                    FavoriteManager.favoriteMatch(ivFavorite.getContext(), ballType, contentVo.matchId).observeForever(new Observer<Boolean>() {
                        @Override
                        public void onChanged(Boolean result) {
                            if (result) {
                                contentVo.isFavorite = true;
                                Glide.with(ivFavorite).load(R.drawable.icon_favorited).into(ivFavorite);
                            }
                        }
                    });
                }

            }
        });
        // Only "football" and "basketball" fill scores and status; any other type leaves those
        // views as the reset left them.
        switch (ballType) {
            case "football":  //足球
                helper.setText(R.id.tv_home_score, contentVo.getFootballHomeScores() + "");
                helper.setText(R.id.tv_away_score, contentVo.getFootballAwayScores() + "");
                String footballStatus = getFootballStatusString(helper, contentVo);
                helper.setText(R.id.tv_item_quarter, footballStatus);  //比赛状态
                // "-" comes from a status not in the football table, or from a minute that could
                // not be computed; in either case the whole status-and-score row is hidden.
                if (footballStatus.equals("-"))
                    helper.setGone(R.id.ll_time_status, true);    //比赛状态和比分
                handleFootballRedCard(helper, contentVo);
                // 状态为8或9且比分不同时加粗领先的球队
                if ((contentVo.matchStatus == 8 || contentVo.matchStatus == 9) &&
                        contentVo.getFootballHomeScores() != contentVo.getFootballAwayScores()) {
                    // Example: a 2-1 result bolds the home name, and 0-3 bolds the away name.
                    if (contentVo.getFootballHomeScores() > contentVo.getFootballAwayScores())
                        homeTeamNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    else
                        awayTeamNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                break;
            case "basketball":  //篮球
                helper.setText(R.id.tv_home_score, contentVo.getBasketballScores(contentVo.homeScores) + "");
                helper.setText(R.id.tv_away_score, contentVo.getBasketballScores(contentVo.awayScores) + "");
                // The flag passed on is true when showMillis is set or the match is on today's
                // date, the same condition used for the kickoff time below.
                BasketballStatusHelper.handleTimeStatus(helper, contentVo, showMillis || isToday(contentVo));    //状态单独处理
                // Only status 10 bolds a basketball name, picking the side with the higher score.
                if (contentVo.matchStatus == 10)
                    if (contentVo.getBasketballScores(contentVo.homeScores) > contentVo.getBasketballScores(contentVo.awayScores))
                        homeTeamNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    else
                        awayTeamNameTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
        }

        //开赛日期
        if (showMillis || (!showMillis && isToday(contentVo))) {
            // Example: with showMillis false, a match dated yesterday shows a month-day date, and
            // one dated today shows its time.
            helper.setText(R.id.tv_item_time, DateTimeHelper.getTimeString(contentVo.matchTime));
        } else {
            helper.setText(R.id.tv_item_time, DateTimeHelper.getDateMdString(contentVo.matchTime));
        }

        //直播标识
        if (contentVo.vlive != null && contentVo.vlive == 1) {
            // vlive equal to 1 takes precedence over mlive; if neither equals 1, the icon is
            // hidden. The null checks come before the comparisons with 1.
            helper.setVisible(R.id.iv_status, true);
            Glide.with(UtilManager.getContext()).load(R.drawable.icon_play).into((ImageView) helper.getView(R.id.iv_status));
        } else if (contentVo.mlive != null && contentVo.mlive == 1) {
            helper.setVisible(R.id.iv_status, true);
            Glide.with(UtilManager.getContext()).load(R.drawable.icon_status_yellow).into((ImageView) helper.getView(R.id.iv_status));
        } else {
            helper.setVisible(R.id.iv_status, false);
        }


        //根据比赛状态设置比分颜色
        if (ballType.equals("football")) {
            // Football statuses 8 and 9 use color_333333 and every other status uses color_bc2a3d;
            // basketball does the same with status 10. Other ball types keep the color from
            // earlier binds.
            if (contentVo.matchStatus == 8 || contentVo.matchStatus == 9) {
                helper.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_333333));
            } else {
                helper.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
                helper.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
            }

        } else if (ballType.equals("basketball")) {
            if (contentVo.matchStatus == 10) {
                helper.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_333333));
                helper.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_333333));
            } else {
                helper.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
                helper.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
            }
        }


        // Odds run last and decide whether the default score block or the odds row is shown.
        handleOdds(helper, contentVo);

    }

    /**
     * 获取红牌数量（列表第3项）
     *
     * @param teams
     * @return
     */
    public static int getRedCount(List<Integer> teams) {
        // The count is read from index 2: [2, 1, 1] gives 1, while [2, 1] or null gives 0.
        if (teams == null || teams.size() <= 2) {
            return 0;
        }
        return teams.get(2);
    }

    /**
     * 是否为当天赛事
     */
    private static boolean isToday(MatchEntity contentVo) {
        // matchTime is in seconds and is scaled to milliseconds. It is compared with
        // TimeHelper.getNetLongTime() rather than the device clock.
        return DateTimeHelper.isSameDate(new Date(TimeHelper.getNetLongTime()), new Date(contentVo.matchTime * 1000L));
    }

    private static void handleFootballRedCard(BaseViewHolder helper, MatchEntity contentVo) {
        // The same three-way rule applies to each side, home first and then away.
        int obj = MatchHelper.getRedCount(contentVo.homeScores);
        if (obj == 0) {
            helper.setGone(R.id.tv_home_red_card, true);
        } else {
            helper.setGone(R.id.tv_home_red_card, false);
            // One card shows the badge with a single space and no number; two or more show the
            // count, for example 3 shows "3".
            if (obj == 1) {
                helper.setText(R.id.tv_home_red_card, " ");
            } else {
                helper.setText(R.id.tv_home_red_card, obj + "");
            }
        }
        obj = MatchHelper.getRedCount(contentVo.awayScores);
        if (obj == 0) {
            helper.setGone(R.id.tv_away_red_card, true);
        } else {
            helper.setGone(R.id.tv_away_red_card, false);
            if (obj == 1) {
                helper.setText(R.id.tv_away_red_card, " ");
            } else {
                helper.setText(R.id.tv_away_red_card, obj + "");
            }
        }

    }

    /**
     * 处理赔率显示
     *
     * @param holder
     * @param contentVo
     */
    private static void handleOdds(BaseViewHolder holder, MatchEntity contentVo) {
        // Odds are considered only for status 1; for every other status both the default score
        // block and the odds row are hidden.
        MatchEntity.MatchOdd matchOddVo = contentVo.getMatchOdd();
        boolean isShowScoreDef = true;
        boolean isHideOdds = true;
        if (contentVo.matchStatus == 1) {
            if (matchOddVo != null && matchOddVo.oddsData != null) {
                isHideOdds = false;
                // getOddsNumber returns its input when parsing fails, so null comes back only for
                // a null price.
                String betid1 = NumberHelper.getOddsNumber(matchOddVo.getOdds(0));
                String betid2 = NumberHelper.getOddsNumber(matchOddVo.getOdds(1));
                String betid3 = NumberHelper.getOddsNumber(matchOddVo.getOdds(2));
                // The first two prices are written only when non-null; otherwise the text left
                // from an earlier bind stays.
                if (betid1 != null)
                    holder.setText(R.id.tv_odds_1, betid1);
                if (betid2 != null)
                    holder.setText(R.id.tv_odds_2, betid2);
                if (betid3 == null) {
                    holder.setGone(R.id.tv_odds_3, true);
                } else {
                    holder.setGone(R.id.tv_odds_3, false);
                    holder.setText(R.id.tv_odds_3, betid3);
                }
            } else {
                // For status 1 without odds data, the default score block is shown instead of
                // odds.
                isShowScoreDef = false;
            }

        }
        holder.setGone(R.id.ll_score_default, isShowScoreDef);
        // The odds row is visible only when AppConfig.isShowOdds() is true and a status 1 match
        // has odds data.
        holder.setGone(R.id.ll_odds, AppConfig.isShowOdds() ? isHideOdds : true);
    }

    public static String getFootballStatusString(BaseViewHolder helper, MatchEntity contentVo) {
        // Statuses not listed, such as 1 or 11, keep "-", which makes showItemData hide the status
        // row.
        String suffix = "-";
        switch (contentVo.matchStatus) {
            case 2:
                // Statuses 2 and 4 show a running minute, capped at "45+" and "90+" respectively.
                suffix = computeTimeString(helper, contentVo);
                break;
            case 3:
                suffix = StringLanguageUtil.getString(R.string.football_status_ht);
                break;
            case 4:
                suffix = computeTimeString(helper, contentVo);
                break;
            case 5:
            // Statuses 5 and 6 share the fixed "90+" label.
            case 6:
                suffix = "90+";
                break;
            case 7:
                suffix = StringLanguageUtil.getString(R.string.football_status_2);
                break;
            case 8:  //完场
                suffix = StringLanguageUtil.getString(R.string.football_status_ft);
                break;
            case 9: //推迟
                suffix = StringLanguageUtil.getString(R.string.football_status_postponed);
                break;
            case 10:  //中断
                suffix = StringLanguageUtil.getString(R.string.football_status_interrupt);
                break;
            case 12:  //取消
                suffix = StringLanguageUtil.getString(R.string.football_status_cancel);
                break;
            case 13:  //时间待定
                suffix = StringLanguageUtil.getString(R.string.football_status_tbd);
                break;
        }
        return suffix;
    }

    private static String computeTimeString(BaseViewHolder holder, MatchEntity contentVo) {
        // The result is treated as seconds, as the 45 * 60 and 90 * 60 limits show.
        int time = FootballStatusHelper.computeTime(contentVo);

        String timeString = null;
        // Zero or negative time gives "-" and leaves tv_millis as showItemData cleared it.
        if (time <= 0)
            timeString = "-";
        else {
            // Example: status 2 at 2790 seconds exceeds 2700 and gives "45+"; at 1500 seconds it
            // gives "25". Status 4 at 5500 seconds exceeds 5400 and gives "90+".
            if (contentVo.matchStatus == 2 && time > (45 * 60)) { //上半场超过45分钟
                timeString = "45+";
            } else if (contentVo.matchStatus == 4 && time > (90 * 60)) { //只算90分钟时间
                timeString = "90+";
            } else {
                timeString = (time / 60) + "";
            }
            // Only a MatchContentVo with millisFlag set gets the apostrophe minute mark.
            if (contentVo instanceof MatchContentVo) {
                if (((MatchContentVo) contentVo).millisFlag)
                    holder.setText(R.id.tv_millis, "'");
                else
                    holder.setText(R.id.tv_millis, "");
            }

        }
        return timeString;
    }

    /**
     * 是否为正在直播的比赛
     *
     * @param ballType
     * @param matchStatus
     * @return
     */
    public static boolean isLiveMatch(String ballType, int matchStatus) {
        // Any ball type other than the two cases is treated as not live.
        switch (ballType) {
            case "football":
                return isFootballLiveMatch(matchStatus);
            case "basketball":
                return BasketballStatusHelper.isLive(matchStatus);
        }
        return false;
    }

    /**
     * 是否为正在直播的足球比赛
     *
     * @param matchStatus
     * @return
     */
    public static boolean isFootballLiveMatch(int matchStatus) {
        // Statuses 2 through 7 inclusive count as live; 1 and 8 do not.
        return matchStatus >= 2 && matchStatus <= 7;
    }

}

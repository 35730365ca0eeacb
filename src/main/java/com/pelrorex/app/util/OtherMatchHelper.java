/*
 * Fills one match row of a list adapter from an OtherMatchEntity for a given sport string.
 * showItemData is the only public entry. It sets team names, logos and table positions, then the
 * score texts, colours and bold winner. A switch on the sport picks the score layout and any
 * per-sport extras, then the kick-off time, live icon and football/basketball colour overrides
 * follow. handleOdds runs last, so its visibility choice for ll_odds wins over whatever
 * showMultiScore or showOneScore set. Every branch sets state both ways because the holder's views
 * are reused between rows.
 */
package com.pelrorex.app.util;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.app.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.devin.UtilManager;
import com.devin.util.DensityUtils;
import com.lib.common.util.CommonImageLoader;
import com.pelrorex.app.bean.entity.OtherMatchEntity;

import java.util.Date;
import java.util.List;

public class OtherMatchHelper {

    /**
     * Draws the whole row; isHistory switches the time text from date to clock time and is the
     * only case in which the set/point detail columns are filled.
     */
    public static void showItemData(final BaseViewHolder holder, final OtherMatchEntity item, String sport, boolean isHistory) {

        // A null team leaves that side's name, logo and position texts as the reused view had
        // them.
        if (item.homeTeam != null) {
            holder.setText(R.id.tv_team_1, item.homeTeam.name);
            CommonImageLoader.load(holder.<ImageView>getView(R.id.iv_team_1).getContext(), item.homeTeam.logo,
                    R.drawable.ic_default_common, holder.<ImageView>getView(R.id.iv_team_1));
            // An empty position shows nothing; "3" shows as "[3]".
            holder.setText(R.id.tv_home_position, TextUtils.isEmpty(item.homePosition) ? "" : "[" + item.homePosition + "]");
        }
        if (item.awayTeam != null) {
            holder.setText(R.id.tv_team_2, item.awayTeam.name);
            CommonImageLoader.load(holder.<ImageView>getView(R.id.iv_team_2).getContext(), item.awayTeam.logo,
                    R.drawable.ic_default_common, holder.<ImageView>getView(R.id.iv_team_2));
            holder.setText(R.id.tv_away_position, TextUtils.isEmpty(item.awayPosition) ? "" : "[" + item.awayPosition + "]");
        }

        TextView tv_team_1 = holder.getView(R.id.tv_team_1);
        TextView tv_team_2 = holder.getView(R.id.tv_team_2);

            holder.setText(R.id.tv_millis, "");
            // An unmatched status yields "-", the row's placeholder for no status text.
            String statusDesc = OtherBallStatusHelper.getStatusDesc(sport, item.matchStatus);
            holder.setText(R.id.tv_item_quarter, statusDesc);
            if (statusDesc.equals("-")) {
                holder.setGone(R.id.ll_time_status, true);
            }
            holder.setGone(R.id.tv_home_red_card, true);
            holder.setGone(R.id.tv_away_red_card, true);
            holder.setGone(R.id.ll_time_status, false);
            //正常字体
            tv_team_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_team_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.setText(R.id.tv_home_score, item.getHomeScore(sport) + "");
            holder.setText(R.id.tv_away_score, item.getAwayScore(sport) + "");

        // statusType 0 gets dark scores and a bold winning side, with no bold on a draw; any other
        // statusType gets color_bc2a3d scores.
        if (item.statusType==0) {
            holder.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_333333));
            holder.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_333333));
            if (item.getHomeScore(sport) > item.getAwayScore(sport)) {
                tv_team_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (item.getHomeScore(sport) < item.getAwayScore(sport)) {
                tv_team_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
        } else {
            holder.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
            holder.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
        }


        // Picks the score layout per sport; sports not listed here, football and basketball among
        // them, keep whatever layout the view already had.
        switch (sport) {
            case "tennis":
                showMultiScore(holder, item);
                handleMultiScoreData(holder, item, isHistory);
                handleLaunchIcon(holder, item, R.drawable.ic_tennis_ball_attack_30dp);
                break;
            case "volleyball":
                showMultiScore(holder, item);
                handleVolleyBallMultiScoreData(holder, item, isHistory);
                holder.setGone(R.id.ll_score_pNum, true);
                handleLaunchIcon(holder, item, R.drawable.ic_volleyball_attack);
                break;
            case "amfootball":
            case "handball":
            case "ice-hockey":
                showOneScore(holder, item);
                break;
            case "baseball":
                showOneScore(holder, item);
                handleLaunchIcon(holder, item, R.drawable.ic_match_baseball_rod);
                break;
            case "badminton":
                showMultiScore(holder, item);
                holder.setGone(R.id.ll_score_pNum, true);
                handleVolleyBallMultiScoreData(holder, item, isHistory);
                holder.setGone(R.id.ll_score_pNum, true);
                break;
            case "snooker":   //斯诺克
                showOneScore(holder, item);
                break;
            case "tabletennis":   //乒乓球
                showMultiScore(holder, item);
                handleVolleyBallMultiScoreData(holder, item, isHistory);
                holder.setGone(R.id.ll_score_pNum, true);
                handleLaunchIcon(holder, item, R.drawable.ic_table_tennis_launch);

                break;
            case "cricket":   //板球
                showOneScore(holder, item);
                // Each innings entry is read as a list of Doubles: entries 1 and 3 become integers
                // and entry 2 goes through NumberUtil.get1Dot, so [x, 120.0, 19.3, 5.0] gives
                // "120/5(" plus get1Dot's text and ")". The first innings is the home score and
                // the second is the away score, with "-" for each one that is missing.
                if (item.getCricketScore() != null && item.getCricketScore().innings != null) {
                    if (item.getCricketScore().innings.size() > 0) {
                        List l = item.getCricketScore().innings.get(0);
                        String value = ((Double) l.get(1)).intValue() + "/" + ((Double) l.get(3)).intValue() + "(" +
                                NumberUtil.get1Dot(((double) l.get(2))) + ")";
                        holder.setText(R.id.tv_home_score, value);
                    } else {
                        holder.setText(R.id.tv_home_score, "-");
                    }
                    if (item.getCricketScore().innings.size() > 1) {
                        List l = item.getCricketScore().innings.get(1);
                        String value = ((Double) l.get(1)).intValue() + "/" + ((Double) l.get(3)).intValue() + "(" +
                                NumberUtil.get1Dot(((double) l.get(2))) + ")";
                        holder.setText(R.id.tv_away_score, value);
                    } else {
                        holder.setText(R.id.tv_away_score, "-");
                    }
                } else {
                    holder.setText(R.id.tv_home_score, "-");
                    holder.setText(R.id.tv_away_score, "-");
                }
                // The score block is set to 80dp here because the cricket text is longer than a
                // plain number; statusType 2 gets back the first width the block had.
                {
                    FrameLayout fl_old_score =  holder.getView(R.id.fl_old_score);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) fl_old_score.getLayoutParams();
                    // The first width the block ever had is kept in a tag keyed by its own id, so
                    // later rows in this reused view can restore it.
                    if (fl_old_score.getTag(R.id.fl_old_score) == null)
                        fl_old_score.setTag(R.id.fl_old_score, layoutParams.width);
                    layoutParams.width = item.statusType != 2 ? DensityUtils.dip2px(80) : (Integer) fl_old_score.getTag(R.id.fl_old_score);
                    fl_old_score.setLayoutParams(layoutParams);
                }
                break;
            case "waterpolo":
            case "esports":
                showOneScore(holder, item);
                break;
            default:
                break;
        }

        // A row outside history whose match is not today shows a month-day date; history rows and
        // today's rows show the clock time.
        if (!isHistory && (isHistory || !isToday(item))) {
            holder.setText(R.id.tv_item_time, DateTimeHelper.getDateMdString(item.matchTime));
        } else {
            holder.setText(R.id.tv_item_time, DateTimeHelper.getTimeString(item.matchTime));
        }

        // vlive == 1 beats mlive == 1 when both are set; with neither, the status icon is made
        // invisible but still takes up its space.
        if (item.vlive != null && item.vlive == 1) {
            holder.setVisible(R.id.iv_status,true);
            Glide.with(UtilManager.getContext())
                    .load(R.drawable.icon_play)
                    .into((ImageView) holder.getView(R.id.iv_status));
        } else if (item.mlive != null && item.mlive == 1) {
            holder.setVisible(R.id.iv_status,true);
            Glide.with(UtilManager.getContext())
                    .load(R.drawable.icon_status_yellow)
                    .into((ImageView) holder.getView(R.id.iv_status));
        }else {
            holder.setVisible(R.id.iv_status,false);
        }

        // These colours replace the ones set from statusType: football statuses 8 or 9 and
        // basketball status 10 give dark scores, and every other status of those two sports gives
        // color_bc2a3d.
        if (sport.equals("football")) {
            if (item.matchStatus == 8 || item.matchStatus == 9 ){
                holder.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_333333));
                holder.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_333333));
            } else {
                holder.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
                holder.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
            }
        } else if (sport.equals("basketball")) {
            if (item.matchStatus == 10) {
                holder.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_333333));
                holder.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_333333));
            } else {
                holder.setTextColor(R.id.tv_home_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
                holder.setTextColor(R.id.tv_away_score, UtilManager.getContext().getColor(R.color.color_bc2a3d));
            }
        }

        handleOdds(holder, item);
    }



    /**
     * Shows the serve icon resId beside the side named by servingSide; null or any value other
     * than 1 or 2 hides both icons.
     */
    private static void handleLaunchIcon(BaseViewHolder holder, OtherMatchEntity item, int resId) {
        // servingSide 1:home 2:away 其他值:未知
        if (item.servingSide == null) {
            holder.setGone(R.id.iv_home_icon_1, true);
            holder.setGone(R.id.iv_away_icon_1, true);
        } else if (item.servingSide == 1) {
            Glide.with(UtilManager.getContext())
                    .load(resId)
                    .into((ImageView) holder.getView(R.id.iv_home_icon_1));
            holder.setGone(R.id.iv_home_icon_1, false);
            holder.setGone(R.id.iv_away_icon_1, true);
        } else if (item.servingSide == 2) {
            Glide.with(UtilManager.getContext())
                    .load(resId)
                    .into((ImageView) holder.getView(R.id.iv_away_icon_1));
            holder.setGone(R.id.iv_home_icon_1, true);
            holder.setGone(R.id.iv_away_icon_1, false);
        } else {
            holder.setGone(R.id.iv_home_icon_1, true);
            holder.setGone(R.id.iv_away_icon_1, true);
        }
    }

    /**
     * Tennis detail: pt, pNum and ft each hold home at index 0 and away at index 1, and a missing
     * list shows "0" on both sides. Nothing is written outside history or without a tennis score,
     * so those views keep older text.
     */
    private static void handleMultiScoreData(final BaseViewHolder holder, final OtherMatchEntity item, boolean isHistory) {
        OtherMatchEntity.TennisScore tennisScore = item.getTennisScore();
        if (!isHistory) {
            return;
        }
        if (tennisScore == null)
            return;
        if (tennisScore.pt != null) {
            // An empty pt string shows "0" in place of blank.
            if (TextUtils.isEmpty(tennisScore.pt.get(0)))
                holder.setText(R.id.tv_home_pt, "0");
            else
                holder.setText(R.id.tv_home_pt, tennisScore.pt.get(0)+"");
            if (TextUtils.isEmpty(tennisScore.pt.get(1)))
                holder.setText(R.id.tv_away_pt, "0");
            else
                holder.setText(R.id.tv_away_pt, tennisScore.pt.get(1)+"");
        } else {
            holder.setText(R.id.tv_home_pt, "0");
            holder.setText(R.id.tv_away_pt, "0");
        }
        if (tennisScore.pNum != null) {
            holder.setText(R.id.tv_home_pNum, tennisScore.pNum.get(0) + "");
            holder.setText(R.id.tv_away_pNum, tennisScore.pNum.get(1) + "");
        } else {
            holder.setText(R.id.tv_home_pNum, "0");
            holder.setText(R.id.tv_away_pNum, "0");
        }
        if (tennisScore.ft != null) {
            holder.setText(R.id.tv_home_ft, tennisScore.ft.get(0) + "");
            holder.setText(R.id.tv_away_ft, tennisScore.ft.get(1) + "");
        } else {
            holder.setText(R.id.tv_home_ft, "0");
            holder.setText(R.id.tv_away_ft, "0");
        }
    }

    /**
     * Shared by volleyball, badminton and table tennis: it reads getBaseballScore, writes its pNum
     * into the pt views and its ft into the ft views, with the same history and null rules as the
     * tennis version.
     */
    private static void handleVolleyBallMultiScoreData(final BaseViewHolder holder, OtherMatchEntity item, boolean isHistory) {
        OtherMatchEntity.BaseballScore baseballScore = item.getBaseballScore();
        if (!isHistory) {
            return;
        }
        if (baseballScore == null)
            return;
        if (baseballScore.pNum != null) {
            if (TextUtils.isEmpty(baseballScore.pNum.get(0)))
                holder.setText(R.id.tv_home_pt, "0");
            else
                holder.setText(R.id.tv_home_pt, baseballScore.pNum.get(0));
            if (TextUtils.isEmpty(baseballScore.pNum.get(1)))
                holder.setText(R.id.tv_away_pt, "0");
            else
                holder.setText(R.id.tv_away_pt, baseballScore.pNum.get(1));
        } else {
            holder.setText(R.id.tv_home_pt, "0");
            holder.setText(R.id.tv_away_pt, "0");
        }
        if (baseballScore.ft != null) {
            holder.setText(R.id.tv_home_ft, baseballScore.ft.get(0) + "");
            holder.setText(R.id.tv_away_ft, baseballScore.ft.get(1) + "");
        } else {
            holder.setText(R.id.tv_home_ft, "0");
            holder.setText(R.id.tv_away_ft, "0");
        }
    }

    /**
     * statusType 1 shows the three-column block and hides the single score; 0 and 2 do the reverse
     * and differ only in ll_odds; any other value changes nothing.
     */
    private static void showMultiScore(BaseViewHolder holder, OtherMatchEntity item) {
        if (item.statusType ==1) {
            holder.setGone(R.id.ll_score_3, false);
            holder.setGone(R.id.fl_old_score, true);
        } else if (item.statusType ==0) {
            holder.setGone(R.id.ll_score_3, true);
            holder.setGone(R.id.ll_odds, true);
            holder.setGone(R.id.fl_old_score, false);
        } else if (item.statusType==2){
            holder.setGone(R.id.ll_score_3, true);
            holder.setGone(R.id.ll_odds, false);
            holder.setGone(R.id.fl_old_score, false);
        }
    }

    /**
     * The single score is always shown for statusType 0, 1 and 2, and ll_odds is made visible only
     * for 2.
     */
    private static void showOneScore(BaseViewHolder holder, OtherMatchEntity item) {
        if (item.statusType == 1) {
            holder.setGone(R.id.ll_score_3, true);
            holder.setGone(R.id.ll_odds, true);
            holder.setGone(R.id.fl_old_score, false);
        } else if (item.statusType == 0) {
            holder.setGone(R.id.ll_score_3, true);
            holder.setGone(R.id.ll_odds, true);
            holder.setGone(R.id.fl_old_score, false);
        } else if (item.statusType==2){
            holder.setGone(R.id.ll_score_3, true);
            holder.setGone(R.id.ll_odds, false);
            holder.setGone(R.id.fl_old_score, false);
        }
    }

    /**
     * Odds show only for matchStatus 0 or 1 with oddsData present, and then the default score
     * block is hidden. Status 0 or 1 without odds keeps the default block and hides odds. Any
     * other status hides both.
     */
    private static void handleOdds(BaseViewHolder holder, OtherMatchEntity item) {
        OtherMatchEntity.MatchOdd matchOdd = item.getMatchOdd();
        boolean ll_odds_gone = true;
        boolean ll_score_default_gone = false;
        if (item.matchStatus == 0 || item.matchStatus == 1) {
            if (matchOdd != null && matchOdd.oddsData !=  null) {
                String homeOdds = NumberHelper.getOddsNumber(matchOdd.getOdds(0));
                String handicapStr = matchOdd.getOdds(1);
                String awayOdds = NumberHelper.getOddsNumber(matchOdd.getOdds(2));
                ll_odds_gone = false;
                ll_score_default_gone = true;
                if (homeOdds != null) holder.setText(R.id.tv_odds_1, homeOdds);
                if (handicapStr != null) holder.setText(R.id.tv_odds_2, handicapStr);
                // A null away odd hides its view so the row shows just the home odd and handicap.
                if (awayOdds == null) {
                    holder.setGone(R.id.tv_odds_3, true);
                } else {
                    holder.setGone(R.id.tv_odds_3, false);
                    holder.setText(R.id.tv_odds_3, awayOdds);
                }
            }
        } else {
            ll_odds_gone = true;
            ll_score_default_gone = true;
        }

        holder.setGone(R.id.ll_score_default, ll_score_default_gone);
        // When AppConfig.isShowOdds() is false, odds stay hidden whatever was decided above.
        holder.setGone(R.id.ll_odds, AppConfig.isShowOdds() ? ll_odds_gone : true);
    }


    private static String getStatusString(BaseViewHolder holder, OtherMatchEntity item) {
        return "";
    }

    /**
     * matchTime is in seconds, so it is scaled to milliseconds before being compared by calendar
     * date with the corrected network clock.
     */
    private static boolean isToday(OtherMatchEntity item) {

        Date nowDate = new Date(TimeHelper.getNetLongTime());
        Date itemDate = new Date(item.matchTime * 1000L);
        return DateTimeHelper.isSameDate(nowDate, itemDate);
    }
}

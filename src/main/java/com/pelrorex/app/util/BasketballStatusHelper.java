/*
 * Turns a basketball match's numeric status into a localized label and, for today's list, writes
 * it into a list row's status area with a countdown appended during play. handleTimeStatus gets
 * the label from getStatuString, and a null label or a row not from today hides the area. isLive
 * gives the in-play status range separately.
 */
package com.pelrorex.app.util;

import com.base.app.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lib.common.util.StringLanguageUtil;
import com.pelrorex.app.bean.entity.MatchEntity;

public class BasketballStatusHelper {

    public static void handleTimeStatus(BaseViewHolder holder, MatchEntity item, boolean isToday) {

        String statusName = getStatuString(item);

        // Unknown statuses, for which getStatuString returns null, hide the status area just like
        // rows not from today.
        if (isToday && statusName != null) {
            holder.setGone(R.id.ll_time_status, false);

            // Final (10) and the quarter-break statuses 3, 5 and 7 show the bare label without a
            // clock.
            if (item.matchStatus == 10//完场
                    || item.matchStatus == 3 || item.matchStatus == 5 || item.matchStatus == 7) {

            } else {
                // Null or zero remaining seconds leave the label without a clock. Example:
                // remainSeconds 125 gives min 2 and sec 5, padded to "02:05", so the text becomes
                // the label followed by "-02:05".
                if (item.remainSeconds != null && item.remainSeconds != 0) {
                    int min = item.remainSeconds / 60;
                    int sec = item.remainSeconds % 60;

                    String minString = "" + min;

                    if (min < 10) minString = "0" + minString;

                    String secString = "" + sec;

                    if (sec < 10) secString = "0" + secString;

                    statusName += "-" + minString + ":" + secString;
                }
            }

            holder.setText(R.id.tv_item_quarter, statusName);
        } else {
            holder.setGone(R.id.ll_time_status, true);
        }
    }

    /**
     * Maps status codes 2 to 11 to string resources, and any other code returns null, which
     * handleTimeStatus treats as nothing to show. Status 2 uses the first-quarter label, and 10
     * and 11 reuse football resources for full time and interruption.
     */
    public static String getStatuString(MatchEntity item) {

        String statuString = null;

        switch (item.matchStatus) {
            case 2:
                //滚球
                statuString = StringLanguageUtil.getString(R.string.basketball_status_1);
                break;
            case 3:
                //第一节完场
                statuString = StringLanguageUtil.getString(R.string.basketball_status_1_end);
                break;
            case 4:
                //第二节开球
                statuString = StringLanguageUtil.getString(R.string.basketball_status_2);
                break;
            case 5:
                //第二节完场
                statuString = StringLanguageUtil.getString(R.string.basketball_status_2_end);
                break;
            case 6:
                //第三节开球
                statuString = StringLanguageUtil.getString(R.string.basketball_status_3);
                break;
            case 7:
                //第三节完场
                statuString = StringLanguageUtil.getString(R.string.basketball_status_3_end);
                break;
            case 8:
                //第四节
                statuString = StringLanguageUtil.getString(R.string.basketball_status_4);
                break;
            case 9:
                //加时赛
                statuString = StringLanguageUtil.getString(R.string.basketball_status_ot);
                break;
            case 10:
                //完场
                statuString = StringLanguageUtil.getString(R.string.football_status_ft);
                break;
            case 11:
                //中断
                statuString = StringLanguageUtil.getString(R.string.football_status_interrupt);
                break;
            default: {
            }
        }
        return statuString;

    }

    /**
     * Statuses 2 through 9 inclusive count as live, covering quarters, breaks and overtime, while
     * 10 (final) and 11 (interrupted) do not.
     */
    public static boolean isLive(int matchStatus) {
        return matchStatus >= 2 && matchStatus <= 9;
    }


}

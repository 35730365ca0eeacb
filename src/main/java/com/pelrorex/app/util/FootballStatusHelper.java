/*
 * Estimates a football match's elapsed seconds from kick-off timestamps and network time, and
 * tells which status codes count as live.
 */
package com.pelrorex.app.util;

import com.pelrorex.app.bean.entity.MatchEntity;

class FootballStatusHelper {

    /**
     * Uses the second-half kick-off when present, adding 45 minutes, else the first-half kick-off,
     * and returns -1 when neither is set. Example: net time 600 past the second-half kick-off
     * gives 600 + 2700 + 60 = 3360.
     */
    public static int computeTime(MatchEntity item) {

        int startTime = 0;
        if (item.firstHalfKickOffTime != null) {
            startTime = item.firstHalfKickOffTime;
        }

        if (item.secondHalfKickOffTime != null) {
            startTime = item.secondHalfKickOffTime;
        }

        if (startTime == 0) {
            return -1;
        }

        int time;
        if (item.secondHalfKickOffTime != null) {
            time = TimeHelper.getNetTime() - startTime + 45 * 60;
        } else {
            time = TimeHelper.getNetTime() - startTime;
        }

        return time + 60;
    }

    public static boolean isLive(int matchStatus) {
        // Only codes 3 through 6 count as live here.
        return matchStatus > 2 && matchStatus < 7;
    }
}

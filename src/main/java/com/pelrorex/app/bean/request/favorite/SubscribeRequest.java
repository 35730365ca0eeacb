/*
 * Builds a subscribe or unsubscribe call for one match, with the sport code, the action flag and
 * the current account's uid and user type.
 */
package com.pelrorex.app.bean.request.favorite;

import android.text.TextUtils;

import com.ball.third.util.AccountAgent;
import com.lib.common.data.BaseRequest;
import com.lib.common.util.SpUtil;
import com.pelrorex.app.bean.enums.BallType;

public class SubscribeRequest extends BaseRequest {

    public String matchId;
    public String sportType;
    public int actionType;
    public String uid;
    public String userType;

    /**
     * isSubscribe maps to actionType 1, and false maps to 0; uid and userType follow the same
     * empty-versus-stored rule as the subscription list request.
     */
    public SubscribeRequest(String matchId, String matchType, boolean isSubscribe) {
        this.matchId = matchId;
        // The sport code comes from getIndexByBallType, which fails rather than yielding "null"
        // for an unknown match type.
        this.sportType = "" + getIndexByBallType(matchType);
        if (isSubscribe) {
            actionType = 1;
        } else {
            actionType = 0;
        }
        uid = AccountAgent.getUid();
        if (TextUtils.isEmpty(uid)) {
            userType = "";
        } else {
            userType = "" + SpUtil.getInt("userType", 0);
        }
    }

    /**
     * The map value is unboxed to int, so a match type missing from ballTypeMap throws
     * NullPointerException.
     */
    public static int getIndexByBallType(String matchType) {
        return BallType.ballTypeMap.get(matchType);
    }




}

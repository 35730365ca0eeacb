/*
 * Builds a subscription list query for one sport, tagging it with the current account's uid and
 * user type.
 */
package com.pelrorex.app.bean.request.favorite;

import android.text.TextUtils;

import com.ball.third.util.AccountAgent;
import com.lib.common.data.BaseRequest;
import com.lib.common.util.SpUtil;
import com.pelrorex.app.bean.enums.BallType;

import java.util.List;

public class GetSubscribeListRequest extends BaseRequest {

    public String sportType;
    public List<String> ids;
    public String uid;
    public String userType;


    public GetSubscribeListRequest(String matchType) {
        // A match type with no entry in ballTypeMap yields the text "null" here.
        this.sportType = "" + BallType.ballTypeMap.get(matchType);

        uid = AccountAgent.getUid();
        // TextUtils.isEmpty covers both a null and an empty uid, so a signed-out user sends an
        // empty userType.
        if (TextUtils.isEmpty(uid)) {
            userType = "";
        } else {
            // The stored userType preference is sent as text, and reads as "0" when nothing is
            // stored.
            userType = "" + SpUtil.getInt("userType", 0);
        }
    }

}

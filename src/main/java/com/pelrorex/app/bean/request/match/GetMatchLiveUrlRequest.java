/*
 * Requests a live stream URL for a match, identifying the caller by a generated uid.
 */
package com.pelrorex.app.bean.request.match;

import com.lib.common.data.BaseRequest;

import java.util.UUID;

public class GetMatchLiveUrlRequest extends BaseRequest {

    public String matchId;
    public String uid;

    public GetMatchLiveUrlRequest() {
        // A new random UUID is made for each instance, so the uid differs between requests.
        uid = UUID.randomUUID().toString();
    }
}

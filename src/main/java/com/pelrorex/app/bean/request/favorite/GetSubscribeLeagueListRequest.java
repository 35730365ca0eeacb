/*
 * Builds a subscribed-league query from a match type key and a list of ids.
 */
package com.pelrorex.app.bean.request.favorite;

import com.lib.common.data.BaseRequest;
import com.pelrorex.app.bean.enums.BallType;

import java.util.List;

public class GetSubscribeLeagueListRequest extends BaseRequest {
    public String sportType;
    public List<String> ids;

    public GetSubscribeLeagueListRequest(String matchType, List<String> ids) {
        // The value looked up from ballTypeMap is turned into text by concatenation; a key missing
        // from the map gives null, which becomes the text "null".
        this.sportType = "" + BallType.ballTypeMap.get(matchType);
        // The caller's list is stored directly.
        this.ids = ids;
    }
}

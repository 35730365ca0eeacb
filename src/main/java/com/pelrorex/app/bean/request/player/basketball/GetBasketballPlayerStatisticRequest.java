/*
 * Requests a basketball player's statistics for one season.
 */
package com.pelrorex.app.bean.request.player.basketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballPlayerStatisticRequest extends BaseRequest {

    public String playerId;
    public String seasonId;


}

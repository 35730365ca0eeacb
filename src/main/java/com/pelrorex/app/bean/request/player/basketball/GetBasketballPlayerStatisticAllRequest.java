/*
 * Requests all of a basketball player's statistics for a competition and integer scope.
 */
package com.pelrorex.app.bean.request.player.basketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballPlayerStatisticAllRequest extends BaseRequest {

    public String playerId;
    public String competitionId;
    public int scope;
}

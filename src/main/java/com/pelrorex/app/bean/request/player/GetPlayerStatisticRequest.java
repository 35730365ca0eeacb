/*
 * Requests a player's statistics for a competition and season.
 */
package com.pelrorex.app.bean.request.player;

import com.lib.common.data.BaseRequest;

public class GetPlayerStatisticRequest extends BaseRequest {

    public String playerId;
    public String competitionId;
    public String seasonId;

}

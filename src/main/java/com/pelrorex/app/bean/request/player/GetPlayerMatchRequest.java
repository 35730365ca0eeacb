/*
 * Requests a player's matches for a month and a competition.
 */
package com.pelrorex.app.bean.request.player;

import com.lib.common.data.BaseRequest;

public class GetPlayerMatchRequest extends BaseRequest {

    public String playerId;
    public String month;
    public String competitionId;
}

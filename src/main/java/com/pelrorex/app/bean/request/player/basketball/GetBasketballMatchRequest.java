/*
 * Requests basketball matches filtered by player, team and competition.
 */
package com.pelrorex.app.bean.request.player.basketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballMatchRequest extends BaseRequest {

    public String playerId;
    public String teamId;
    public String competitionId;
}

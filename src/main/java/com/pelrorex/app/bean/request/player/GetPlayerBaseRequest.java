/*
 * Requests base data for one player, whose id is given at construction.
 */
package com.pelrorex.app.bean.request.player;

import com.lib.common.data.BaseRequest;

public class GetPlayerBaseRequest extends BaseRequest {

    public String playerId;

    public GetPlayerBaseRequest(String playerId) {
        this.playerId = playerId;
    }
}

/*
 * Requests base data for one basketball player, optionally with a ranking flag.
 */
package com.pelrorex.app.bean.request.player.basketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballPlayerBaseRequest extends BaseRequest {

    public String playerId;
    public Integer needRank;

    public GetBasketballPlayerBaseRequest(String playerId, Integer needRank) {
        this.playerId = playerId;
        this.needRank = needRank;
    }

    /**
     * needRank stays null with this constructor.
     */
    public GetBasketballPlayerBaseRequest(String playerId) {
        this.playerId = playerId;
    }
}

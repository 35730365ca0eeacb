/*
 * Requests a basketball player preview within a competition.
 */
package com.pelrorex.app.bean.request.player.basketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballPlayerPreviewRequest extends BaseRequest {

    public String playerId;
    public String competitionId;
}

/*
 * Requests basketball team base data for one team, with needRank set to 1 by default.
 */
package com.pelrorex.app.bean.request.team.baketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballTeamBaseRequest extends BaseRequest {

    public String teamId;
    public Integer needRank = 1;



    public GetBasketballTeamBaseRequest(String teamId ) {
        this.teamId = teamId;
    }


}

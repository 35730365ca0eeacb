/*
 * Requests a basketball team's matches for one season and competition; all three values are given
 * at construction.
 */
package com.pelrorex.app.bean.request.team.baketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballTeamMatchRequest  extends BaseRequest {

    public String teamId ;
    public String seasonId ;
    public String competitionId ;

    public GetBasketballTeamMatchRequest(String teamId, String seasonId, String competitionId) {
        this.teamId = teamId;
        this.seasonId = seasonId;
        this.competitionId = competitionId;
    }
}

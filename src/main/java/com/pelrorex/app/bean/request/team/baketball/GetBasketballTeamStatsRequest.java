/*
 * Requests basketball team statistics for a competition, season and team at an integer scope, all
 * set through the constructor.
 */
package com.pelrorex.app.bean.request.team.baketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballTeamStatsRequest extends BaseRequest {

    public String competitionId  ;
    public String seasonId  ;
    public String teamId  ;
    public int scope  ;

    public GetBasketballTeamStatsRequest(String competitionId, String seasonId, String teamId, int scope) {
        this.competitionId = competitionId;
        this.seasonId = seasonId;
        this.teamId = teamId;
        this.scope = scope;
    }
}

/*
 * Requests basketball standings by competition, season, conference and integer scope.
 */
package com.pelrorex.app.bean.request.team.baketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballTeamStandingRequest  extends BaseRequest {

    public String competitionId ;
    public String seasonId ;
    public String conference ;
    public int scope ;
}

/*
 * Requests team statistics for a competition and season, paged from page 0 with 50 rows per page
 * by default.
 */
package com.pelrorex.app.bean.request.team;

public class GetTeamStatisticRequest  extends GetTeamBaseRequest {

    public String competitionId;
    public String seasonId;
    public int pageNum = 0;
    public int pageSize = 50;

    public GetTeamStatisticRequest(String teamId) {
        super(teamId);
    }

}

/*
 * Holds public filters for a basketball competition match query: competition, stage, season, match
 * kind and team, all null until assigned.
 */
package com.pelrorex.app.bean.request.competition.basketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballCompetitionMatchRequest extends BaseRequest {

    public String competitionId;
    public String stageId;
    public String seasonId;
    public String matchKind;
    public String teamId;
}

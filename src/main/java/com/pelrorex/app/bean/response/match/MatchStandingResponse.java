/*
 * Reuses GetCompetitionStandingResponse's Promotion and Table types for its promotions and tables
 * lists.
 */
package com.pelrorex.app.bean.response.match;

import com.pelrorex.app.bean.response.competition.GetCompetitionStandingResponse;

import java.util.List;

public class MatchStandingResponse {
    public List<GetCompetitionStandingResponse.Promotion> promotions;
    public List<GetCompetitionStandingResponse.Table> tables;
}

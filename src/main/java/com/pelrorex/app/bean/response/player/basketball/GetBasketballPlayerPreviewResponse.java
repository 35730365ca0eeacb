/*
 * Holds a list of current-season statistics items and a single career item. Both share one type
 * that reuses the team statistics bean.
 */
package com.pelrorex.app.bean.response.player.basketball;

import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionTeamStatisticsResponse;

import java.util.List;

public class GetBasketballPlayerPreviewResponse {
    public List<PreviewItem> currentSeasonStats;
    public PreviewItem careerStats;


    /**
     * Adds no fields, so it carries only what the parent bean declares.
     */
    public static class PreviewItem extends GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean {
    }
}

/*
 * Extends the player statistics response and adds a statistics item that builds on the team
 * statistics bean. The item adds match counts and totals and links the row to a player entity.
 */
package com.pelrorex.app.bean.response.team;

import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.response.competition.GetCompetitionPlayerStatisticsResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionTeamStatisticsResponse;

public class GetTeamStatistics2Response extends GetCompetitionPlayerStatisticsResponse {

    /**
     * Inherits the team bean fields and adds integer counts that default to zero, plus a player
     * reference.
     */
    public static class StatisticItem extends GetCompetitionTeamStatisticsResponse.TeamStatisticsBean {
        public int goals;
        public int ballPossession;
        public int shots;
        public int shotOnTargets;
        public int passes;
        public int passesAccuracy;
        public int assists;
        public int redCards;
        public int yellowCars;
        public int matches;
        public int penalty;
        public PlayerEntity player;
    }

}

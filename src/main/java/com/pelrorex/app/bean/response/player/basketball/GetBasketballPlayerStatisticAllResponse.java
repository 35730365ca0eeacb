/*
 * Lists statistics items per season. Each item extends the team statistics bean with a season
 * entity, minutes, court count, personal fouls and three-point accuracy.
 */
package com.pelrorex.app.bean.response.player.basketball;

import com.pelrorex.app.bean.entity.SeasonEntity;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionTeamStatisticsResponse;

import java.util.List;

public class GetBasketballPlayerStatisticAllResponse {

    public List<StatisticItem> stats;


    public static class StatisticItem extends GetBasketballCompetitionTeamStatisticsResponse.TeamStatisticsBean {
        public SeasonEntity season;

        public int minutesPlayed;

        public int court;

        public int personalFouls;

        /**
         * Kept as a String rather than a number, so any arithmetic on it needs parsing first.
         */
        public String threePointsAccuracy;
    }
}

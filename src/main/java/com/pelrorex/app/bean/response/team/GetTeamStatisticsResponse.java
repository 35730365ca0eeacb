/*
 * Lists one statistics row per competition, with a small competition record nested in each row.
 */
package com.pelrorex.app.bean.response.team;

import java.util.List;

public class GetTeamStatisticsResponse {

    public List<StatisticItem> teamStatistics;

    /**
     * Every count is a primitive int, so a missing value reads as zero, not null.
     */
    public static class StatisticItem {
        public SimpleCompetition competition;
        public int matches;
        public int goals;
        public int ballPossession;
        public int shots;
        public int shotOnTargets;
        public int passes;
        public int passesAccuracy;
        public int assists;
        public int redCards;
        public int yellowCars;
        public int penalty;
    }

    /**
     * Holds ids and a logo as Strings, and an int type that defaults to zero.
     */
    public static class SimpleCompetition {
        public String id;
        public String name;
        public String logo;
        public String countryId;
        public String categoryId;
        public int type;
    }
}

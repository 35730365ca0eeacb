/*
 * Lists per-team basketball totals: points, assists, turnovers, steals, blocks, rebound splits and
 * fouls. It also holds made and attempted counts for free throws, two-pointers, field goals and
 * three-pointers, each with a String accuracy, plus a nested team profile.
 */
package com.pelrorex.app.bean.response.match.basketball;

import java.io.Serializable;
import java.util.List;

public class MatchBBTeamStatResponse implements Serializable {

    public List<TeamStatsBean> teamStats;

    public static class TeamStatsBean implements Serializable {
        /**
         * TeamBean types most optional fields as Object, so their values are untyped when read.
         */
        public static class TeamBean implements Serializable {
            public String coachId;
            public String id;
            public String competitionId;
            public String name;
            public String shortName;
            public String logo;
            public String venueId;
            public Object foundationTime;
            public Object website;
            public String multipleName;
            public String conferenceId;
            public Object countryLogo;
            public Object countryId;
            public Object foreignPlayers;
            public Object totalPlayers;
            public Object national;
            public Object marketValue;
            public Object nationalPlayers;
            public Object marketValueCurrency;
        }

        /**
         * All counting stats are ints, so any that are never set read as 0.
         */
        public int points;
        public int assists;
        public int turnovers;
        public int steals;
        public int blocks;
        public int rebounds;
        public int offensiveRebounds;
        public int defensiveRebounds;
        /**
         * Names differ from the player stats: totalFouls here against personalFouls there, and
         * twoPointers and threePointers against twoPoints and threePoints.
         */
        public int totalFouls;//犯规
        public int freeThrowsTotal;//罚球总数
        public int freeThrowsScored;//罚球命中
        public String freeThrowsAccuracy;
        public int twoPointersTotal;//2分球
        public int twoPointersScored;//2分命中
        public String twoPointersAccuracy;
        public int fieldGoalsTotal;//投篮
        public int fieldGoalsScored;//投篮命中
        public String fieldGoalsAccuracy;
        public String threePointersAccuracy;
        public int threePointersScored;//3分命中
        public int threePointersTotal;//3分总数
        public TeamBean team;
    }
}

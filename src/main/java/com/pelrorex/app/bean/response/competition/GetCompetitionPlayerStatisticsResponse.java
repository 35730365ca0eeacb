/*
 * Holds one page of player statistics for a competition: paging fields plus per-player rows with
 * counting stats, a player summary and a team summary. Each row carries a numeric property value
 * next to a ready-made display string.
 */
package com.pelrorex.app.bean.response.competition;

import java.io.Serializable;
import java.util.List;

/**
 * 球员统计
 */
public class GetCompetitionPlayerStatisticsResponse implements Serializable {

    /**
     * Gson keeps these initial values when the reply omits the keys, since the class has a
     * no-argument constructor; a missing pageSize reads as 100 and a missing pageNum as 0.
     */
    public int pageSize = 100;
    public int pageNum = 0;
    public int total;
    public List<PlayerStatisticsBean> playerStatistics;


    public static class PlayerStatisticsBean implements Serializable {

        public int assists;
        public int blockedShots;
        public int clearances;
        public int crosses;
        public int crossesAccuracy;
        public int dispossessed;
        public int dribble;
        public int dribbleSucc;
        public int duels;
        public int duelsWon;
        public int fouls;
        public int goals;
        public int goodHighClaim;
        public int interceptions;
        public int keyPasses;
        public int longBalls;
        public int longBallsAccuracy;

        public int minutesPlayed;
        public int passes;
        public int passesAccuracy;
        public int penalty;
        public String propertyShowValue;
        /**
         * Held as double while the surrounding counters are int, so fractional values survive
         * parsing.
         */
        public double propertyValue;
        public int redCards;
        public int shotOnTargets;
        public int shots;
        public int steals;
        public int tackles;
        public int wasFouled;
        public int yellowCards;
        public PlayerBean player;
        public TeamBean team;
        /**
         * Boxed Double, so it stays null when absent, unlike the int counters, which read as 0.
         */
        public Double scoringFrequencyFiveGoals;

        public int court;
        public int runsOut;
        public int runsOutSucc;
        public int punches;
        public int saves;

        public static class PlayerBean implements Serializable {

            public String id;
            public String logo;
            public String name;
            public String position;

        }

        /**
         * Flat team summary with its own fields rather than a shared entity type, so it has to be
         * changed on its own if the team data gains or renames keys.
         */
        public static class TeamBean implements Serializable {

            public String competitionId;
            public String coachId;
            public String countryId;
            public String countryLogo;
            public int foreignPlayers;
            public int foundationTime;
            public String id;
            public String logo;
            public int marketValue;
            public String marketValueCurrency;
            public String name;
            public String national;
            public int nationalPlayers;
            public String shortName;
            public int totalPlayers;
            public String venueId;
            public String website;
        }
    }
}

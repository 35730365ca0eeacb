/*
 * Collects one match's header data: competition and season ids, time and status, both teams, score
 * lists, aggregate score, kickoff times for each period, remaining seconds, positions and venue.
 * Only nested plain data classes back it, all Serializable.
 */
package com.pelrorex.app.bean.response.match;

import java.io.Serializable;
import java.util.List;

public class MatchHeaderResponse implements Serializable {

    public String competitionId;
    public String seasonId;
    public int matchTime;
    public int statusId;
    public HomeTeamBean homeTeam;
    /**
     * The away team reuses the HomeTeamBean type, so both sides share one field set.
     */
    public HomeTeamBean awayTeam;
    public List<Integer> homeScores;
    public List<Integer> awayScores;
    public String aggScore;
    public CompetitionBean competition;
    public int lineup;
    public int mlive;
    public int homePosition;
    public int awayPosition;
    public int remainSeconds;// 剩余秒数
    public int firstHalfKickOffTime;// 上半场开球时间
    public int secondHalfKickOffTime;// 下半场开球时间
    public int overtimeKickOffTime;// 加时赛开球时间


    /**
     * Venue capacity is a String, not a number.
     */
    public Venue venue;

    public static class Venue implements Serializable {
        public String city;
        public String capacity;
        public String name;
    }

    public static class HomeTeamBean implements Serializable {
        public String id;
        public String coachId;
        public String competitionId;
        public int totalPlayers;
        /**
         * marketValue is an int whose currency is given separately in marketValueCurrency.
         */
        public int marketValue;
        public String marketValueCurrency;
        public int foreignPlayers;
        public int nationalPlayers;
        public String countryLogo;
        public String website;
        public String countryId;
        public String logo;
        public String name;
        public String shortName;
        public String national;
        public int foundationTime;//成立时间
        public String venueId;

    }

    /**
     * CompetitionBean is a separate, smaller competition type local to this class, with an int
     * type code.
     */
    public static class CompetitionBean implements Serializable {
        public String id;
        public String countryId;
        public String categoryId;
        public String logo;
        public String name;
        public String curStageId;
        public int type;


    }
}

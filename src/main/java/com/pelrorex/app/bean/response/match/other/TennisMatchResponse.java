/*
 * Describes one match in a flat object: ids, int match time, status, serving side, bestof, and
 * string scores including extraScores. It also holds a typed venue and nested home team, away
 * team, tournament and unique tournament objects. Every nested class is Serializable.
 */
package com.pelrorex.app.bean.response.match.other;

import java.io.Serializable;

public class TennisMatchResponse implements Serializable {

    /**
     * Venue is typed here with name and id, while the head-to-head match rows keep venue as
     * Object.
     */
    public static class Venue implements Serializable {
        public String name;
        public String id;
    }

    public String id;
    public String seasonId;
    public String uniqueTournamentId;
    public String tournamentId;
    public String homeTeamId;
    public String awayTeamId;
    public int matchTime;
    public String scores;
    /**
     * extraScores exists only here, not in the head-to-head match rows.
     */
    public String extraScores;
    public String homeScore;
    public String awayScore;
    public int servingSide;
    public int statusId;
    public int neutral;
    public int mlive;
    public Object vlive;
    public String venueId;
    public Venue venue;
    public Object matchOdds;
    public int bestof;
    public HomeTeamBean homeTeam;
    public AwayTeamBean awayTeam;
    public Tournament tournament;
    public UniqueTournamentBean uniqueTournament;

    /**
     * The home and away team classes carry identical fields yet are separate types.
     */
    public static class HomeTeamBean implements Serializable {

        /**
         * extra, country, subIds and shortName are untyped Object fields.
         */
        public Object extra;
        public String name;
        public String abbr;
        public Object country;
        public int gender;
        public Object subIds;
        public Object shortName;
        public int type;
        public int national;
        public String countryId;
        public String id;
        public String logo;
    }

    public static class AwayTeamBean implements Serializable {
        public Object extra;
        public String name;
        public String abbr;
        public Object country;
        public int gender;
        public Object subIds;
        public Object shortName;
        public int type;
        public int national;
        public String countryId;
        public String id;
        public String logo;
    }

    public static class Tournament implements Serializable {

        public String name;
        public String id;
        public String logo;
        public String esportsType;//电竞类型
    }

    public static class UniqueTournamentBean implements Serializable {

        public String parentId;
        public Object category;
        public String name;
        public String id;
        public String logo;
        public String categoryId;
    }


}

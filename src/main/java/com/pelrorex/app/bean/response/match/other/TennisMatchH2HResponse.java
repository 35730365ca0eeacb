/*
 * Lists matches, each with ids for season, tournaments and teams, an int match time, status and
 * serving side, string scores, venue and weather. Each also nests home team, away team, tournament
 * and unique tournament objects. All nested classes are Serializable.
 */
package com.pelrorex.app.bean.response.match.other;

import java.io.Serializable;
import java.util.List;

public class TennisMatchH2HResponse implements Serializable {

    public List<MatchesBean> matches;

    public static class MatchesBean implements Serializable {

        public String id;
        public String seasonId;
        public String uniqueTournamentId;
        public String tournamentId;
        public String homeTeamId;
        public String awayTeamId;
        public int matchTime;
        /**
         * scores, homeScore and awayScore are Strings; this class does no parsing.
         */
        public String scores;
        public String homeScore;
        public String awayScore;
        public int servingSide;
        public int statusId;
        public int neutral;
        public int mlive;
        /**
         * vlive, venue and matchOdds are untyped Object fields here, unlike the typed Venue in
         * TennisMatchResponse.
         */
        public Object vlive;
        public String venueId;
        public Object venue;
        public String weather;
        public Object matchOdds;
        public int bestof;
        public HomeTeamBean homeTeam;
        public AwayTeamBean awayTeam;
        public Tournament tournament;
        public UniqueTournamentBean uniqueTournament;

        /**
         * HomeTeamBean and AwayTeamBean declare the same fields but are distinct classes, so
         * neither can be assigned to the other.
         */
        public static class HomeTeamBean implements Serializable {

            public String id;
            public String name;
            public Object shortName;
            public String abbr;
            public int type;
            public int national;
            public int gender;
            public Object country;
            public String countryId;
            public String logo;
            public Object extra;
            public Object subIds;
        }

        /**
         * These nested types are also distinct from the same-named ones in TennisMatchResponse.
         */
        public static class AwayTeamBean implements Serializable {

            public String id;
            public String name;
            public Object shortName;
            public String abbr;
            public int type;
            public int national;
            public int gender;
            public Object country;
            public String countryId;
            public String logo;
            public Object extra;
            public Object subIds;
        }

        public static class Tournament implements Serializable {

            public String id;
            public String name;
            public String esportsType;
            public String logo;
        }


        public static class UniqueTournamentBean implements Serializable {

            public String id;
            public String name;
            public String categoryId;
            public Object category;
            public String parentId;
            public String logo;
        }
    }
}

/*
 * Response bean for a competition's next match. The outer object holds nextMatch, which holds the
 * match id, its start time and a home and an away TeamBean with name, short name and logo. Being
 * Serializable, the beans can be passed as Intent or Bundle extras.
 */
package com.pelrorex.app.bean.response.competition;

import java.io.Serializable;

/**
 * 联赛下一场比赛. nextMatch is null when the competition has no coming match.
 */
public class GetCompetitionNextMatchResponse implements Serializable {

    public NextMatchBean nextMatch;

    public NextMatchBean getNextMatch() {
        return nextMatch;
    }

    public static class NextMatchBean implements Serializable {

        public String id;
        /**
         * Epoch seconds.
         */
        public int matchTime;
        public TeamBean homeTeam;
        public TeamBean awayTeam;

        public String getId() {
            return id;
        }

        /**
         * The value is in seconds, so it must be multiplied by 1000L before use as milliseconds:
         * 1700000000 becomes 1700000000000L. The long literal keeps the product from overflowing
         * int.
         */
        public int getMatchTime() {
            return matchTime;
        }

        public TeamBean getHomeTeam() {
            return homeTeam;
        }

        public TeamBean getAwayTeam() {
            return awayTeam;
        }
    }

    public static class TeamBean implements Serializable {

        public String name;
        public String shortName;
        public String logo;

        public String getLogo() {
            return logo;
        }

        public String getShortName() {
            return shortName;
        }
    }
}

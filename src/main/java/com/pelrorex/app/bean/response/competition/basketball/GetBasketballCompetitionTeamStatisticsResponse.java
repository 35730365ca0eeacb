/*
 * Holds basketball team statistics for a competition, one bean per team with scored and attempted
 * counts, accuracy text, points for and against, a property value and the team entity. Three
 * getters turn the field-goal, three-pointer and free-throw accuracy strings into doubles when
 * called.
 */
package com.pelrorex.app.bean.response.competition.basketball;

import com.pelrorex.app.bean.entity.TeamEntity;

import java.io.Serializable;
import java.util.List;

public class GetBasketballCompetitionTeamStatisticsResponse implements Serializable {

    public List<TeamStatisticsBean> list;

    public static class TeamStatisticsBean implements Serializable {

        public int assists;
        public int blocks;
        public int defensiveRebounds;
        /**
         * Accuracy arrives as text; the getters below give it as a number.
         */
        public String fieldGoalsAccuracy;
        public int fieldGoalsScored;
        public int fieldGoalsTotal;
        public String freeThrowsAccuracy;
        public int freeThrowsScored;
        public int freeThrowsTotal;
        public int matches;
        public int offensiveRebounds;
        //得分
        public int points;
        //被得分
        public int pointsAgainst;
        public double propertyValue;
        public int rebounds;
        public int scope;
        public int steals;
        public String threePointersAccuracy;
        public int threePointersScored;
        public int threePointersTotal;
        public int totalFouls;
        public int twoPointersAccuracy;
        public int twoPointersScored;
        public int twoPointersTotal;
        public int turnovers;
        public TeamEntity team;


        /**
         * Parses on each call: "48.2" gives 48.2, while a null field throws NullPointerException
         * and text such as "48.2%" throws NumberFormatException.
         */
        public double getFieldGoalsAccuracy() {
            return Double.parseDouble(fieldGoalsAccuracy);
        }

        /**
         * Same parsing and failure cases as the field-goal getter.
         */
        public double getThreePointersAccuracy() {
            return Double.parseDouble(threePointersAccuracy);
        }

        /**
         * Same parsing and failure cases, applied to the free-throw text.
         */
        public double getFreeThrowsAccuracy() {
            return Double.parseDouble(freeThrowsAccuracy);
        }
    }
}

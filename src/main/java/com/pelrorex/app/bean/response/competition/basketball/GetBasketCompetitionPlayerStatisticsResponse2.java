/*
 * Holds basketball player statistics for a competition as rows of counting stats, accuracy
 * strings, and player and team entities. Accuracy values arrive as text, and two getters convert
 * field-goal and free-throw accuracy to double when called.
 */
package com.pelrorex.app.bean.response.competition.basketball;

import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;

import java.io.Serializable;
import java.util.List;

public class GetBasketCompetitionPlayerStatisticsResponse2 implements Serializable {


    public List<PlayStatistic> list;


    public static class PlayStatistic {
        public int assists;
        public int blocks;
        public int court;
        public int defensiveRebounds;
        public String fieldGoalsAccuracy;
        public int fieldGoalsScored;
        public int fieldGoalsTotal;
        public int first;
        public String freeThrowsAccuracy;
        public int freeThrowsScored;
        public int freeThrowsTotal;
        public int matches;
        public int minutesPlayed;
        public int offensiveRebounds;
        public int personalFouls;
        public int points;
        public String propertyShowValue;
        public double propertyValue;
        public int rebounds;
        public int scope;
        public int steals;
        public String threePointsAccuracy;
        public int threePointsScored;
        public int threePointsTotal;
        public int turnovers;
        public String twoPointsAccuracy;
        public int twoPointsScored;
        public int twoPointsTotal;
        public PlayerEntity player;
        public TeamEntity team;


        /**
         * Parses the stored text on each call, so "45.5" returns 45.5; a null field throws
         * NullPointerException and non-numeric text throws NumberFormatException.
         */
        public double getFieldGoalsAccuracy() {
            return Double.parseDouble(fieldGoalsAccuracy);
        }

        /**
         * Same parsing and failure cases as the field-goal getter; the three-point and two-point
         * accuracy strings have no getter and stay as text.
         */
        public double getFreeThrowsAccuracy() {
            return Double.parseDouble(freeThrowsAccuracy);
        }
    }
}

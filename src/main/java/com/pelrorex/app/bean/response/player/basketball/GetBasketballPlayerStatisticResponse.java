/*
 * Holds one statistics item for each of three season phases: playoffs, preseason and regular. Each
 * item splits its figures into other, match, rebounds and points groups of public fields.
 */
package com.pelrorex.app.bean.response.player.basketball;

public class GetBasketballPlayerStatisticResponse {

    public StatisticItem playoffs;
    public StatisticItem preseason;
    public StatisticItem regular;

    /**
     * Any of these four groups stays null when not assigned, so check before reading its fields.
     */
    public static class StatisticItem {
        public OtherItem other;
        public PlayerMatch matches;
        public ReboundsItem rebounds;
        public PointsItem points;
    }


    /**
     * court is a nullable Integer, while minutesPlayed defaults to zero.
     */
    public static class PlayerMatch {
        public double minutesPlayed;
        public Integer court;
    }

    public static class OtherItem {
        public double attists;
        public double turnovers;
        public double Steals;
        public double personalFouls;
        public double assists;
        public double blocks;
    }

    /**
     * Holds offensive, defensive and total rebounds as separate doubles.
     */
    public static class ReboundsItem {
        public double offensive;
        public double defensive;
        public double all;
    }

    /**
     * The first three counts can be null. twoPointers and fieldGoals default to zero.
     */
    public static class PointsItem {
        public Integer points;
        public Integer threePointers;
        public Integer freeThrows;
        public double twoPointers;
        public double fieldGoals;
    }

}

/*
 * Holds one set of statistics split into six groups: matches, attacking, passing, defending, other
 * and cards. Each group is a plain nested class with public fields. Integer fields stay null until
 * assigned, while double and int fields default to zero, so readers must null-check the boxed ones
 * before unboxing.
 */
package com.pelrorex.app.bean.response.player;

public class GetPlayerStatisticResponse {

    public PlayerMatch matches;
    public AttackItem attacking;
    public PassItem passes;
    public DefendItem defending;
    public OtherItem other;
    public CardItem cards;

    /**
     * minutesPlayed is a double, while first and court are nullable Integers.
     */
    public static class PlayerMatch {
        public double minutesPlayed;
        public Integer first;
        public Integer court;
    }

    /**
     * The per-game rate goalPerGame is an Integer here, while shotPerGame and goalFrequency are
     * doubles.
     */
    public static class AttackItem {
        public double shotPerGame;
        public Integer goalPerGame;
        public double goalFrequency;
        public Integer goals;
    }

    /**
     * Mixes nullable Integer counts with primitive doubles and an int that read as zero when
     * absent.
     */
    public static class PassItem {
        public Integer longBallsAccuracy;
        public double passes;
        public double assist;
        public int longBalls;
        public double keyPasses;
        public double longBallsAccuracyPerGame;
        public Integer accuracyPasses;
        public double crossesAccuracy;
    }

    public static class DefendItem {
        public double tackles;
        public double interceptions;
        public double clearances;
    }

    /**
     * Only blockedShots and duelsWon can be null. The other fields fall back to zero.
     */
    public static class OtherItem {
        public double fouls;
        public Integer blockedShots;
        public double wasFouled;
        public double offsides;
        public Integer duelsWon;
        public double dribbleSuccPerGame;
        public int dribble;
        public double dribbleSucc;
    }

    /**
     * All three card counts are Integers and can be null, so unboxing them unchecked can throw.
     */
    public static class CardItem {
        public Integer yellowCards;
        public Integer redCards;
        public Integer yellow2RedCards;
    }
}

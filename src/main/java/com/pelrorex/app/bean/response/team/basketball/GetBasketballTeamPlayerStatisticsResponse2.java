/*
 * Repeats the row fields of GetBasketballTeamPlayerStatisticsResponse but exposes them under
 * teamStatistics and with no getters, so callers read the public fields directly. Because neither
 * field has an initializer, propertyValue starts at 0.0 and propertyShowValue starts as null.
 */
package com.pelrorex.app.bean.response.team.basketball;

import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;

public class GetBasketballTeamPlayerStatisticsResponse2 {

    /**
     * Starts null when never assigned; the element type is this file's own nested class, not the
     * one in GetBasketballTeamPlayerStatisticsResponse, so the two lists are not interchangeable.
     */
    public List<GetBasketballTeamPlayerStatisticsResponse2.PlayerStatisticItem> teamStatistics;


    public static class PlayerStatisticItem {

        public Integer scope;
        public Integer matches;
        public Integer first;
        public Integer court;
        public Integer minutesPlayed;
        public Integer points;
        public Integer freeThrowsScored;
        public Integer freeThrowsTotal;
        public String freeThrowsAccuracy;
        public Integer fieldGoalsScored;
        public Integer fieldGoalsTotal;
        public String fieldGoalsAccuracy;
        public Integer twoPointsScored;
        public Integer twoPointsTotal;
        /**
         * An Integer, unlike the other accuracy fields, which are Strings.
         */
        public Integer twoPointsAccuracy;
        public Integer threePointsScored;
        public Integer threePointsTotal;
        public String threePointsAccuracy;
        public Integer offensiveRebounds;
        public Integer defensiveRebounds;
        public Integer rebounds;
        public Integer assists;
        public Integer personalFouls;
        public Integer steals;
        public Integer turnovers;
        public Integer blocks;
        public TeamEntity team;
        public PlayerEntity player;

        public double propertyValue;
        public String propertyShowValue;

    }

}

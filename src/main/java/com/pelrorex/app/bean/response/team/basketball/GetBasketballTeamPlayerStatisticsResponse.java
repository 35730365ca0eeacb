/*
 * Holds a list of per-player basketball statistic rows, each pairing raw counts and accuracy
 * strings with the team and player they belong to. Rows are plain public-field objects. The
 * getters mostly return the fields unchanged; only getCourt and getPoints turn a null into 0. Each
 * row also carries a propertyValue and propertyShowValue pair, starting at 0 and "0", which
 * nothing in this class changes after initialization.
 */
package com.pelrorex.app.bean.response.team.basketball;

import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;

public class GetBasketballTeamPlayerStatisticsResponse {

    /**
     * Starts as null; nothing here creates an empty list, so callers iterating it must check for
     * null first.
     */
    public List<GetBasketballTeamPlayerStatisticsResponse.PlayerStatisticItem> list;

    /**
     * One player's aggregated figures; every count is a boxed Integer, so a missing value stays
     * null rather than becoming 0.
     */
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
         * twoPointsAccuracy is an Integer, while the free-throw, field-goal and three-point
         * accuracy fields are Strings, so one formatter cannot handle all four without conversion.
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

        /**
         * Starts at 0, and its display counterpart at "0", so a row whose pair was never set still
         * yields a number and a non-null string.
         */
        public double propertyValue = 0;
        public String propertyShowValue = "0";


        public PlayerEntity getPlayer() {
            return player;
        }

        public TeamEntity getTeam() {
            return team;
        }

        public Integer getScope() {
            return scope;
        }

        public Integer getMatches() {
            return matches;
        }

        public Integer getFirst() {
            return first;
        }

        /**
         * A missing court count reads as 0, but the return type is still Integer, so the 0 comes
         * back boxed.
         */
        public Integer getCourt() {
            return court == null ? 0 : court;
        }

        public Integer getMinutesPlayed() {
            return minutesPlayed;
        }

        /**
         * Returns a primitive int and maps null to 0, so callers can compare or sum points without
         * a null check; for example, a row with points null reads as 0.
         */
        public int getPoints() {
            return points == null ? 0 : points;
        }

        /**
         * Like the other plain getters below, returns the field as is, including null; unboxing
         * the result into an int throws NullPointerException when the value is absent.
         */
        public Integer getFreeThrowsScored() {
            return freeThrowsScored;
        }

        public Integer getFreeThrowsTotal() {
            return freeThrowsTotal;
        }

        public String getFreeThrowsAccuracy() {
            return freeThrowsAccuracy;
        }

        public String getThreePointsAccuracy() {
            return threePointsAccuracy;
        }

        public String getFieldGoalsAccuracy() {
            return fieldGoalsAccuracy;
        }

        public Integer getTwoPointsScored() {
            return twoPointsScored;
        }

        public Integer getTwoPointsTotal() {
            return twoPointsTotal;
        }

        public Integer getTwoPointsAccuracy() {
            return twoPointsAccuracy;
        }

        public Integer getThreePointsScored() {
            return threePointsScored;
        }

        public Integer getThreePointsTotal() {
            return threePointsTotal;
        }

        public Integer getFieldGoalsScored() {
            return fieldGoalsScored;
        }

        public Integer getFieldGoalsTotal() {
            return fieldGoalsTotal;
        }

        public Integer getRebounds() {
            return rebounds;
        }

        public Integer getDefensiveRebounds() {
            return defensiveRebounds;
        }

        public Integer getOffensiveRebounds() {
            return offensiveRebounds;
        }

        public Integer getAssists() {
            return assists;
        }

        public Integer getTurnovers() {
            return turnovers;
        }

        public Integer getSteals() {
            return steals;
        }

        public Integer getBlocks() {
            return blocks;
        }

        public Integer getPersonalFouls() {
            return personalFouls;
        }

        public double getPropertyValue() {
            return propertyValue;
        }

        public String getPropertyShowValue() {
            return propertyShowValue;
        }
    }

}

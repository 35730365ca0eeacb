/*
 * Holds per-team statistics for a competition, one bean per team with counting totals, a numeric
 * property value with its display string, and the team entity.
 */
package com.pelrorex.app.bean.response.competition;

import com.pelrorex.app.bean.entity.TeamEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 球队统计
 */
public class GetCompetitionTeamStatisticsResponse implements Serializable {

    public List<TeamStatisticsBean> teamStatistics;

    public static class TeamStatisticsBean implements Serializable {

        /**
         * Every counter is a primitive int, so a key missing from the reply reads as 0 rather than
         * null.
         */
        public int assists;
        public int blockedShots;
        public int clearances;
        public int cornerKicks;
        public int crosses;
        public int crossesAccuracy;
        public int fouls;
        public int goals;
        public int goalsAgainst;
        public int interceptions;
        public int keyPasses;
        public int longBallsAccuracy;
        public int matches;
        public int passesAccuracy;
        public int penalty;
        public String propertyShowValue;
        public double propertyValue;
        public int redCards;
        public int shotOnTargets;
        public int shots;
        public int tackles;
        public int wasFouled;
        public int yellowCards;
        public int ballPossession;
        public TeamBean team;

        /**
         * Adds nothing to TeamEntity but the Serializable marker, so all team fields come from
         * TeamEntity.
         */
        public static class TeamBean extends TeamEntity implements Serializable {
        }
    }
}

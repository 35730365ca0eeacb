/*
 * Holds basketball standings as tables, each with a name, scope, stage and group and a list of
 * team rows. Each row holds won and lost counts, points totals and averages, text records, and the
 * team entity with lists for recent, home and away matches.
 */
package com.pelrorex.app.bean.response.competition.basketball;

import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;

/**
 * 篮球积分
 */
public class GetBasketballCompetitionStandingResponse {

    public List<Table> tables;

    public static class Table {

        public String name;
        public int scope;

        public String stageId;
        public String group;
        public List<StandingEntity> standings;
    }

    public static class StandingEntity {
        /**
         * away, home, game_back and last_10 are kept as text, not numbers.
         */
        public String away;
        public String conference;
        /**
         * Averages and won_rate are double so fractions survive; the totals and counts are int.
         */
        public double diff_avg;
        public String division;
        public String game_back;
        public String home;
        public int points;
        public double points_against_avg;
        public int points_agt;
        public double points_avg;
        public int points_for;
        public int position;
        public int streaks;
        public String team_id;
        public String last_10;
        public int lost;
        public int won;
        public double won_rate;

        public TeamEntity team;

        /**
         * Recent results are lists of TeamEntity objects, split into all, home and away matches.
         */
        public List<TeamEntity> lastFiveMatches;
        public List<TeamEntity> lastFiveHomeMatches;
        public List<TeamEntity> lastFiveAwayMatches;
    }
}

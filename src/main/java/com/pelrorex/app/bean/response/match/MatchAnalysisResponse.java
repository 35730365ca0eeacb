/*
 * Lists matches, each with its competition, both teams, status, int match time, an aggregate score
 * string and per-side score lists.
 */
package com.pelrorex.app.bean.response.match;

import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;

public class MatchAnalysisResponse {

    public List<MatchBean> matches;

    public static class MatchBean {
        /**
         * Starts at 0 for each new MatchBean unless assigned later; nothing in this class sets it.
         */
        public int matchResult = 0;

        public String id;
        public int statusId;
        public int matchTime;
        public SimpleCompetitionEntity competition;
        public TeamEntity homeTeam;
        public TeamEntity awayTeam;
        public String aggScore;

        //主客队比分列表
        public List<Integer> homeScores;
        public List<Integer> awayScores;
    }
}

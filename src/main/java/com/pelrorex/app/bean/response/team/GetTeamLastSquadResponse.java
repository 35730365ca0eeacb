/*
 * Holds a squad as player lists grouped under string keys, together with a short summary of one
 * match.
 */
package com.pelrorex.app.bean.response.team;

import com.pelrorex.app.bean.entity.PlayerEntity;

import java.util.List;
import java.util.Map;

public class GetTeamLastSquadResponse {

    public Map<String, List<PlayerEntity>> squad;

    public SimpleMatch match;

    /**
     * Scores are integer lists per side. matchTime is a nullable Integer.
     */
    public static class SimpleMatch {
        public String homeTeamName;
        public String formation;
        public List<Integer> homeScores;
        public List<Integer> awayScores;
        public String awayTeamName;
        public Integer matchTime;
    }

}

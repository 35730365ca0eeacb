/*
 * Holds a timeline: incidents plus both sides' score lists. Each incident has an int type, a
 * string time, a position, the players involved, two assist slots, running scores, substitution
 * players and VAR strings.
 */
package com.pelrorex.app.bean.response.match;

import java.util.List;

public class MatchTimeLineResponse {
    public List<Incident> incidents;
    public List<Integer> homeScores;
    public List<Integer> awayScores;

    public static class Incident {
        public int type;
        public String time;
        public int position;
        public String playerId;
        public String playerName;
        public String assist1Id;
        public String assist1Name;
        public String assist2Id;
        public String assist2Name;
        public int reasonType;
        public int homeScore;
        public int awayScore;
        public String inPlayerId;//替补时 上场球员id
        public String inPlayerName;//替补时 上场球员名称
        public String outPlayerId;//替补时 下场球员id
        public String outPlayerName;//替补时 下场球员名称
        public String varReason;
        public String varResult;
    }
}

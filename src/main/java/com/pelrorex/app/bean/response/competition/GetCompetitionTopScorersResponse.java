/*
 * Lists a competition's top scorers, each row carrying goals, assists, penalties and minutes
 * played with competition and season ids and the team and player entities.
 */
package com.pelrorex.app.bean.response.competition;

import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;

/**
 * 射手
 */
public class GetCompetitionTopScorersResponse {


    public List<Scorer> topScorers;

    public static class Scorer {
        public String competitionId;
        public int assists;

        public int goals;
        public int minutesPlayed;
        public int penalty;

        public String position;

        public String seasonId;
        public TeamEntity team;
        public PlayerEntity player;

        public int court;
    }
}

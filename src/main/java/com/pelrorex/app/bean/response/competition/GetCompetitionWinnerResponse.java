/*
 * Lists a competition's honours, each naming the season, the honour and the winning team entity.
 */
package com.pelrorex.app.bean.response.competition;

import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;

public class GetCompetitionWinnerResponse {


    public List<Honor> honors;

    public static class Honor {

        public String season;
        public String seasonId;
        public TeamEntity team;
        public String honor;
        public String honorId;
    }
}

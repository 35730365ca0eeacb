/*
 * Lists honors, each with an id, name, logo, count and list of seasons.
 */
package com.pelrorex.app.bean.response.team;

import java.util.List;

public class GetTeamRankResponse {

    public List<Honor> honorList;

    public static class Honor {

        public String honorId;
        public String logo;
        public List<String> seasons;
        public int count;
        public String honorName;
    }
}

/*
 * Holds team info counts, the competitions the team plays in, and nested coach and venue records.
 */
package com.pelrorex.app.bean.response.team;

import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

import java.util.List;

public class GetTeamInfoResponse {

    /**
     * These Integers stay null when unset, so unboxing them unchecked can throw.
     */
    public Integer foundationTime;
    public Integer totalPlayers;
    public Integer foreignPlayers;
    public Integer nationalPlayers;
    public List<SimpleCompetitionEntity> competitionList;
    public Coach coach;
    public Venue venue;

    public static class Coach {
        public String name;
        public String id;
        public String country;
        public String logo;
    }

    /**
     * capacity is a String, so comparisons on it are textual unless parsed.
     */
    public static class Venue {
        public String city;
        public String capacity;
        public String name;
    }


}

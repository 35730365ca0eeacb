/*
 * Holds a list of TeamEntity objects, plus a nested TeamEntity subtype declaring its own id, name
 * and logo strings.
 */
package com.pelrorex.app.bean.response.favorite;

import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;

public class GetSubscribeTeamListResponse {
    public List<TeamEntity> subscribeList;

    public static class Item extends TeamEntity {
        public String id;
        public String name;
        public String logo;
    }
}

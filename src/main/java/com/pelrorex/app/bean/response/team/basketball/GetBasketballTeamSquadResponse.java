/*
 * Carries a team's coach and its player list; the coach can be converted into a PlayerEntity and
 * passed wherever one is expected.
 */
package com.pelrorex.app.bean.response.team.basketball;

import com.pelrorex.app.bean.entity.CountryEntity;
import com.pelrorex.app.bean.entity.PlayerEntity;

import java.util.List;

public class GetBasketballTeamSquadResponse {

    /**
     * Position group codes are one-letter strings; compare them with equals, not ==.
     */
    static public String GROUP_MID = "M";
    static public String GROUP_FORWARD = "F";
    static public String GROUP_GOAL_KEEPER = "G";
    static public String GROUP_DEFENDER = "D";

    public Coach coach;
    public List<PlayerEntity> squad;

    public static class Coach {

        public String id;
        public String name;
        public String logo;
        public CountryEntity country;

        /**
         * Builds a new PlayerEntity with only id, name and logo; the coach's country is not
         * carried over.
         */
        public PlayerEntity transfer2Player() {
            PlayerEntity entity = new PlayerEntity();
            entity.id = this.id;
            entity.name = this.name;
            entity.logo = logo;
            return entity;
        }
    }
}

/*
 * Holds a squad as player lists grouped under string keys, plus a coach record. Four one-letter
 * group codes are declared as static constants. The coach can be turned into a player entity so it
 * can be shown with the players.
 */
package com.pelrorex.app.bean.response.team;

import com.pelrorex.app.bean.entity.PlayerEntity;

import java.util.List;
import java.util.Map;

public class GetTeamSquadResponse {

    /**
     * Static, not final, strings. Nothing in this class ties them to the squad map keys.
     */
    public static String GROUP_GOAL_KEEPER = "G";
    public static String GROUP_DEFENDER = "D";
    public static String GROUP_MID = "M";
    public static String GROUP_FORWARD = "F";

    public Coach coach;
    public Map<String, List<PlayerEntity>> squad;

    public static class Coach {
        public String id;
        public String name;
        public String logo;

        /**
         * Copies only id, name and logo into a new PlayerEntity. Every other player field keeps
         * its default.
         */
        public PlayerEntity transfer2Player() {
            PlayerEntity player = new PlayerEntity();
            player.id = this.id;
            player.name = this.name;
            player.logo = this.logo;
            return player;
        }
    }
}

/*
 * Holds the best-lineup reply for a competition as Gson reads it: a list of named groups, each
 * holding player entries with ids, position, grid location, rating and the full team and player
 * entities.
 */
package com.pelrorex.app.bean.response.competition;

import com.google.gson.annotations.SerializedName;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;

/**
 * 最佳阵容
 */
public class GetCompetitionBestLineupResponse {
    /**
     * Gson fills this field from either the groups or the details key; if both appear, the one
     * read last wins, and writing uses groups.
     */
    @SerializedName(value = "groups", alternate = {"details"})
    public List<Group> groups;

    public static class Detail {

        public String playerId;
        public String teamId;
        public String position;
        public int locationX;
        public int locationY;
        public int rating;
        public TeamEntity team;
        public PlayerEntity player;
    }

    public static class Group {
        public String name;
        public int updateTime;
        public List<Detail> detail;
    }
}

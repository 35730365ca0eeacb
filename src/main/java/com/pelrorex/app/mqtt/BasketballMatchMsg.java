/*
 * Serializable holder for a basketball match message: a time value plus a nested data object with
 * the match id, status, remaining seconds and statistics. Each team's scores arrive as a JSON
 * array string and become an integer list only when its getter is called.
 */
package com.pelrorex.app.mqtt;

import android.text.TextUtils;

import com.devin.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class BasketballMatchMsg implements Serializable {

    public DataBean data;
    public int time;

    public static class DataBean implements Serializable {

        public String id;
        public Integer matchStatus;
        public int remainSeconds;
        // JSON 数组字符串，由 getHomeScores()/getAwayScores() 解析
        public String homeScores;
        public String awayScores;
        public TeamStatsBean teamStats;
        public List<List<Double>> stats;
        public List<Object> score;
        public boolean fromMqtt;

        /**
         * Returns null, not an empty list, when the string is null or empty. Otherwise the string
         * is parsed again on every call by passing it and the List<Integer> type to
         * GsonUtils.getList, so "[20,18]" is expected to give [20, 18].
         */
        public List<Integer> getHomeScores() {
            if (TextUtils.isEmpty(homeScores)) {
                return null;
            }
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            return GsonUtils.getList(homeScores, type);
        }

        public List<Integer> getAwayScores() {
            if (TextUtils.isEmpty(awayScores)) {
                return null;
            }
            Type type = new TypeToken<List<Integer>>() {
            }.getType();
            return GsonUtils.getList(awayScores, type);
        }

        public static class TeamStatsBean implements Serializable {

            public boolean present;
        }
    }
}

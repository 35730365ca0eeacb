/*
 * Serializable holder for a football match message: a time value plus a nested data object with
 * the match id, kick-off time, status, incidents and statistics. The score strings are private, so
 * callers can read them only through getters that parse the JSON array text into integer lists.
 */
package com.pelrorex.app.mqtt;

import android.text.TextUtils;

import com.devin.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.pelrorex.app.bean.response.match.MatchStatisticsResponse;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

public class FootballMatchMsg implements Serializable {

    public DataDTO data;
    public int time;

    public static class DataDTO implements Serializable {

        public String id;
        public int kickOffTime;
        public Integer matchStatus;
        public List<Object> incidents;
        // JSON 数组字符串，由 getHomeScores()/getAwayScores() 解析
        private String homeScores;
        private String awayScores;
        public List<Object> score;
        public List<MatchStatisticsResponse.Statistics> stats;
        public boolean fromMqtt;

        /**
         * An empty or null string yields null rather than an empty list. Otherwise each call
         * re-parses the stored text with GsonUtils.getList and the List<Integer> type, so callers
         * that need the list repeatedly should keep the result.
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
    }
}

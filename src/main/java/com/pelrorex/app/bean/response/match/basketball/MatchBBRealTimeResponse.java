/*
 * Stores a raw stats string and lazily parses it into a list of lists of doubles.
 */
package com.pelrorex.app.bean.response.match.basketball;

import com.devin.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.List;

public class MatchBBRealTimeResponse implements Serializable {

    private String stats;
    private List<List<Double>> listList;

    public void setStats(String stats) {
        this.stats = stats;
    }

    public List<List<Double>> getListList() {
        // Parses only while the cache is null; once a list is parsed, later setStats calls do not
        // change it.
        if (listList == null) {
            listList = GsonUtils.getList(stats, new TypeToken<List<List<Double>>>() {
            }.getType());
        }
        return listList;
    }
}

/*
 * Adds a logo, names, an online count and a match list to the base competition data. It counts
 * total and live matches lazily and caches each count in a field, where -1 means the count has not
 * been computed yet.
 */
package com.pelrorex.app.bean.entity;

import com.pelrorex.app.util.MatchHelper;

import java.util.List;

public class CompetitionEntity extends SimpleCompetitionEntity {
    public String competitionId;
    public String competitionLogo;
    public String competitionName;
    public String additionalCompetitionName;
    public List<MatchEntity> matches;

    public Integer onlineCount;

    private int totalMatchCount = -1;

    private int liveMatchCount = -1;

    public int getTotalMatchCount() {
        if (totalMatchCount != -1) {
            return totalMatchCount;
        }
        totalMatchCount = matches == null ? 0 : matches.size();
        return totalMatchCount;
    }

    /**
     * The first call fixes the cached value, so later calls return it whatever type they pass.
     */
    public int getLiveMatchCount(String type) {
        if (liveMatchCount != -1) {
            return liveMatchCount;
        }
        liveMatchCount = 0;
        for (MatchEntity matchEntity : matches) {
            if (MatchHelper.isLiveMatch(type, matchEntity.matchStatus)) {
                liveMatchCount++;
            }
        }
        return liveMatchCount;
    }
}

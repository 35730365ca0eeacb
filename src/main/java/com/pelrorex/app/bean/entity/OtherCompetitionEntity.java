/*
 * Groups a tournament or cup with its match list as one list item and caches match counts in
 * fields, where -1 means not yet computed.
 */
package com.pelrorex.app.bean.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.util.OtherBallStatusHelper;

import java.util.List;

public class OtherCompetitionEntity implements MultiItemEntity {

    public Tournament tournament; //联赛
    public UniqueTournament uniqueTournament;//杯赛
    public List<OtherMatchEntity> matches; //赛事列表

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
     * Counts matches whose status OtherBallStatusHelper.isLive accepts for the type, then keeps
     * that result for later calls, even with another type.
     */
    public int getLiveMatchCount(String type) {
        if (liveMatchCount != -1) {
            return liveMatchCount;
        }
        liveMatchCount = 0;
        for (OtherMatchEntity matchEntity : matches) {
            if (OtherBallStatusHelper.isLive(type, matchEntity.matchStatus)) {
                liveMatchCount++;
            }
        }
        return liveMatchCount;
    }


    @Override
    public int getItemType() {
        // Every instance reports item type 1 to a multi-type adapter.
        return 1;
    }
}

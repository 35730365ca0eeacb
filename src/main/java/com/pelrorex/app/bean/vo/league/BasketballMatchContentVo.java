/*
 * Turns a fetched MatchEntity into a row for a multi-type list: createFromParent copies selected
 * match fields into a new instance, and getItemType reports view type 2, so the row renders apart
 * from the type-0 status rows.
 */
package com.pelrorex.app.bean.vo.league;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.MatchEntity;

public class BasketballMatchContentVo extends MatchEntity implements MultiItemEntity {

    public boolean millisFlag;

    /**
     * The copy is plain field-by-field assignment, so object-valued fields stay shared with the
     * source rather than cloned. Any MatchEntity field not named here keeps its default, and
     * millisFlag always starts false. A null entity throws NullPointerException at the first read.
     */
    public static BasketballMatchContentVo createFromParent(MatchEntity entity) {
        BasketballMatchContentVo vo = new BasketballMatchContentVo();
        vo.matchId = entity.matchId;
        vo.matchStatus = entity.matchStatus;
        vo.matchTime = entity.matchTime;
        vo.matchMinutes = entity.matchMinutes;
        vo.homePosition = entity.homePosition;
        vo.awayPosition = entity.awayPosition;
        vo.homeTeam = entity.homeTeam;
        vo.awayTeam = entity.awayTeam;
        vo.homeScores = entity.homeScores;
        vo.awayScores = entity.awayScores;
        vo.calculatedHomeScore = entity.calculatedHomeScore;
        vo.calculatedAwayScore = entity.calculatedAwayScore;
        vo.mlive = entity.mlive;
        vo.vlive = entity.vlive;
        vo.updatedAt = entity.updatedAt;

        vo.matchOdds = entity.matchOdds;

        vo.firstHalfKickOffTime = entity.firstHalfKickOffTime;
        vo.secondHalfKickOffTime = entity.secondHalfKickOffTime;
        vo.overtimeKickOffTime = entity.overtimeKickOffTime;
        vo.timeOfMatch = entity.timeOfMatch;
        vo.remainSeconds = entity.remainSeconds;
        return vo;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}

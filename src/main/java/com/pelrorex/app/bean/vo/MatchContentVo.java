/*
 * Wraps a MatchEntity as a list row of view type 2 and adds one flag, millisFlag.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.MatchEntity;

public class MatchContentVo extends MatchEntity implements MultiItemEntity {

    /**
     * createFromParent does not set this flag, so each new row starts with it false.
     */
    public boolean millisFlag;

    /**
     * Copies identity, status, timing, teams, scores, live flags, odds and period start times
     * field by field. Each copy is a plain assignment, so any object, such as the score holders,
     * ends up shared with bean. Any MatchEntity field not listed here stays at its default on the
     * new row.
     */
    public static MatchContentVo createFromParent(MatchEntity bean) {
        MatchContentVo contentVo = new MatchContentVo();
        contentVo.matchId = bean.matchId;
        contentVo.matchStatus = bean.matchStatus;
        contentVo.matchTime = bean.matchTime;
        contentVo.matchMinutes = bean.matchMinutes;
        contentVo.homePosition = bean.homePosition;
        contentVo.awayPosition = bean.awayPosition;
        contentVo.homeTeam = bean.homeTeam;
        contentVo.awayTeam = bean.awayTeam;
        contentVo.homeScores = bean.homeScores;
        contentVo.awayScores = bean.awayScores;
        contentVo.calculatedHomeScore = bean.calculatedHomeScore;
        contentVo.calculatedAwayScore = bean.calculatedAwayScore;
        contentVo.mlive = bean.mlive;
        contentVo.vlive = bean.vlive;
        contentVo.updatedAt = bean.updatedAt;
        contentVo.matchOdds = bean.matchOdds;
        contentVo.firstHalfKickOffTime = bean.firstHalfKickOffTime;
        contentVo.secondHalfKickOffTime = bean.secondHalfKickOffTime;
        contentVo.overtimeKickOffTime = bean.overtimeKickOffTime;
        contentVo.timeOfMatch = bean.timeOfMatch;
        contentVo.remainSeconds = bean.remainSeconds;
        return contentVo;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}

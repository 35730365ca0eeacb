/*
 * Holds one match as parsed by Gson: ids, teams, status, timing, per-period scores and odds.
 * getMatchOdd picks one odds entry by company id, and the football getters add fixed slots of the
 * score lists. parseMatchVo fills a MatchVo with a date string, summed scores and a status string.
 */
package com.pelrorex.app.bean.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrorex.app.util.BasketballStatusHelper;
import com.pelrorex.app.util.DateTimeHelper;

import java.util.List;

public class MatchEntity {
    /**
     * Gson accepts either "matchId" or "id" as the key here, and likewise "matchStatus" or
     * "statusId" below.
     */
    @SerializedName(value = "matchId", alternate = "id")
    public String matchId;
    public String stageId;
    public SimpleCompetitionEntity competition;
    public int matchTime;
    public Long updatedAt;
    @SerializedName(value = "matchStatus", alternate = "statusId")
    public int matchStatus;
    public Integer vlive;
    public Integer mlive;
    public boolean isFavorite;// 是否关注赛事
    public HomeTeam homeTeam;
    public HomeTeam awayTeam;
    public String homePosition;
    public String awayPosition;

    public String matchMinutes;

    public Integer remainSeconds;

    public List<Integer> homeScores;//主队每节比分
    public List<Integer> awayScores;//客队每节比分
    public Integer groupNum;//组号
    public Integer roundNum;//回合数

    public String timeOfMatch;//全场开始时间

    //足球
    public List<MatchOdd> matchOdds;
    public MatchVo matchVo;

    /**
     * 添加计算后的比分
     */
    public String calculatedHomeScore;
    public String calculatedAwayScore;

    public Integer firstHalfKickOffTime;// 上半场开场时间
    public Integer secondHalfKickOffTime;// 下半场开场时间
    public Integer overtimeKickOffTime;// 加时开场时间

    /**
     * Display values that only parseMatchVo fills in, so this is null until that method runs.
     */
    public static class MatchVo {
        public String dateString;
        public String statusString;
        public int homeScore;
        public int awayScore;
    }

    /**
     * Returns the first entry whose companyId is "2", or null if the list is null or holds no such
     * entry.
     */
    public MatchOdd getMatchOdd() {
        if (matchOdds == null) {
            return null;
        }
        for (MatchOdd matchOdd : matchOdds) {
            if ("2".equals(matchOdd.companyId)) {
                return matchOdd;
            }
        }
        return null;
    }

    public static class MatchOdd extends OddEntity{

    }
    public static class HomeTeam extends TeamEntity {
    }

    public int getFootballHomeScores() {
        // Needs at least seven home entries. For example, home [2,0,0,0,0,0,1] with away slot 5
        // also 0 gives 2 + 1 = 3, while a home slot 5 of 4 gives 4 + 1 = 5.
        if (homeScores == null || homeScores.size() < 7 || awayScores == null) {
            return 0;
        }
        // 双方第 5 位比分都为 0 时改用第 0 位比分
        if (homeScores.get(5) == 0 && awayScores.get(5) == 0) {
            return homeScores.get(0) + homeScores.get(6);
        }
        return homeScores.get(5) + homeScores.get(6);
    }

    public int getFootballAwayScores() {
        // Mirrors the home getter on the away list with the same slot 5 test on both sides, so
        // both totals use the same slot.
        if (awayScores == null || awayScores.size() < 7 || homeScores == null) {
            return 0;
        }

        if (homeScores.get(5) == 0 && awayScores.get(5) == 0) {
            return awayScores.get(0) + awayScores.get(6);
        }
        return awayScores.get(5) + awayScores.get(6);

    }


    /**
     * Adds every entry, so an empty list gives 0.
     */
    public int getBasketballScores(List<Integer> scores){
        int total = 0;
        for (Integer i : scores) {
            total += i;
        }
        return total;
    }

    /**
     * 解析bean
     */
    public void parseMatchVo() {
        matchVo = new MatchVo();
        matchVo.dateString = DateTimeHelper.getDateMdString(matchTime);
        matchVo.homeScore = this.getBasketballScores(homeScores);
        matchVo.awayScore = this.getBasketballScores(awayScores);
        matchVo.statusString = BasketballStatusHelper.getStatuString(this);

    }
}

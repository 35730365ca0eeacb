package com.pelrorex.app.bean.entity;

import java.util.List;

/**
 * One standings row. Overall, home and away figures are separate fields. Any int missing from the
 * JSON reads as 0, the same as a real zero.
 */
public class RankRowEntity {


    /**
     * Kept as a String, so the no-rule value is the text "0", not a number.
     */
    public String promotionId; //积分规则id 0没有积分规则
    public int position;   //排名
    public int total; //总场数
    public int won; //赢
    public int draw; //平
    public int loss;//输
    public int goals;//进球数
    public String note;//排名颜色注释: null为无背景色 None为白色  Red为红色 Orange为橘色Yellow为黄色 Blue为蓝色 Green为绿色 CupSemi为杯赛rank=2，CupIcon为杯赛rank=1
    public int points;//积分
    public TeamEntity team;
    public String teamId;//队伍ID
    public int deductPoints;//罚分
    public int goalsAgainst;//失球数
    public int goalDiff;//净胜球
    public int homePosition;//主场排名
    public int homeTotal;//主场场数
    public int homeWon;//主场胜
    public int homeDraw;//主场和
    public int homeLoss;//主场负
    public int homeGoals;//主场进球数
    public int homeGoalsAgainst;//主场失球数
    public int homeGoalDiff;//主场净胜球
    public int homePoints;//主场积分
    public int awayPosition;//客场排名
    public int awayTotal;//客场场数
    public int awayWon;//客场胜
    public int awayDraw;//客场和
    public int awayLoss;//客场负
    public int awayGoals;//客场进球数
    public int awayGoalsAgainst;//客场失球数
    public int awayGoalDiff;//客场净胜球
    public int awayPoints;//客场积分
    public int updatedAt;//时间
    /**
     * The last-five lists are untyped, so Gson yields maps or primitives for their entries.
     */
    public List<Object> lastFiveHomeMatches;//主场近5场
    public List<Object> lastFiveAwayMatches;//客场近5场
    public List<Object> lastFiveMatches;//总近5场
}

/*
 * Plain data holder for one season, with a helper that shortens its name.
 */
package com.pelrorex.app.bean.entity;

//赛季信息
public class SeasonEntity {
    public String id;//赛季ID
    public String competitionId;//联赛ID
    public String year;//赛季名称
    public int startTime;//开始时间
    public int endTime;//结束时间
    public int isCurrent;//是否当前赛季,0否,1是
    public Integer hasTable;  //积分排名数据标记。0：不存在，1：存在
    public Integer hasTeamStats; //球队统计数据标记。0：不存在，1：存在
    public Integer hasPlayerStats;  //球员统计数据标记。0：不存在，1：存在

    /**
     * For a name with a dash and at least nine characters, substring(2,5) keeps the third to fifth
     * characters and substring(7) the rest, so a YYYY-YYYY range becomes YY-YY; anything else,
     * null included, is returned unchanged.
     */
    public String getShortYear() {
        if (year != null && year.contains("-") && year.length() >= 9) {
            String endYear = year.substring(7);
            return year.substring(2, 5) + endYear;
        }
        return year;
    }
}

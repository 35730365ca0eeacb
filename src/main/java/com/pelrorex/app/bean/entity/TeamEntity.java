package com.pelrorex.app.bean.entity;

/**
 * Base of OtherMatchEntity.HomeTeam, which is used for both sides of a match. Any int missing from
 * the JSON reads as 0, so a missing gender (1 or 2) shows as 0.
 */
public class TeamEntity {
    public String id;//球队ID
    public String name;//球队名称
    public String shortName;//球队短名称
    public String logo;//球队图标
    public String abbr;//球队缩写
    public int type;//球队级别，0:默认,5:国家队,7:青年队,8:替补,9:预备队	.
    public String conferenceId;//分区ID
    public String countryId;//国家ID
    public CountryEntity country;//国家区域
    public int foundationTime;//球队成立时间
    public int totalPlayers;//球队当前球员总数
    public int foreignPlayers;//外籍球员数
    public int nationalPlayers;//国家队球员数
    public int marketValue;//球队身价
    public String marketValueCurrency;//身价货币单位
    public String countryLogo;//logo

    /**
     * Untyped; Gson yields a map, list or primitive depending on the JSON.
     */
    public Object extra;//球队额外信息
    public Object subIds;//所属附属球队ID
    public String coachId;//主教练ID
    public String coachName;//主教练名称
    public String venueId;//主场ID
    public String website;//球队官网
    public String national;//国籍
    public String competitionId;//联赛ID
    public int gender;//1 男， 2 女

    /**
     * Local flag, false by default.
     */
    public boolean isFavorite = false;
}

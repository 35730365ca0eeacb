/*
 * Holds a short summary of one competition as parsed by Gson, with its seasons, country, category
 * and match list nested inside.
 */
package com.pelrorex.app.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//联赛简要信息
public class SimpleCompetitionEntity {
    public String id;//联赛ID
    public String name;//联赛名称
    /**
     * Gson accepts icon or logo here, and curStageId or stageId for the stage field below.
     */
    @SerializedName(value = "icon", alternate = {"logo"})
    public String icon;//赛事LOGO
    public String categoryId;//赛事地区ID
    public String countryId;//国家ID
    public int type;//赛事类型
    public List<SeasonEntity> seasons;//赛事季度信息
    @SerializedName(value = "curStageId", alternate = {"stageId"})
    public String curStageId;//当前阶段ID
    public boolean isFavorite = false;
    public CountryEntity country;
    public CountryEntity category;
    public List<MatchEntity> matchList;
}

/*
 * Holds one player as parsed by Gson, with nested country, incident and position types. The rank
 * getters hand back "0" in place of null, so callers always receive a string, and isFavorite
 * starts false.
 */
package com.pelrorex.app.bean.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

//球员信息
public class PlayerEntity {
    public String id;//球员ID
    public String name;//球员名称
    public String teamId;//球队ID
    public String logo;
    public String nationalLogo;//国家/地区 球队logo
    public String shortName;//球员简称
    public String position;//球员位置
    public String captain;//是否队长
    public String shirtNumber;//球员号码

    /**
     * Gson fills this from either a countryDto or a country key.
     */
    @SerializedName(value = "countryDto", alternate = {"country"})
    public CountryEntity countryDto;//国家
    public Integer age;//球员年龄
    public Integer birthday;//出生日期
    public Integer height;//球员升高
    public Integer weight;//体重
    public Integer preferredFoot;//惯用脚 ：6001:左脚    6000:右脚
    public String positions;//positons , // 球员位置 W后卫；F前锋；C中锋；G后卫
    public String teamName;//虚拟球队名字
    public String rating;//球员评分(0-100)
    public Long marketValue;//球员身价
    public String marketValueCurrency;
    public Integer contractUntil;//合同到期时间
    public Integer salary;//合同薪资年收入
    public String points;//得分(NBA使用)
    public String assists;//助攻(NBA使用)
    public String rebounds;//篮板(NBA使用)
    public String blocks;//盖帽(NBA使用)
    public String steals;//抢断(NBA使用)
    public String per;//PER值(NBA使用)
    public String pointPerGame;//场均得分(NBA使用)
    public String pointPerGameRank;//场均得分排名(NBA使用)
    public String reboundsPerGame;//场均篮板(NBA使用)
    public String reboundsPerGameRank;//场均篮板排名(NBA使用)
    public String assistsPerGame;//场均助攻(NBA使用)
    public String assistsPerGameRank;//场均助攻排名(NBA使用)
    public String blocksRank;//盖帽排名(NBA使用)
    public String stealsRank;//抢断排名(NBA使用)
    public String characteristics;//球员特征
    public int x;//球员x坐标
    public int y;//球员y坐标
    public int first;//首发

    public String drafted;
    public String nationality;
    public String countryId;
    public List<List<Integer>> parsedAbility;//球员能力
    /**
     * Each string key maps to a list of minute and type pairs.
     */
    public Map<String, List<IncidentValue>> incidents;//身上的换人红黄牌数据

    public boolean isFavorite = false;


    public List<List<List<Integer>>> parsedCharacteristics;
    public String ability;
    public String national;
    public String multipleName;

    /**
     * One incident on the player: the minute it happened and its type code.
     */
    public static class IncidentValue {
        public int minute;
        public  int type;
    }

    /**
     * Only null turns into "0"; an empty string passes through unchanged. The other rank getters
     * below follow the same rule.
     */
    public String getPointPerGameRank() {
        return pointPerGameRank == null ? "0" : pointPerGameRank;
    }

    public String getReboundsPerGameRank() {
        return reboundsPerGameRank == null ? "0" : reboundsPerGameRank;
    }

    public String getAssistsPerGameRank() {
        return assistsPerGameRank == null ? "0" : assistsPerGameRank;
    }

    public String getStealsRank() {
        return stealsRank == null ? "0" :stealsRank;
    }

    /**
     * Same null-to-"0" rule as the other rank getters, written as an if.
     */
    public String getBlocksRank() {
        if (blocksRank == null) {
            return "0";
        }
        return blocksRank;
    }

    public ParsedLocation parsedPositions;

    /**
     * One main position plus a list of secondary positions.
     */
    public static class ParsedLocation {
        public String mainLocation;
        public List<String> secondaryLocations;
    }
}

/*
 * Lists per-player basketball box-score rows. Each row has player and team ids, minutes, points,
 * shooting counts with string accuracies, rebounds, assists, turnovers, steals, blocks, fouls,
 * plus-minus and a nested player profile.
 */
package com.pelrorex.app.bean.response.match.basketball;

import java.io.Serializable;
import java.util.List;

public class MatchBBPlayerStatResponse implements Serializable {

    public List<AllBean> all;

    public static class AllBean implements Serializable {
        /**
         * PlayerBean is the player profile; countryDto and multipleName are untyped Object fields.
         */
        public static class PlayerBean implements Serializable{
            public int age;
            public String city;
            public Object countryDto;
            public int leagueCareerAge;
            public Object multipleName;
            public String school;
            public String shortName;
            public String teamId;
            public int weight;
            public String drafted;
            public String id;
            public String logo;
            public String name;
            public String position;
            public int salary;
            public int shirtNumber;//队服编号
            public int birthday;
            public int height;
        }

        /**
         * Both ids also exist as fields inside player.
         */
        public String playerId;
        public String teamId;
        /**
         * whetherToPlay, onTheField and isSubstitute are Strings, not booleans.
         */
        public String whetherToPlay;
        public int minutesPlayed;
        public int points;//总得分
        public int fieldGoalsScored;//投篮命中
        public int fieldGoalsTotal;//投篮总数
        /**
         * Accuracy fields are Strings; nothing here computes them from the int counts.
         */
        public String fieldGoalsAccuracy;//投篮命中率

        public int twoPointsScored;//2分命中
        public int twoPointsTotal;//2分总数
        public String twoPointsAccuracy;//2分命中率

        public int threePointsScored;//3分命中
        public int threePointsTotal;//3分总数
        public String threePointsAccuracy;//3分命中率

        public int defensiveRebounds;//防守篮板
        public int offensiveRebounds;//进攻篮板
        public int assists;//助攻
        public int turnovers;//失误
        public int steals;//抢断
        public int blocks;//盖帽
        /**
         * rebounds is a separate field; nothing here sums the offensive and defensive counts into
         * it.
         */
        public int rebounds;//篮板
        public int freeThrowsScored;//罚球命中
        public int freeThrowsTotal;//罚球总数
        public String freeThrowsAccuracy;//罚球命中率
        public int personalFouls;//犯规
        public int plusValue;//正负值
        public String onTheField;
        public String isSubstitute;
        public PlayerBean player;
    }
}

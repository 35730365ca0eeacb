/*
 * Holds a competition's standings: promotion markers, plus one or more tables, each tied to a
 * stage, group number and conference and holding rank rows.
 */
package com.pelrorex.app.bean.response.competition;

import com.pelrorex.app.bean.entity.RankRowEntity;

import java.util.List;

/**
 * 积分
 */
public class GetCompetitionStandingResponse {

    public List<Promotion> promotions;
    public List<Table> tables;

    public static class Table {

        public String stageId;
        public int group;
        public String id;
        public String conference;
        public List<RankRowEntity> rows;
    }

    public static class Promotion {

        public String name;
        /**
         * Colour is kept as the string sent, not parsed into a colour value.
         */
        public String color;
        public String id;
    }
}

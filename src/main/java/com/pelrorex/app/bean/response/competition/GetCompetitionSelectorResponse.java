/*
 * Describes the current stage and round of a competition and lists its stages; RoundVo is a
 * separate holder pairing a match list with a stage, a name and group and round numbers.
 */
package com.pelrorex.app.bean.response.competition;

import com.pelrorex.app.bean.entity.MatchEntity;

import java.util.List;

public class GetCompetitionSelectorResponse {

    public String curStageId;
    public int curRound;
    public List<Stage> stages;
    public int type;

    /**
     * 阶段
     */
    public static class Stage {

        public String id;
        public String seasonId;
        public String name;
        public int mode;
        /**
         * Boxed Integers stay null when the reply omits them, so check before unboxing.
         */
        public Integer order;
        public Integer groupCount;
        public Integer roundCount;
    }


    /**
     * 每轮场次
     */
    public static class RoundVo {
        public List<MatchEntity> matchList;
        public Stage stage;

        //判断是否显示阶段信息
        public boolean isStage;
        public String name;
        public boolean isGroup;
        public int roundNum;
        public int groupNum;
    }

}

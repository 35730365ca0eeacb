/*
 * Describes a basketball competition's selector: the current kind and stage, plus every kind with
 * its stages and a match list.
 */
package com.pelrorex.app.bean.response.competition.basketball;

import com.pelrorex.app.bean.vo.league.BasketballMatchContentVo;

import java.util.List;

public class GetBasketCompetitionSelectorResponse {

    public int curKind;
    public StageEntity curStage;
    public List<KindEntity> kinds;


    /**
     * 季后赛名称
     */
    public static class KindEntity {

        public int kind;
        public String name;
        public List<StageEntity> stages;
        //比赛
        public List<BasketballMatchContentVo> matchList = null;
    }


    /**
     * 属于那个季后赛的
     */
    public static class StageEntity {

        public int groupCount;
        public String id;
        public int mode;
        public String name;
        public int order;
        /**
         * Text here, while order and groupCount are int.
         */
        public String roundCount;
        public String seasonId;
    }
}

/*
 * Wraps a CompetitionEntity, including its matches, as a list row of view type 3.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.CompetitionEntity;

public class HomeContentContentVo extends CompetitionEntity implements MultiItemEntity {

    /**
     * Copies the competition's identity, names, region, online count, match list and stage by
     * plain assignment, so the matches object is shared with bean, not copied. Unlike
     * MatchLeagueVo.createFromParent, this factory does carry matches.
     */
    public static HomeContentContentVo createFromParent(CompetitionEntity bean) {
        HomeContentContentVo contentContentVo = new HomeContentContentVo();
        contentContentVo.competitionId = bean.competitionId;
        contentContentVo.competitionName = bean.competitionName;
        contentContentVo.type = bean.type;
        contentContentVo.additionalCompetitionName = bean.additionalCompetitionName;
        contentContentVo.country = bean.country;
        contentContentVo.category = bean.category;
        contentContentVo.onlineCount = bean.onlineCount;
        contentContentVo.matches = bean.matches;
        contentContentVo.curStageId = bean.curStageId;
        return contentContentVo;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}

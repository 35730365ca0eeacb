/*
 * Wraps competition data as a list row of view type 1, built either from a CompetitionEntity or
 * from a SimpleCompetitionEntity.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

public class MatchLeagueVo extends CompetitionEntity implements MultiItemEntity {


    /**
     * Copies competition identity, names, region, online count and stage, but not matches, so the
     * new row's match data stays at its default.
     */
    public static MatchLeagueVo createFromParent(CompetitionEntity bean) {
        MatchLeagueVo leagueVo = new MatchLeagueVo();
        leagueVo.competitionId = bean.competitionId;
        leagueVo.competitionName = bean.competitionName;
        leagueVo.type = bean.type;
        leagueVo.additionalCompetitionName = bean.additionalCompetitionName;
        leagueVo.country = bean.country;
        leagueVo.category = bean.category;
        leagueVo.onlineCount = bean.onlineCount;
        leagueVo.curStageId = bean.curStageId;
        return leagueVo;
    }

    /**
     * Fills a different set of fields: id, name and icon instead of competitionId and
     * competitionName. It also carries matchList and seasons by reference, so code reading the row
     * must know which factory built it.
     */
    public static MatchLeagueVo createFromParentSimple(SimpleCompetitionEntity bean) {
        MatchLeagueVo leagueVo = new MatchLeagueVo();
        leagueVo.id = bean.id;
        leagueVo.name = bean.name;
        leagueVo.icon = bean.icon;
        leagueVo.country = bean.country;
        leagueVo.category = bean.category;
        leagueVo.curStageId = bean.curStageId;
        leagueVo.matchList = bean.matchList;
        leagueVo.type = bean.type;
        leagueVo.seasons = bean.seasons;
        return leagueVo;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}

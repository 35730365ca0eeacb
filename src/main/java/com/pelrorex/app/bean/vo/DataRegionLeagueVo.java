/*
 * Wraps a SimpleCompetitionEntity as a list row of view type 0; DataRegionVo keeps these rows in
 * its leagueVoList.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

public class DataRegionLeagueVo extends SimpleCompetitionEntity implements MultiItemEntity {

    /**
     * Copies only id, name, icon, type and curStageId; country and category are not carried over,
     * unlike in DataLeagueVo.createFromParent.
     */
    public static DataRegionLeagueVo createFromParent(SimpleCompetitionEntity bean) {
        DataRegionLeagueVo regionLeagueVo = new DataRegionLeagueVo();
        regionLeagueVo.id = bean.id;
        regionLeagueVo.name = bean.name;
        regionLeagueVo.icon = bean.icon;
        regionLeagueVo.type = bean.type;
        regionLeagueVo.curStageId = bean.curStageId;
        return regionLeagueVo;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}

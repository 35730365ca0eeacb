/*
 * Wraps a SimpleCompetitionEntity as a list row of view type 2, copying the parent's identity,
 * display and stage fields into a new instance.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

public class DataLeagueVo extends SimpleCompetitionEntity implements MultiItemEntity {

    /**
     * Makes a shallow copy: object fields such as country and category are shared with bean, not
     * cloned. A null bean throws NullPointerException.
     */
    public static DataLeagueVo createFromParent(SimpleCompetitionEntity bean) {
        DataLeagueVo dataLeagueVo = new DataLeagueVo();
        dataLeagueVo.id = bean.id;
        dataLeagueVo.name = bean.name;
        dataLeagueVo.icon = bean.icon;
        dataLeagueVo.type = bean.type;
        dataLeagueVo.country = bean.country;
        dataLeagueVo.category = bean.category;
        dataLeagueVo.curStageId = bean.curStageId;
        return dataLeagueVo;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}

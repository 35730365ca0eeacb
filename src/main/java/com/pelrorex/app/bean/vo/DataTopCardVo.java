/*
 * Wraps a SimpleCompetitionEntity as a list row of view type 0.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

public class DataTopCardVo extends SimpleCompetitionEntity implements MultiItemEntity {

    /**
     * Copies only id, name, icon and type; curStageId, country and category are left unset on the
     * new row.
     */
    public static DataTopCardVo createFromParent(SimpleCompetitionEntity bean) {
        DataTopCardVo topCardVo = new DataTopCardVo();
        topCardVo.id = bean.id;
        topCardVo.name = bean.name;
        topCardVo.icon = bean.icon;
        topCardVo.type = bean.type;
        return topCardVo;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}

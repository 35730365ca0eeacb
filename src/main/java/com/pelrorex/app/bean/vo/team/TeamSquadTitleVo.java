/*
 * A title-only row for a multi-type list that always reports view type 0 to the adapter.
 */
package com.pelrorex.app.bean.vo.team;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class TeamSquadTitleVo implements MultiItemEntity {

    public String title;

    public TeamSquadTitleVo(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}

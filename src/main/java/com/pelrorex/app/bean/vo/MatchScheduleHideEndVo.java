/*
 * A list row with no fields that only reports view type 7.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchScheduleHideEndVo implements MultiItemEntity {


    @Override
    public int getItemType() {
        return 7;
    }
}

/*
 * A list row with no fields that only reports view type 6.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchSheduleShowEndVo implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 6;
    }
}

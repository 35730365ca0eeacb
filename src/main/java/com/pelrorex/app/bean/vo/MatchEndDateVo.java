/*
 * A list row with no fields that only reports view type 5.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchEndDateVo implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 5;
    }
}

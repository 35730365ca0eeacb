/*
 * A list row with no fields that only reports view type 4.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MatchHideEndVo implements MultiItemEntity {


    @Override
    public int getItemType() {
        return 4;
    }
}

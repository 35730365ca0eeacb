/*
 * A list row with no fields that reports view type 0 and carries no data.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FavoriteTitleVo implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}

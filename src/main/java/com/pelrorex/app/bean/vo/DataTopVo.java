/*
 * A row with no fields whose only behaviour is reporting view type 0.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DataTopVo implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 0;
    }
}

/*
 * An AdEntity placed in a multi-type list as view type 8, with no fields of its own.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.AdEntity;

public class MatchAdVo extends AdEntity implements MultiItemEntity {
    @Override
    public int getItemType() {
        return 8;
    }
}

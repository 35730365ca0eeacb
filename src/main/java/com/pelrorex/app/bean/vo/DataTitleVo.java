/*
 * A list row of view type 1 that carries only a title string, which stays null if null is passed
 * in.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DataTitleVo implements MultiItemEntity {

    public String title;

    public DataTitleVo(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}

/*
 * A list row of view type 0 carrying one title, which is set only through the constructor.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

//筛选时间的状态
public class MatchStatusVo implements MultiItemEntity {

    public MatchStatusVo(String title) {
        this.title = title;
    }

    public String title;

    @Override
    public int getItemType() {
        return 0;
    }
}

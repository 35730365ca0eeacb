/*
 * A list row of view type 0 holding a total count and a live count.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeContentTitleSortVo implements MultiItemEntity {

    public int totalCount;
    public int liveCount;

    public HomeContentTitleSortVo(int totalCount, int liveCount) {
        this.totalCount = totalCount;
        this.liveCount = liveCount;
    }

    /**
     * Leaves both counts at 0.
     */
    public HomeContentTitleSortVo() {
    }

    @Override
    public int getItemType() {
        return 0;
    }
}

/*
 * A list row of view type 2 holding a title and a favourite flag.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HomeContentTitle2Vo implements MultiItemEntity {

    public String title;
    /**
     * The constructor does not set this flag, so it starts false.
     */
    public boolean isFavorite;

    public HomeContentTitle2Vo(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}

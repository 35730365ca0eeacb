/*
 * Title row of item type 0 for the left basketball statistic list, carrying only its title text.
 */
package com.pelrorex.app.ui.player.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BasketballPlayerLeftTitleVo implements MultiItemEntity {
    public String title;
    public BasketballPlayerLeftTitleVo(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}

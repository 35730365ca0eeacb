/*
 * Header row of item type 0 for the right basketball statistic list, holding a list of strings
 * rather than one title.
 */
package com.pelrorex.app.ui.player.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class BasketballPlayerRightTitleVo implements MultiItemEntity {
    public List<String> stringList;
    public BasketballPlayerRightTitleVo(List<String> stringList) {
        this.stringList = stringList;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}

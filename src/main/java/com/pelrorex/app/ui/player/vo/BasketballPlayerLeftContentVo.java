/*
 * Wraps a basketball statistic item as a content row of item type 1 in a multi-type list,
 * alongside BasketballPlayerLeftTitleVo rows of type 0.
 */
package com.pelrorex.app.ui.player.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.pelrorex.app.bean.response.player.basketball.GetBasketballPlayerStatisticAllResponse;

public class BasketballPlayerLeftContentVo extends GetBasketballPlayerStatisticAllResponse.StatisticItem
        implements MultiItemEntity {
    public String title;
    /**
     * Gson turns the item into JSON and parses it back as this subclass; title is set only if that
     * JSON has a matching key.
     */
    public static BasketballPlayerLeftContentVo create(GetBasketballPlayerStatisticAllResponse.StatisticItem item) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(item), BasketballPlayerLeftContentVo.class);
    }
    @Override
    public int getItemType() {
        return 1;
    }
}

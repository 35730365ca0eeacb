/*
 * Adds a title string to inherited competition data for a multi-type list row; getItemType returns
 * 0, the same view type FootballMatchStatusVo reports.
 */
package com.pelrorex.app.bean.vo.league;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.CompetitionEntity;

public class BasketballMatchStatusVo extends CompetitionEntity implements MultiItemEntity {

    public BasketballMatchStatusVo(String title) {
        this.title = title;
    }
    public BasketballMatchStatusVo() {
    }
    public String title;

    @Override
    public int getItemType() {
        return 0;
    }
}

package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.OtherCompetitionEntity;

public class HomeOtherContentContentVo extends OtherCompetitionEntity implements MultiItemEntity {

    /**
     * Copies only uniqueTournament and matches; both references are shared with bean.
     */
    public static HomeOtherContentContentVo createFromParent(OtherCompetitionEntity bean) {

        HomeOtherContentContentVo otherContentContentVo = new HomeOtherContentContentVo();
        otherContentContentVo.uniqueTournament = bean.uniqueTournament;
        otherContentContentVo.matches = bean.matches;
        return otherContentContentVo;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}

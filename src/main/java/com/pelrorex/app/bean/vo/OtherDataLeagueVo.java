/*
 * Wraps a UniqueTournament as a list row of view type 2.
 */
package com.pelrorex.app.bean.vo;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.pelrorex.app.bean.entity.UniqueTournament;

public class OtherDataLeagueVo extends UniqueTournament implements MultiItemEntity {

    /**
     * Copies bean by serializing it to JSON and reading it back as this subclass. Every field Gson
     * handles is carried over, nested objects become new instances, and transient fields are lost.
     */
    public static OtherDataLeagueVo createFromParent(UniqueTournament bean) {
        Gson gson = new Gson();
        String content = gson.toJson(bean);
        OtherDataLeagueVo leagueVo = gson.fromJson(content, OtherDataLeagueVo.class);
        return leagueVo;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}

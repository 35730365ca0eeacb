/*
 * A competition-based row for a multi-type list that holds a title and its own list of
 * MatchContentVo items; getItemType returns 0, like BasketballMatchStatusVo.
 */
package com.pelrorex.app.bean.vo.league;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.vo.MatchContentVo;

import java.util.List;

public class FootballMatchStatusVo extends CompetitionEntity implements MultiItemEntity {

    public FootballMatchStatusVo(String title) {
        this.title = title;
    }
    public FootballMatchStatusVo() {
    }
    public String title;
    /**
     * Neither constructor sets this list, so it stays null until a caller assigns it.
     */
    public List<MatchContentVo> matchVoList;

    @Override
    public int getItemType() {
        return 0;
    }
}

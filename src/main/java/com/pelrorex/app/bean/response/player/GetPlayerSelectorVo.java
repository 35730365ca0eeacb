/*
 * Lists selector entries that are competition entities extended with their own list of seasons.
 */
package com.pelrorex.app.bean.response.player;

import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.entity.SeasonEntity;

import java.util.List;

public class GetPlayerSelectorVo {

    public List<SelectorItem> seasonList;

    /**
     * Inherits all competition fields and adds only the seasons.
     */
    public static class SelectorItem extends CompetitionEntity {
        public List<SeasonEntity> seasons;
    }
}

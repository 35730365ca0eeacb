/*
 * Lists selector entries, each naming a competition, its logo and the seasons available for it.
 */
package com.pelrorex.app.bean.response.player;

import com.pelrorex.app.bean.entity.SeasonEntity;

import java.util.List;

public class GetPlayerSelectorResponse {

    public List<SelectorItem> seasonList;

    public static class SelectorItem {
        public String competitionName;
        public String competitionLogo;
        public List<SeasonEntity> seasons;
    }
}

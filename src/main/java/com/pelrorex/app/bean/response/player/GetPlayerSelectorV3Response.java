/*
 * Lists years. Each year holds wrappers that pair a competition entity with a team entity, one
 * wrapper per statistics entry.
 */
package com.pelrorex.app.bean.response.player;

import com.pelrorex.app.bean.entity.CompetitionEntity;
import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;

public class GetPlayerSelectorV3Response {

    public List<SelectorItem> seasonYears;

    public static class SelectorItem {
        public String year;
        public List<CompetitionWrapper> statistics;
    }

    /**
     * Pairs a competition with the team it relates to for that year.
     */
    public static class CompetitionWrapper {
        public CompetitionEntity competition;
        public TeamEntity team;
    }
}

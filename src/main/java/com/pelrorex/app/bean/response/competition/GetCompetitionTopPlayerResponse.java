/*
 * Lists a competition's most valuable players, each row flattening player and team details into
 * plain string and int fields.
 */
package com.pelrorex.app.bean.response.competition;

import java.util.List;

/**
 * 身价最高的球员
 */
public class GetCompetitionTopPlayerResponse {
    public List<TopPlayer> topValuablePlayers;

    public static class TopPlayer {

        public String id;
        public String logo;
        /**
         * Primitive int, so a missing value reads as 0; the currency arrives separately as text.
         */
        public int marketValue;
        public String marketValueCurrency;
        public String name;
        public String position;
        public String shortName;
        public String teamId;
        public String teamLogo;
        public String teamName;
    }
}

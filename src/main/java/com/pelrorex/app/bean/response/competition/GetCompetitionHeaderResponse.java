/*
 * Carries the header data for a competition: the competition with its related teams and divisions,
 * its most valuable player, aggregate player statistics and the season list. The nested beans hold
 * only fields, apart from one getter that replaces a null currency with an empty string. Several
 * team-shaped fields share one club-detail type, and some types extend shared entities without
 * adding fields.
 */
package com.pelrorex.app.bean.response.competition;

import com.pelrorex.app.bean.entity.CountryEntity;
import com.pelrorex.app.bean.entity.SeasonEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 杯赛头信息
 */
public class GetCompetitionHeaderResponse implements Serializable {

    public CompetitionBean competition;
    public MostMarketValuePlayerBean mostMarketValuePlayer;
    public CompetitionPlayerStatsDtoBean competitionPlayerStatsDto;
    public List<SeasonsBean> seasons;


    /**
     * 赛季
     */
    public static class SeasonsBean extends SeasonEntity {

    }

    public static class CompetitionPlayerStatsDtoBean implements Serializable {

        public int totalPlayers;
        public int foreignPlayers;
        public int nationalPlayers;
        public int teamCount;
        /**
         * Boxed Long, so an absent market value stays null instead of reading as 0; check it
         * before unboxing.
         */
        public Long marketValue;
        public String marketValueCurrency;
        public int yellowCards;
        public int redCards;

        /**
         * Returns an empty string when no currency arrived, so the result can be shown or
         * concatenated without a null check; the public field itself can still be null.
         */
        public String getMarketValueCurrency() {
            return marketValueCurrency == null ? "" : marketValueCurrency;
        }
    }


    /**
     * 球队价值最高球员
     */
    public static class MostMarketValuePlayerBean implements Serializable {

        public String id;
        public String logo;
        /**
         * Primitive int here, unlike the Long in the statistics bean, so a missing value reads as
         * 0.
         */
        public int marketValue;
        public String marketValueCurrency;
        public String name;
        public String positions;
        public String shortName;
        public String teamId;
    }


    /**
     * 杯赛
     */
    public static class CompetitionBean implements Serializable {

        public CategoryDtoBean categoryDto;
        public String id;
        public String logo;
        //降级
        public List<LowerDivisionBean> lowerDivision;
        public String name;
        //简称
        public String shortName;
        public int type;
        //卫冕冠军数
        public int titleHolderChampions;
        /**
         * Uses the club-detail type even though the key is country, so that object is read into
         * these club fields plus whatever CountryEntity declares.
         */
        public TitleHolderTeamBean country;
        public List<TitleHolderTeamBean> newComersFromLowerDivision;
        public TitleHolderTeamBean titleHolderTeam;
        public int mostTitleChampions;
        public List<TitleHolderTeamBean> mostTitlesTeams;
        /**
         * Wildcard element type gives Gson no target class, so each element is read as generic
         * maps, lists, strings, numbers or booleans.
         */
        public List<?> newComersFromHigherDivision;
        public List<?> upperDivision;
        public int roundCount;
        public String curSeasonId;
        public int curRound;


        /**
         * 降级
         */
        public static class LowerDivisionBean implements Serializable {

            public String categoryId;
            public String countryId;
            public String id;
            public String logo;
            public String name;
            public int type;
        }

        /**
         * 俱乐部详情
         */
        public static class TitleHolderTeamBean extends CountryEntity implements Serializable {

            public String coachId;
            public String countryId;
            public int foreignPlayers;
            public int foundationTime;
            public int marketValue;
            public String marketValueCurrency;
            public String national;
            public int nationalPlayers;
            public String shortName;
            public int totalPlayers;
            public String website;
            public String venueId;
            public String competitionId;
            public String countryLogo;
        }

        /**
         * Adds no fields; category data is read into whatever CountryEntity declares.
         */
        public static class CategoryDtoBean extends CountryEntity implements  Serializable{
        }
    }
}

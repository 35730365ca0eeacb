/*
 * Groups statistics rows by year. Each year item holds rows that reuse the player statistics bean
 * and add the competition each row belongs to.
 */
package com.pelrorex.app.bean.response.player;

import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.response.competition.GetCompetitionPlayerStatisticsResponse;

import java.util.List;

public class GetPlayerCompetitionStatisticResponse {

    public List<YearItem> seasonYears;

    public static class YearItem {
        public String year;
        public List<StatisticItem> statistics;
    }

    /**
     * Inherits every statistic field from the parent bean and only adds the competition.
     */
    public static class StatisticItem extends GetCompetitionPlayerStatisticsResponse.PlayerStatisticsBean {
        public SimpleCompetitionEntity competition;
    }

}

/*
 * Holds header data for one team: its competition, country and current season, plus market value,
 * squad size, foreign player count, salary, average age and founding time. All of it sits in
 * public fields with no logic.
 */
package com.pelrorex.app.bean.response.team;

import com.pelrorex.app.bean.entity.CountryEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.response.competition.GetCompetitionHeaderResponse;

public class GetTeamHeaderResponse {


    public SimpleCompetitionEntity competition;

    public CountryEntity country;
    public GetCompetitionHeaderResponse.SeasonsBean currentSeason;

    /**
     * A nullable Long, unlike the int fields that default to zero. marketValueCurrency names its
     * unit.
     */
    public Long marketValue;
    public String marketValueCurrency;
    public int playerSalary;
    public int totalPlayers;
    public String name;
    public String logo;
    public int foreignPlayers;
    /**
     * avgAge and foundationTime are Strings here, so numeric use needs parsing.
     */
    public String avgAge;
    public String foundationTime;
    public String countryId;

}

/*
 * Holds the summary figures for a team header: identity, competitions, current season, win-loss
 * record, per-game averages and their ranks. Averages arrive as display strings while most ranks
 * are ints, and no formatting happens here.
 */
package com.pelrorex.app.bean.response.team.basketball;

import com.pelrorex.app.bean.entity.CountryEntity;
import com.pelrorex.app.bean.entity.SeasonEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

import java.util.List;

public class GetTeamBasketballHeaderResponse {

    /**
     * 基本信息
     */
    public String name;
    public String logo;
    public CountryEntity country;

    public List<SimpleCompetitionEntity> competitions;

    public SeasonEntity currentSeason;

    public int playerSalary;

    public String avgAge;
    public String pointPerGame;
    public String reboundsPerGame;
    public String assistPerGame;
    public String fieldGoalsAccuracy;
    public String offensiveRebounds;
    public String pointAllowed;

    /**
     * Primitive ints, so an unset won, lost or position reads as 0 rather than null.
     */
    public int won;
    public int lost;
    public int position;

    public int pointPerGameRank;
    public int reboundsPerGameRank;
    public int assistPerGameRank;
    public int fieldGoalsAccuracyRank;
    public int offensiveReboundsRank;
    /**
     * A String, unlike the int ranks above it.
     */
    public String pointAllowedRank;
}

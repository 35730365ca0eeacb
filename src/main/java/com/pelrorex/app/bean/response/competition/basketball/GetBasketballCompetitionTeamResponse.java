/*
 * Wraps basketball team statistics read directly into a list of TeamEntity objects.
 */
package com.pelrorex.app.bean.response.competition.basketball;

import com.pelrorex.app.bean.entity.TeamEntity;

import java.io.Serializable;
import java.util.List;

public class GetBasketballCompetitionTeamResponse implements Serializable {

    public List<TeamEntity> teamStatistics;
}

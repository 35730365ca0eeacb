/*
 * Holds a lineup: venue name, weather and temperature strings, each side's formation and team, and
 * each side's players grouped under string keys in a map.
 */
package com.pelrorex.app.bean.response.match;

import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;

import java.util.List;
import java.util.Map;

public class MatchLineupResponse {
    public String playGroundName;
    public String weather;
    public String temperature;

    public String homeFormation;
    public String awayFormation;
    public Map<String, List<PlayerEntity>> homeLineup;
    public Map<String, List<PlayerEntity>> awayLineup;
    public TeamEntity homeTeam;
    public TeamEntity awayTeam;
}

/*
 * Carries a list of match entities in one public field.
 */
package com.pelrorex.app.bean.response.team;

import com.pelrorex.app.bean.entity.MatchEntity;

import java.util.List;

public class GetTeamMatchResponse {

    public List<MatchEntity> matchList;
}

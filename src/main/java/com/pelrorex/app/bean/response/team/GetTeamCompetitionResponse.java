/*
 * Carries a list of simple competition entities in one public field.
 */
package com.pelrorex.app.bean.response.team;

import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

import java.util.List;

public class GetTeamCompetitionResponse {

    public List<SimpleCompetitionEntity> competitions;
}

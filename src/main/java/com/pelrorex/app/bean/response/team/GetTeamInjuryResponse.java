/*
 * Carries a list of injured player entities in one public field.
 */
package com.pelrorex.app.bean.response.team;

import com.pelrorex.app.bean.entity.PlayerEntity;

import java.util.List;

public class GetTeamInjuryResponse {

    public List<PlayerEntity> injuryList;
}

/*
 * Carries a list of match entities in one public field.
 */
package com.pelrorex.app.bean.response.player;

import com.pelrorex.app.bean.entity.MatchEntity;

import java.util.List;

public class GetPlayerMatchResponse {

    public List<MatchEntity> matchList;
}

/*
 * Pairs a player entity with a team entity in two public fields.
 */
package com.pelrorex.app.bean.response.player;

import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;

public class GetPlayerHeaderResponse {

    public PlayerEntity player;
    public TeamEntity team;
}

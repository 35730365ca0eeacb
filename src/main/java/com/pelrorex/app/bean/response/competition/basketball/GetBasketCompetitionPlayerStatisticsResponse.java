/*
 * Wraps a list of basketball player statistics read directly into PlayerEntity objects.
 */
package com.pelrorex.app.bean.response.competition.basketball;

import com.pelrorex.app.bean.entity.PlayerEntity;

import java.io.Serializable;
import java.util.List;

public class GetBasketCompetitionPlayerStatisticsResponse implements Serializable {
    public List<PlayerEntity> statsList;
}

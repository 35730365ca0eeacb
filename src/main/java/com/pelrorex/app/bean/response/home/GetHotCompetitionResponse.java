/*
 * Wraps a single competitions list of SimpleCompetitionEntity items, with no logic.
 */
package com.pelrorex.app.bean.response.home;

import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

import java.util.List;

public class GetHotCompetitionResponse {
    public List<SimpleCompetitionEntity> competitions;
}

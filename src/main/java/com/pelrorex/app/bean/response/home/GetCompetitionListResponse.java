/*
 * Wraps a list of CompetitionEntity items and is the parent of the subscribe-list response.
 */
package com.pelrorex.app.bean.response.home;

import com.pelrorex.app.bean.entity.CompetitionEntity;

import java.util.List;

public class GetCompetitionListResponse {
    public List<CompetitionEntity> competitions;
}

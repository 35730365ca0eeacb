/*
 * Carries a list of competition entities in the single public matchGroups field.
 */
package com.pelrorex.app.bean.response.other;

import com.pelrorex.app.bean.entity.OtherCompetitionEntity;

import java.util.List;

public class GetOtherCompetitionListResponse {

    public List<OtherCompetitionEntity> matchGroups;
}

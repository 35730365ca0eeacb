/*
 * Wraps one list of SimpleCompetitionEntity items in the competitions field, with no logic.
 */
package com.pelrorex.app.bean.response.home;

import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;

import java.util.List;

public class GetCompetitionListByCountryResponse {

    public List<SimpleCompetitionEntity> competitions;
}

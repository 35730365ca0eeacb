/*
 * Wraps the list of football matches returned for a competition as MatchEntity objects.
 */
package com.pelrorex.app.bean.response.competition;

import com.pelrorex.app.bean.entity.MatchEntity;

import java.util.List;

public class GetCompetitionResponseMatch {
    public List<MatchEntity> matches;
}

/*
 * Carries a list of tournaments in one public field with no behaviour.
 */
package com.pelrorex.app.bean.response.other;

import com.pelrorex.app.bean.entity.UniqueTournament;

import java.util.List;

public class GetOtherCompetitionListByCountryResponse {

    public List<UniqueTournament> uniqueTournaments;


}

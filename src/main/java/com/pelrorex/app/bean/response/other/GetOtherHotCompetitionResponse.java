/*
 * Carries a list of tournaments in one public field, nothing more.
 */
package com.pelrorex.app.bean.response.other;

import com.pelrorex.app.bean.entity.UniqueTournament;

import java.util.List;

public class GetOtherHotCompetitionResponse {

    public List<UniqueTournament> uniqueTournaments;
}

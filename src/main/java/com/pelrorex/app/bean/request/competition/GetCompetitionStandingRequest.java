/*
 * Request for a competition's standings; type, scope and needMatchHistory are boxed or strings, so
 * they may stay null.
 */
package com.pelrorex.app.bean.request.competition;

import com.lib.common.data.BaseRequest;

public class GetCompetitionStandingRequest extends BaseRequest {
    public String competitionId;
    public String seasonId;
    public Integer type;
    public Integer scope;
    public String needMatchHistory;
}

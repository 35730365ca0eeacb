/*
 * Request carrying only the competition id to look up its winners.
 */
package com.pelrorex.app.bean.request.competition;

import com.lib.common.data.BaseRequest;

public class GetCompetitionWinnerRequest extends BaseRequest {
    public String competitionId;
}

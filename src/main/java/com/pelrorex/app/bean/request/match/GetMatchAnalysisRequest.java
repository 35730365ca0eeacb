/*
 * Queries match analysis for a match and its teams, with a result size.
 */
package com.pelrorex.app.bean.request.match;

import com.lib.common.data.BaseRequest;

public class GetMatchAnalysisRequest extends BaseRequest {

    public String matchId;
    public String teamId;
    public String homeTeamId;
    public String awayTeamId;
    /**
     * size is 10 unless a caller changes it.
     */
    public int size = 10;
}

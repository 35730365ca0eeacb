/*
 * Request for transfers filtered by season, team and year, all as strings.
 */
package com.pelrorex.app.bean.request.competition;

import com.lib.common.data.BaseRequest;

public class GetCompetitionTransferRequest extends BaseRequest {

    public String seasonId;
    public String teamId;
    public String year;
}

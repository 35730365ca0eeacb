/*
 * Request fields identifying a competition and season for its header.
 */
package com.pelrorex.app.bean.request.competition;

import com.lib.common.data.BaseRequest;

public class GetCompetitionHeaderRequest extends BaseRequest {// Competition Detail Header
    public String competitionId;
    public String seasonId;
}

/*
 * Carries a competition id, a season id and an integer scope as public request fields, all left
 * unset until a caller assigns them.
 */
package com.pelrorex.app.bean.request.competition.basketball;

import com.lib.common.data.BaseRequest;

public class GetBasketballCompetitionCommonRequest extends BaseRequest {
    public String competitionId;
    public String seasonId;
    public int scope;

}

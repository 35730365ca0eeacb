/*
 * Holds the team id that the team requests extending this class share.
 */
package com.pelrorex.app.bean.request.team;

import com.lib.common.data.BaseRequest;

public class GetTeamBaseRequest extends BaseRequest {

    public String teamId;

    public GetTeamBaseRequest(String teamId) {
        this.teamId = teamId;
    }
}

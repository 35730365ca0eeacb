/*
 * Requests a team's matches; month and externalType are optional and stay null when a shorter
 * constructor is used.
 */
package com.pelrorex.app.bean.request.team;

public class GetTeamMatchRequest extends GetTeamBaseRequest {

    public String month;
    public String externalType;


    /**
     * Each constructor first passes teamId to the base request, then sets only the extra fields it
     * takes.
     */
    public GetTeamMatchRequest(String teamId) {
        super(teamId);
    }

    public GetTeamMatchRequest(String teamId, String month) {
        super(teamId);
        this.month = month;
    }

    public GetTeamMatchRequest(String teamId, String month, String externalType) {
        super(teamId);
        this.month = month;
        this.externalType = externalType;
    }
}

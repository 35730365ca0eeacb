/*
 * Requests standings for a match; type is boxed, so it can stay null.
 */
package com.pelrorex.app.bean.request.match;

import com.lib.common.data.BaseRequest;

public class GetMatchStandingRequest extends BaseRequest {

    public String matchId;
    public Integer type;



}

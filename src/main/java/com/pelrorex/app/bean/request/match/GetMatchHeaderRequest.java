/*
 * Requests the header data of one match by id.
 */
package com.pelrorex.app.bean.request.match;

import com.lib.common.data.BaseRequest;

public class GetMatchHeaderRequest extends BaseRequest {

    public String matchId;

}

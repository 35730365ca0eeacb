/*
 * Requests odds for the matches whose ids are listed.
 */
package com.pelrorex.app.bean.request.home;

import com.lib.common.data.BaseRequest;

import java.util.List;

public class GetOddsRequest extends BaseRequest {

    public List<String> matchIds;
}

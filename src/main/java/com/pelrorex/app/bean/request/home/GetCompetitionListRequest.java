/*
 * Asks for a competition list by integer list type and a date filter string.
 */
package com.pelrorex.app.bean.request.home;

import com.lib.common.data.BaseRequest;

public class GetCompetitionListRequest extends BaseRequest {

    public int listType;
    public String dateFilter;
}

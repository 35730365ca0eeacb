/*
 * Request for competition statistics by property, paged from page 0 with 100 rows by default.
 */
package com.pelrorex.app.bean.request.competition;

import com.lib.common.data.BaseRequest;

public class GetCompetitionStatisticsRequest extends BaseRequest {
    public String competitionId;
    public String seasonId;
    public int pageNum = 0;
    public int pageSize = 100;
    public String property;
}

/*
 * Request for top scorers, paged from page 0 with 100 rows, ordered by an integer orderBy.
 */
package com.pelrorex.app.bean.request.competition;

import com.lib.common.data.BaseRequest;

public class GetCompetitionTopScorersRequest extends BaseRequest {
    public int pageNum = 0;
    public int pageSize = 100;
    public String competitionId;
    public String seasonId;
    public int orderBy;
}

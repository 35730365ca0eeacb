/*
 * Request for a competition's matches by season, stage, range and kind; matchKind uses
 * CompetitionType codes 0 to 3, and groupNum and roundNum default to 0.
 */
package com.pelrorex.app.bean.request.competition;

import com.lib.common.data.BaseRequest;

public class GetCompetitionMatchRequest extends BaseRequest {
    public String competitionId;
    public String seasonId;
    public String stageId;
    public Integer from;
    public Integer to;
    public Integer matchKind; // 0进行中 1全部赛程 2已安排 3已结束
    public int groupNum;
    public int roundNum;
}

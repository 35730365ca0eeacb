package com.pelrorex.app.bean.enums;

/**
 * Same 0–3 codes as GetCompetitionMatchRequest.matchKind: live, all, scheduled, finished.
 */
public interface CompetitionType {

    int TYPE_LIVE = 0; // 进行中
    int TYPE_ALL = 1; // 全部赛程
    int TYPE_SCHEDULED = 2; // 已安排
    int TYPE_FINISHED = 3; // 已结束
}

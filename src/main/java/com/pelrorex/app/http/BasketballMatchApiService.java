/*
 * Declares three Retrofit POST endpoints for a match's live statistics. Each fills {ballType} in
 * the path from its first argument and sends the same GetMatchHeaderRequest body.
 */
package com.pelrorex.app.http;

import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.basketball.MatchBBPlayerStatResponse;
import com.pelrorex.app.bean.response.match.basketball.MatchBBRealTimeResponse;
import com.pelrorex.app.bean.response.match.basketball.MatchBBTeamStatResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Each method returns an RxJava Observable wrapping HttpRespResult. With Retrofit's RxJava adapter
 * the request is sent per subscription, so subscribing twice makes two calls.
 */
public interface BasketballMatchApiService {

    //    比赛详情-实时数据
    @POST("/v1/{ballType}/match/stats/realtime")
    Observable<HttpRespResult<MatchBBRealTimeResponse>> getMatchRealtime(@Path("ballType") String ballType, @Body GetMatchHeaderRequest request);

    //    比赛详情-实时数据-球员数据
    @POST("/v1/{ballType}/match/stats/player")
    Observable<HttpRespResult<MatchBBPlayerStatResponse>> getMatchPlayerStat(@Path("ballType") String ballType, @Body GetMatchHeaderRequest request);

    //    比赛详情-实时数据-球队数据
    @POST("/v1/{ballType}/match/stats/team")
    Observable<HttpRespResult<MatchBBTeamStatResponse>> getMatchTeamStat(@Path("ballType") String ballType, @Body GetMatchHeaderRequest request);
}

/*
 * Declares Retrofit POST endpoints that fetch one competition's detail data, each under
 * /v1/{ballType}/competition/detail/. Every method takes the ball type, which Retrofit puts into
 * the {ballType} part of the path, and a request bean that is sent as the request body; each
 * returns an Observable of HttpRespResult wrapping that endpoint's response bean. Each path starts
 * with "/", so Retrofit resolves it against the host of the base URL rather than appending it to
 * any path the base URL carries. Several endpoints share GetCompetitionHeaderRequest as their
 * body, and getCompetitionTopPlayer reuses GetCompetitionTransferRequest, so a change to either
 * bean changes what all those endpoints receive. The interface holds no state; its proxy comes
 * from ServiceManager.getCompetitionApiService, which creates it once and caches it.
 */
package com.pelrorex.app.http;

import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionMatchRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionStandingRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionStatisticsRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionTopScorersRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionTransferRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionWinnerRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionBestLineupResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionHeaderResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionNextMatchResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionPlayerStatisticsResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionResponseMatch;
import com.pelrorex.app.bean.response.competition.GetCompetitionResponseMatch2;
import com.pelrorex.app.bean.response.competition.GetCompetitionSelectorResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionStandingResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionTeamStatisticsResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionTopPlayerResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionTopScorersResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionTransferResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionWinnerResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 联赛接口
 */
public interface LeagueApiService {
    /**
     * 赛程
     */
    @POST("/v1/{ballType}/competition/detail/matches")
    Observable<HttpRespResult<GetCompetitionResponseMatch>> getCompetitionDetailMatch(@Path("ballType") String ballType, @Body GetCompetitionMatchRequest request);

    /**
     * Posts to the same path with the same request type as getCompetitionDetailMatch above; only
     * the declared response type differs, so the same reply is parsed into
     * GetCompetitionResponseMatch2 instead of GetCompetitionResponseMatch. With the same ballType
     * and request, both methods send an identical request, and the caller picks one by which bean
     * shape it wants back. Any change to the schedule payload on the server has to be reflected in
     * both beans, or one of the two methods will parse it incompletely.
     */
    @POST("/v1/{ballType}/competition/detail/matches")
    Observable<HttpRespResult<GetCompetitionResponseMatch2>> getCompetitionDetailMatch2(@Path("ballType") String ballType, @Body GetCompetitionMatchRequest request);

    /**
     * 联赛信息
     */
    @POST("/v1/{ballType}/competition/detail/header")
    Observable<HttpRespResult<GetCompetitionHeaderResponse>> getCompetitionHeader(@Path("ballType") String ballType, @Body GetCompetitionHeaderRequest request);

    /**
     * 下一轮
     */
    @POST("/v1/{ballType}/competition/detail/nextMatch")
    Observable<HttpRespResult<GetCompetitionNextMatchResponse>> getCompetitionNextMatch(@Path("ballType") String ballType, @Body GetCompetitionHeaderRequest request);

    /**
     * 联赛选择器
     */
    @POST("/v1/{ballType}/competition/detail/selector")
    Observable<HttpRespResult<GetCompetitionSelectorResponse>> getCompetitionSelector(@Path("ballType") String ballType, @Body GetCompetitionHeaderRequest request);

    /**
     * 排行榜
     */
    @POST("/v1/{ballType}/competition/detail/standings")
    Observable<HttpRespResult<GetCompetitionStandingResponse>> getCompetitionStandings(@Path("ballType") String ballType, @Body GetCompetitionStandingRequest request);

    /**
     * 球员统计
     */
    @POST("/v1/{ballType}/competition/detail/statistics/player")
    Observable<HttpRespResult<GetCompetitionPlayerStatisticsResponse>> getCompetitionStatisticsPlayer(@Path("ballType") String ballType, @Body GetCompetitionStatisticsRequest request);

    /**
     * 球队统计
     */
    @POST("/v1/{ballType}/competition/detail/statistics/team")
    Observable<HttpRespResult<GetCompetitionTeamStatisticsResponse>> getCompetitionStatisticsTeam(@Path("ballType") String ballType, @Body GetCompetitionStatisticsRequest request);

    /**
     * 转会列表
     */
    @POST("/v1/{ballType}/competition/detail/transfers")
    Observable<HttpRespResult<GetCompetitionTransferResponse>> getCompetitionTransfers(@Path("ballType") String ballType, @Body GetCompetitionTransferRequest request);

    /**
     * 最佳阵容
     */
    @POST("/v1/{ballType}/competition/detail/bestLineupDetails")
    Observable<HttpRespResult<GetCompetitionBestLineupResponse>> getCompetitionBestLineup(@Path("ballType") String ballType, @Body GetCompetitionHeaderRequest request);

    /**
     * 射手榜
     */
    @POST("/v1/{ballType}/competition/detail/topScorers")
    Observable<HttpRespResult<GetCompetitionTopScorersResponse>> getCompetitionTopScorers(@Path("ballType") String ballType, @Body GetCompetitionTopScorersRequest request);

    /**
     * 冠军
     */
    @POST("/v1/{ballType}/competition/detail/winners")
    Observable<HttpRespResult<GetCompetitionWinnerResponse>> getCompetitionWinner(@Path("ballType") String ballType, @Body GetCompetitionWinnerRequest request);

    /**
     * 最具价值球员
     */
    @POST("/v1/{ballType}/competition/detail/topValuablePlayers")
    Observable<HttpRespResult<GetCompetitionTopPlayerResponse>> getCompetitionTopPlayer(@Path("ballType") String ballType, @Body GetCompetitionTransferRequest request);

}

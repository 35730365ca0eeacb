/*
 * Declares Retrofit POST endpoints for one team's detail pages. Every method puts the ball type
 * into its path and posts a request bean; most take GetTeamBaseRequest, while getTeamMatch and
 * getTeamStatistics2 take their own beans. All paths but one sit under
 * /v1/{ballType}/team/detail/; getTeamStatistics2 posts to the competition player-statistics path
 * that LeagueApiService.getCompetitionStatisticsPlayer also uses, and parses that reply into
 * GetTeamStatistics2Response, so a change to that endpoint's payload affects both interfaces.
 * ServiceManager.getTeamApiService creates and caches the proxy.
 */
package com.pelrorex.app.http;

import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.request.team.GetTeamMatchRequest;
import com.pelrorex.app.bean.request.team.GetTeamStatisticRequest;
import com.pelrorex.app.bean.response.team.GetTeamCompetitionResponse;
import com.pelrorex.app.bean.response.team.GetTeamHeaderResponse;
import com.pelrorex.app.bean.response.team.GetTeamInfoResponse;
import com.pelrorex.app.bean.response.team.GetTeamInjuryResponse;
import com.pelrorex.app.bean.response.team.GetTeamLastSquadResponse;
import com.pelrorex.app.bean.response.team.GetTeamMatchResponse;
import com.pelrorex.app.bean.response.team.GetTeamRankResponse;
import com.pelrorex.app.bean.response.team.GetTeamSquadResponse;
import com.pelrorex.app.bean.response.team.GetTeamStatistics2Response;
import com.pelrorex.app.bean.response.team.GetTeamStatisticsResponse;
import com.pelrorex.app.bean.response.team.GetTransfersResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * team api
 */

public interface TeamApiService {
    /**
     * 球队信息
     */
    @POST("/v1/{ballType}/team/detail/header")
    Observable<HttpRespResult<GetTeamHeaderResponse>> getTeamHeader(@Path("ballType") String ballType, @Body GetTeamBaseRequest request);

    /**
     * 赛程
     */
    @POST("/v1/{ballType}/team/detail/schedule")
    Observable<HttpRespResult<GetTeamMatchResponse>> getTeamMatch(@Path("ballType") String ballType, @Body GetTeamMatchRequest request);

    /**
     * 伤停
     */
    @POST("/v1/{ballType}/team/detail/injury")
    Observable<HttpRespResult<GetTeamInjuryResponse>> getTeamInjury(@Path("ballType") String ballType, @Body GetTeamBaseRequest request);

    /**
     * 信息
     */
    @POST("/v1/{ballType}/team/detail/detail")
    Observable<HttpRespResult<GetTeamInfoResponse>> getTeamInfo(@Path("ballType") String ballType, @Body GetTeamBaseRequest request);

    /**
     * title
     */
    @POST("/v1/{ballType}/team/detail/titles")
    Observable<HttpRespResult<GetTeamRankResponse>> getTeamRank(@Path("ballType") String ballType, @Body GetTeamBaseRequest request);

    /**
     * competition
     */
    @POST("/v1/{ballType}/team/detail/competitions")
    Observable<HttpRespResult<GetTeamCompetitionResponse>> getCompetitions(@Path("ballType") String ballType, @Body GetTeamBaseRequest request);

    /**
     * statistics
     */
    @POST("/v1/{ballType}/team/detail/newest/statistics")
    Observable<HttpRespResult<GetTeamStatisticsResponse>> getTeamStatistics(@Path("ballType") String ballType, @Body GetTeamBaseRequest request);

    /**
     * lineup
     */
    @POST("/v1/{ballType}/team/detail/lineup")
    Observable<HttpRespResult<GetTeamSquadResponse>> getTeamSquad(@Path("ballType") String ballType, @Body GetTeamBaseRequest request);

    /**
     * Recent transfers use the nested transfers/recent path with the same GetTeamBaseRequest as
     * the other detail calls, so one base request built for a team can drive this call too; the
     * reply is parsed into GetTransfersResponse, a bean separate from the player and competition
     * transfer responses.
     */
    @POST("/v1/{ballType}/team/detail/transfers/recent")
    Observable<HttpRespResult<GetTransfersResponse>> getTransfers(@Path("ballType") String ballType, @Body GetTeamBaseRequest request);

    /**
     * latest lineup
     */
    @POST("/v1/{ballType}/team/detail/lineup/latest")
    Observable<HttpRespResult<GetTeamLastSquadResponse>> getTeamLastSquad(@Path("ballType") String ballType, @Body GetTeamBaseRequest request);

    /**
     * 球队数据统计
     */
    @POST("/v1/{ballType}/competition/detail/statistics/player")
    Observable<HttpRespResult<GetTeamStatistics2Response>> getTeamStatistics2(@Path("ballType") String ballType, @Body GetTeamStatisticRequest request);

}

/*
 * Declares the Retrofit endpoints behind a team's detail screens. Each method is a POST with
 * {ballType} filled from its first argument and the request object as its body. Each returns an
 * RxJava Observable of the HttpRespResult wrapper that performs the call when subscribed. Most
 * routes sit under /v1/{ballType}/team/detail/. getStandings, getTeamStatistics and
 * getTeamPlayerStatistics instead reach competition routes, so a team page reuses the competition
 * standings and statistics endpoints with team-oriented request classes.
 */
package com.pelrorex.app.http;

import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamBaseRequest;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamMatchRequest;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamStandingRequest;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamStatsRequest;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionStandingResponse;
import com.pelrorex.app.bean.response.team.GetTeamInfoResponse;
import com.pelrorex.app.bean.response.team.GetTeamInjuryResponse;
import com.pelrorex.app.bean.response.team.GetTeamLastSquadResponse;
import com.pelrorex.app.bean.response.team.GetTeamMatchResponse;
import com.pelrorex.app.bean.response.team.GetTeamRankResponse;
import com.pelrorex.app.bean.response.team.GetTransfersResponse;
import com.pelrorex.app.bean.response.team.basketball.GetBasketballTeamPlayerStatisticsResponse;
import com.pelrorex.app.bean.response.team.basketball.GetBasketballTeamPlayerStatisticsResponse2;
import com.pelrorex.app.bean.response.team.basketball.GetBasketballTeamSquadResponse;
import com.pelrorex.app.bean.response.team.basketball.GetTeamBasketballHeaderResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getStandings posts to the same /competition/standings path as
 * BasketballLeagueApiService.getCompetitionStandings and parses the same
 * GetBasketballCompetitionStandingResponse; only the request class differs. getTeamStatistics and
 * getTeamPlayerStatistics likewise share paths with the league service's team and player
 * statistics calls but decode into team-specific response types. A change to either server route
 * therefore affects both services. getTeamHeader alone takes GetBasketballTeamBaseRequest and
 * getTeamMatch takes its own match request. getTeamRank, getTransfers, getTeamInjury, getTeamInfo,
 * getTeamLastSquad and getTeamSquad all send GetTeamBaseRequest.
 */
public interface BasketballTeamApiService {

    //    Header
    @POST("/v1/{ballType}/team/detail/header")
    Observable<HttpRespResult<GetTeamBasketballHeaderResponse>> getTeamHeader(@Path("ballType") String ballType,
                                                                              @Body GetBasketballTeamBaseRequest request);


    //    球队详细 Titles
    @POST("/v1/{ballType}/team/detail/titles")
    Observable<HttpRespResult<GetTeamRankResponse>> getTeamRank(@Path("ballType") String ballType,
                                                                @Body GetTeamBaseRequest request);

    //    球队详细 Transfers
    @POST("/v1/{ballType}/team/detail/transfers/recent")
    Observable<HttpRespResult<GetTransfersResponse>> getTransfers(@Path("ballType") String ballType,
                                                                   @Body GetTeamBaseRequest request);

    //    球队详细 Match
    @POST("/v1/{ballType}/team/detail/schedule")
    Observable<HttpRespResult<GetTeamMatchResponse>> getTeamMatch(@Path("ballType") String ballType,
                                                                   @Body GetBasketballTeamMatchRequest request);

    //    球队详细 Injury
    @POST("/v1/{ballType}/team/detail/injury")
    Observable<HttpRespResult<GetTeamInjuryResponse>> getTeamInjury(@Path("ballType") String ballType,
                                                                     @Body GetTeamBaseRequest request);

    //    球队详细 积分排名
    @POST("/v1/{ballType}/competition/standings")
    Observable<HttpRespResult<GetBasketballCompetitionStandingResponse>> getStandings(@Path("ballType") String ballType,
                                                                                      @Body GetBasketballTeamStandingRequest request);

    //    球队信息
    @POST("/v1/{ballType}/team/detail/detail")
    Observable<HttpRespResult<GetTeamInfoResponse>> getTeamInfo(@Path("ballType") String ballType,
                                                                 @Body GetTeamBaseRequest request);

    //    球队名单(签约球员.最近比赛阵容)
    @POST("/v1/{ballType}/team/detail/lineup/latest")
    Observable<HttpRespResult<GetTeamLastSquadResponse>> getTeamLastSquad(@Path("ballType") String ballType,
                                                                           @Body GetTeamBaseRequest request);

    //    球队名单
    @POST("/v1/{ballType}/team/detail/lineup")
    Observable<HttpRespResult<GetBasketballTeamSquadResponse>> getTeamSquad(@Path("ballType") String ballType,
                                                                             @Body GetTeamBaseRequest request);


    //    球队数据--独有参数
    @POST("/v1/{ballType}/competition/stats/team")
    Observable<HttpRespResult<GetBasketballTeamPlayerStatisticsResponse2>> getTeamStatistics(@Path("ballType") String ballType,
                                                                                             @Body GetBasketballTeamStatsRequest request);

    //  球队数据--球员数据
    @POST("/v1/{ballType}/competition/stats/player")
    Observable<HttpRespResult<GetBasketballTeamPlayerStatisticsResponse>> getTeamPlayerStatistics(@Path("ballType") String ballType,
                                                                                                   @Body GetBasketballTeamStatsRequest request);

}

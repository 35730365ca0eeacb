/*
 * Declares the Retrofit endpoints that load a competition's detail data. Each method is a POST
 * whose {ballType} path segment is filled from its first argument, and whose request object is
 * serialized as the body. Each result comes back as an RxJava Observable of the HttpRespResult
 * wrapper. With Retrofit's RxJava adapter, the HTTP call is made when that Observable is
 * subscribed, and again on each new subscription. Every path starts with a slash, so Retrofit
 * resolves it from the host root of the base URL and drops any path segments the base URL carries.
 */
package com.pelrorex.app.http;

import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionCommonRequest;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionMatchRequest;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionPlayerStatisticRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionHeaderResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionResponseMatch;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionPlayerStatisticsResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionPlayerStatisticsResponse2;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionScopeResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionSelectorResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionStandingResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionTeamStatisticsResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getCompetitionTeam and getCompetitionStatisticsTeam post to the same /competition/stats/team
 * path but use different request and response types. The same route is parsed either as a plain
 * List<TeamEntity> or as a GetBasketballCompetitionTeamStatisticsResponse, depending on which
 * method is called. getCompetitionSelector, getCompetitionHeader, getSeasonScope and
 * getCompetitionTeam all send the same GetCompetitionHeaderRequest body. getCompetitionStandings,
 * getCompetitionPlayerStatistic2 and getCompetitionStatisticsTeam share
 * GetBasketballCompetitionCommonRequest. getCompetitionPlayerStatistic alone takes its own
 * player-statistic request and reaches the separate keyplayer route.
 */
public interface BasketballLeagueApiService {

    //    联赛详情-Selector
    @POST("/v1/{ballType}/competition/detail/selector")
    Observable<HttpRespResult<GetBasketCompetitionSelectorResponse>> getCompetitionSelector(@Path("ballType") String ballType,
                                                                                            @Body GetCompetitionHeaderRequest request);

    //    联赛详情-赛事列表
    @POST("/v1/{ballType}/competition/detail/matches")
    Observable<HttpRespResult<GetCompetitionResponseMatch>> getCompetitionDetailMatch(@Path("ballType") String ballType,
                                                                                      @Body GetBasketballCompetitionMatchRequest request);

    //    联赛详情-Header
    @POST("/v1/{ballType}/competition/detail/header")
    Observable<HttpRespResult<GetCompetitionHeaderResponse>> getCompetitionHeader(@Path("ballType") String ballType,
                                                                                  @Body GetCompetitionHeaderRequest request);

    //    联赛详情-积分排名
    @POST("/v1/{ballType}/competition/standings")
    Observable<HttpRespResult<GetBasketballCompetitionStandingResponse>> getCompetitionStandings(@Path("ballType") String ballType,
                                                                                                 @Body GetBasketballCompetitionCommonRequest request);

    //  联赛详情-赛季范围
    @POST("/v1/{ballType}/competition/detail/scope/selector")
    Observable<HttpRespResult<GetBasketCompetitionScopeResponse>> getSeasonScope(@Path("ballType") String ballType,
                                                                                 @Body GetCompetitionHeaderRequest request);

    //    联赛详情-赛季范围--参数接口
    @POST("/v1/{ballType}/competition/stats/team")
    Observable<HttpRespResult<List<TeamEntity>>> getCompetitionTeam(@Path("ballType") String ballType,
                                                                     @Body GetCompetitionHeaderRequest request);

    //    联赛详情-赛季范围--参数接口2
    @POST("/v1/{ballType}/competition/stats/player")
    Observable<HttpRespResult<GetBasketCompetitionPlayerStatisticsResponse2>> getCompetitionPlayerStatistic2(@Path("ballType") String ballType,
                                                                                                              @Body GetBasketballCompetitionCommonRequest request);

    //    联赛详情-球员数据
    @POST("/v1/{ballType}/competition/keyplayer")
    Observable<HttpRespResult<GetBasketCompetitionPlayerStatisticsResponse>> getCompetitionPlayerStatistic(@Path("ballType") String ballType,
                                                                                                            @Body GetBasketballCompetitionPlayerStatisticRequest request);

    //    联赛详情-球队数据
    @POST("/v1/{ballType}/competition/stats/team")
    Observable<HttpRespResult<GetBasketballCompetitionTeamStatisticsResponse>> getCompetitionStatisticsTeam
    (@Path("ballType") String ballType, @Body GetBasketballCompetitionCommonRequest request);
}

/*
 * Declares the Retrofit endpoints for the home screen, the user's followed competitions, players
 * and teams, match following, and display settings. Methods under /v1/common/ take only a body and
 * reach the same route whatever sport is shown. The {ballType} methods substitute their first
 * argument into the path, so the same call reaches a different route per sport. Each call returns
 * an RxJava Observable of the HttpRespResult wrapper, and the request is sent when that Observable
 * is subscribed.
 */
package com.pelrorex.app.http;

import com.lib.common.data.BaseRequest;
import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.entity.DisplayCfg;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.request.favorite.GetSubscribeLeagueListRequest;
import com.pelrorex.app.bean.request.favorite.GetSubscribeListRequest;
import com.pelrorex.app.bean.request.favorite.SubscribeRequest;
import com.pelrorex.app.bean.request.home.GetAdListRequest;
import com.pelrorex.app.bean.request.home.GetCompetitionListByCountryRequest;
import com.pelrorex.app.bean.request.home.GetCompetitionListRequest;
import com.pelrorex.app.bean.response.favorite.GetSubscribeListResponse;
import com.pelrorex.app.bean.response.favorite.SubscribeResponse;
import com.pelrorex.app.bean.response.home.GetAdListResponse;
import com.pelrorex.app.bean.response.home.GetCompetitionListByCountryResponse;
import com.pelrorex.app.bean.response.home.GetCompetitionListResponse;
import com.pelrorex.app.bean.response.home.GetCountryListResponse;
import com.pelrorex.app.bean.response.home.GetHotCompetitionResponse;
import com.pelrorex.app.bean.response.home.GetLiveCountResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Only getHotCompetitionList, getCompetitionList and getCompetitionByCountry add explicit
 * Content-Type and Accept headers of application/json. The other methods send whatever headers the
 * Retrofit client and its converter supply. getSubscribeLeagueList, getSubscribePlayerList and
 * getSubscribeTeamList all post the same GetSubscribeLeagueListRequest body and differ only in
 * path and in the entity type of the returned list. getHotCompetitionList, getCountryList,
 * getBallCount and getOddsDisplay are declared with a BaseRequest body rather than a dedicated
 * request class.
 */
public interface HomeApiService {

    //    获取广告列表
    @POST("/v1/common/ad/load")
    Observable<HttpRespResult<GetAdListResponse>> getAdList(@Body GetAdListRequest request);

    //获取:热门联赛
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v1/{ballType}/competition/hot")
    Observable<HttpRespResult<GetHotCompetitionResponse>> getHotCompetitionList(@Path("ballType") String ballType,
                                                                                @Body BaseRequest request);

    //    获取:国家分类列表
    @POST("/v1/{ballType}/categoryAndCountry/list")
    Observable<HttpRespResult<GetCountryListResponse>> getCountryList(@Path("ballType") String ballType,
                                                                       @Body BaseRequest request);

    //    获取:联赛列表
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v1/{ballType}/competition/list")
    Observable<HttpRespResult<GetCompetitionListResponse>> getCompetitionList(@Path("ballType") String ballType,
                                                                              @Body GetCompetitionListRequest request);

    //    获取: 比赛直播统计
    @POST("/v1/common/match/live/count")
    Observable<HttpRespResult<GetLiveCountResponse>> getBallCount(@Body BaseRequest request);

    //    获取:国家/地区-联赛  获取:全部联赛
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("/v1/{ballType}/competition/query")
    Observable<HttpRespResult<GetCompetitionListByCountryResponse>> getCompetitionByCountry(@Path("ballType") String ballType,
                                                                                            @Body GetCompetitionListByCountryRequest request);

    //   获取用户关注 联赛列表
    @POST("/v1/common/competitions")
    Observable<HttpRespResult<List<SimpleCompetitionEntity>>> getSubscribeLeagueList(@Body GetSubscribeLeagueListRequest request);


    //  获取用户关注 球员列表
    @POST("/v1/common/players")
    Observable<HttpRespResult<List<PlayerEntity>>> getSubscribePlayerList(@Body GetSubscribeLeagueListRequest request);

    //    获取用户关注 球队列表
    @POST("/v1/common/teams")
    Observable<HttpRespResult<List<TeamEntity>>> getSubscribeTeamList(@Body GetSubscribeLeagueListRequest request);


    //    获取比赛关注信息
    @POST("/v1/common/match/subscribe/info")
    Observable<HttpRespResult<GetSubscribeListResponse>> getSubscribeList(@Body GetSubscribeListRequest request);


    //    关注比赛
    @POST("/v1/common/match/subscribe")
    Observable<HttpRespResult<SubscribeResponse>> subscribe(@Body SubscribeRequest request);


    //    获取显示配置
    @POST("/v1/common/displays")
    Observable<HttpRespResult<DisplayCfg>> getOddsDisplay(@Body BaseRequest request);
}

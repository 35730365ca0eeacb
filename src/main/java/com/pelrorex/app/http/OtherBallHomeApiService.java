/*
 * Declares Retrofit POST endpoints that feed a ball type's home listings of countries,
 * competitions and odds. Each method puts the ball type into its path and posts a request bean as
 * the body, returning an Observable of HttpRespResult with that endpoint's response bean. The
 * proxy is created and cached by ServiceManager.getOtherHomeApiService.
 */
package com.pelrorex.app.http;

import com.lib.common.data.BaseRequest;
import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.request.home.GetCompetitionListByCountryRequest;
import com.pelrorex.app.bean.request.home.GetCompetitionListRequest;
import com.pelrorex.app.bean.request.home.GetOddsRequest;
import com.pelrorex.app.bean.response.home.GetCountryListResponse;
import com.pelrorex.app.bean.response.other.GetOddsResponse;
import com.pelrorex.app.bean.response.other.GetOtherCompetitionListByCountryResponse;
import com.pelrorex.app.bean.response.other.GetOtherCompetitionListResponse;
import com.pelrorex.app.bean.response.other.GetOtherHotCompetitionResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The country list and hot-competition calls take the plain BaseRequest, so they send only what
 * that base bean carries; the other three methods require their own request beans.
 */
public interface OtherBallHomeApiService {
    /**
     * 获取国家列表
     */
    @POST("/v1/{ballType}/categoryAndCountry/list")
    Observable<HttpRespResult<GetCountryListResponse>> getCountryList(@Path("ballType") String ballType, @Body BaseRequest request);

    /**
     * 按国家获取联赛列表
     */
    @POST("/v1/{ballType}/uniqueTournament/query")
    Observable<HttpRespResult<GetOtherCompetitionListByCountryResponse>> getCompetitionByCountry(@Path("ballType") String ballType, @Body GetCompetitionListByCountryRequest request);

    /**
     * 获取热门联赛
     */
    @POST("/v1/{ballType}/tournament/hot")
    Observable<HttpRespResult<GetOtherHotCompetitionResponse>> getHotCompetitionList(@Path("ballType") String ballType, @Body BaseRequest request);

    /**
     * 获取联赛列表
     */
    @POST("/v1/{ballType}/competition/list")
    Observable<HttpRespResult<GetOtherCompetitionListResponse>> getCompetitionList(@Path("ballType") String ballType, @Body GetCompetitionListRequest request);

    /**
     * 获取赔率
     */
    @POST("/v1/{ballType}/match/odds/last")
    Observable<HttpRespResult<GetOddsResponse>> getOdds(@Path("ballType") String ballType, @Body GetOddsRequest request);

}

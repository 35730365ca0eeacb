/*
 * Declares Retrofit POST endpoints for one player's detail pages, all under
 * /v1/{ballType}/player/detail/. Most calls take a GetPlayerBaseRequest body, while the statistics
 * and schedule calls use their own request beans. Three methods (getSelectorV3, getStatistics2 and
 * getCompetitionStatistics) post to the same competition/statistics path, and each parses the
 * reply into a different bean, so a change to that payload touches all three. getSelector uses the
 * separate statistics/selectorv2 path. ServiceManager.getPlayerApiService creates and caches the
 * proxy.
 */
package com.pelrorex.app.http;

import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.request.player.GetPlayerMatchRequest;
import com.pelrorex.app.bean.request.player.GetPlayerStatisticRequest;
import com.pelrorex.app.bean.response.player.GetPlayerCompetitionStatisticResponse;
import com.pelrorex.app.bean.response.player.GetPlayerHeaderResponse;
import com.pelrorex.app.bean.response.player.GetPlayerHonorResponse;
import com.pelrorex.app.bean.response.player.GetPlayerMatchResponse;
import com.pelrorex.app.bean.response.player.GetPlayerSelectorResponse;
import com.pelrorex.app.bean.response.player.GetPlayerSelectorV3Response;
import com.pelrorex.app.bean.response.player.GetPlayerStatisticResponse;
import com.pelrorex.app.bean.response.player.GetPlayerStatisticResponse2;
import com.pelrorex.app.bean.response.player.GetPlayerTransferResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 球员接口
 */

public interface PlayerApiService {
    /**
     * 球员数据
     */
    @POST("/v1/{ballType}/player/detail/header")
    Observable<HttpRespResult<GetPlayerHeaderResponse>> getHeader(@Path("ballType") String ballType, @Body GetPlayerBaseRequest request);

    /**
     * 转会信息
     */
    @POST("/v1/{ballType}/player/detail/transfer")
    Observable<HttpRespResult<GetPlayerTransferResponse>> getTransfer(@Path("ballType") String ballType, @Body GetPlayerBaseRequest request);

    /**
     * 荣誉
     */
    @POST("/v1/{ballType}/player/detail/honor")
    Observable<HttpRespResult<GetPlayerHonorResponse>> getHonor(@Path("ballType") String ballType, @Body GetPlayerBaseRequest request);

    /**
     * 选择器
     */
    @POST("/v1/{ballType}/player/detail/statistics/selectorv2")
    Observable<HttpRespResult<GetPlayerSelectorResponse>> getSelector(@Path("ballType") String ballType, @Body GetPlayerBaseRequest request);

    /**
     * 选择器
     */
    @POST("/v1/{ballType}/player/detail/competition/statistics")
    Observable<HttpRespResult<GetPlayerSelectorV3Response>> getSelectorV3(@Path("ballType") String ballType, @Body GetPlayerBaseRequest request);

    /**
     * 统计表
     */
    @POST("/v1/{ballType}/player/detail/statistics")
    Observable<HttpRespResult<GetPlayerStatisticResponse>> getStatistics(@Path("ballType") String ballType, @Body GetPlayerStatisticRequest request);

    /**
     * Unlike getSelectorV3 and getCompetitionStatistics, which post to the same path with
     * GetPlayerBaseRequest, this method sends GetPlayerMatchRequest, the bean getMatch also uses
     * for the schedule, and parses the reply into GetPlayerStatisticResponse2. Swapping the
     * request bean here changes the body that reaches the competition statistics endpoint.
     */
    @POST("/v1/{ballType}/player/detail/competition/statistics")
    Observable<HttpRespResult<GetPlayerStatisticResponse2>> getStatistics2(@Path("ballType") String ballType, @Body GetPlayerMatchRequest request);
    /**
     * 联赛统计
     */
    @POST("/v1/{ballType}/player/detail/competition/statistics")
    Observable<HttpRespResult<GetPlayerCompetitionStatisticResponse>> getCompetitionStatistics(@Path("ballType") String ballType, @Body GetPlayerBaseRequest request);

    /**
     * 赛程
     */
    @POST("/v1/{ballType}/player/detail/schedule")
    Observable<HttpRespResult<GetPlayerMatchResponse>> getMatch(@Path("ballType") String ballType, @Body GetPlayerMatchRequest request);
}

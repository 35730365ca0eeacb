/*
 * Declares the Retrofit endpoints behind a player's detail screens, all under
 * /v1/{ballType}/player/detail/. Every method is a POST: the ballType argument is substituted into
 * the path and the request object is serialized as the body. The reply arrives as an RxJava
 * Observable of the HttpRespResult wrapper, and the call runs when that Observable is subscribed.
 * Because each path begins with a slash, Retrofit resolves it from the host root of the configured
 * base URL.
 */
package com.pelrorex.app.http;

import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.request.player.basketball.GetBasketballMatchRequest;
import com.pelrorex.app.bean.request.player.basketball.GetBasketballPlayerBaseRequest;
import com.pelrorex.app.bean.request.player.basketball.GetBasketballPlayerPreviewRequest;
import com.pelrorex.app.bean.request.player.basketball.GetBasketballPlayerStatisticAllRequest;
import com.pelrorex.app.bean.request.player.basketball.GetBasketballPlayerStatisticRequest;
import com.pelrorex.app.bean.response.player.GetPlayerHonorResponse;
import com.pelrorex.app.bean.response.player.GetPlayerMatchResponse;
import com.pelrorex.app.bean.response.player.GetPlayerSelectorResponse;
import com.pelrorex.app.bean.response.player.basketball.GetBasketPlayerSelectorResponse;
import com.pelrorex.app.bean.response.player.basketball.GetBasketballPlayerHeaderResponse;
import com.pelrorex.app.bean.response.player.basketball.GetBasketballPlayerPreviewResponse;
import com.pelrorex.app.bean.response.player.basketball.GetBasketballPlayerStatisticAllResponse;
import com.pelrorex.app.bean.response.player.basketball.GetBasketballPlayerStatisticResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getSelector and getBasketSelector take the same GetPlayerBaseRequest but hit different paths,
 * detail/selector and detail/app/selector. They also parse different response types, so swapping
 * one for the other changes both the server route and the fields available. getHonor also sends
 * GetPlayerBaseRequest, while header, preview, schedule and the two statistics calls each use
 * their own request class. getStatistics and getStatisticsAll are separate routes,
 * detail/statistics and detail/stats/all, with separate request and response types, and neither
 * delegates to the other.
 */
public interface BasketballPlayerApiService {

    //  球员详细 Header
    @POST("/v1/{ballType}/player/detail/header")
    Observable<HttpRespResult<GetBasketballPlayerHeaderResponse>> getHeader(@Path("ballType") String ballType,
                                                                            @Body GetBasketballPlayerBaseRequest request);

    //  球员详细 Preview 统计
    @POST("/v1/{ballType}/player/detail/stats/preview")
    Observable<HttpRespResult<GetBasketballPlayerPreviewResponse>> getPreview(@Path("ballType") String ballType,
                                                                              @Body GetBasketballPlayerPreviewRequest request);

    //  球员详细 Selector
    @POST("/v1/{ballType}/player/detail/selector")
    Observable<HttpRespResult<GetPlayerSelectorResponse>> getSelector(@Path("ballType") String ballType,
                                                                       @Body GetPlayerBaseRequest request);

    //  球员详细 Honor
    @POST("/v1/{ballType}/player/detail/honor")
    Observable<HttpRespResult<GetPlayerHonorResponse>> getHonor(@Path("ballType") String ballType,
                                                                 @Body GetPlayerBaseRequest request);

    //    球员详细 Schedule
    @POST("/v1/{ballType}/player/detail/schedule")
    Observable<HttpRespResult<GetPlayerMatchResponse>> getMatch(@Path("ballType") String ballType,
                                                                 @Body GetBasketballMatchRequest request);

    //    球员详细 Statistics
    @POST("/v1/{ballType}/player/detail/statistics")
    Observable<HttpRespResult<GetBasketballPlayerStatisticResponse>> getStatistics(@Path("ballType") String ballType,
                                                                                    @Body GetBasketballPlayerStatisticRequest request);

    //    球员 所有详细Statistics
    @POST("/v1/{ballType}/player/detail/stats/all")
    Observable<HttpRespResult<GetBasketballPlayerStatisticAllResponse>> getStatisticsAll(@Path("ballType") String ballType,
                                                                                         @Body GetBasketballPlayerStatisticAllRequest request);


    //  球员详细 App Selector
    @POST("/v1/{ballType}/player/detail/app/selector")
    Observable<HttpRespResult<GetBasketPlayerSelectorResponse>> getBasketSelector(@Path("ballType") String ballType,
                                                                                  @Body GetPlayerBaseRequest request);

}

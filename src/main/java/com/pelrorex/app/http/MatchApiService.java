/*
 * Declares Retrofit POST endpoints for one match's detail data and for its live chat room. Most
 * methods put the ball type into the path and send a request bean as the body; the chat room
 * methods take only a body and post to fixed /v1/chatroom paths, and sendChatMsg leaves its result
 * untyped as Object. The match info path and the three analysis paths (history, recent and future)
 * each appear twice, once parsed into the general response bean and once into a tennis bean, so
 * the caller has to pick the method that matches the sport it shows. The interface keeps no state;
 * ServiceManager.getMatchApiService creates and caches its proxy.
 */
package com.pelrorex.app.http;

import com.lib.http.result.HttpRespResult;
import com.pelrorex.app.bean.request.match.GetMatchAnalysisRequest;
import com.pelrorex.app.bean.request.match.GetMatchChatListRequest;
import com.pelrorex.app.bean.request.match.GetMatchChatUserIdRequest;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.request.match.GetMatchLiveUrlRequest;
import com.pelrorex.app.bean.request.match.GetMatchStandingRequest;
import com.pelrorex.app.bean.request.match.SendMatchChatRequest;
import com.pelrorex.app.bean.response.match.GetMatchChatListResponse;
import com.pelrorex.app.bean.response.match.GetMatchChatUserIdResponse;
import com.pelrorex.app.bean.response.match.MatchAnalysisResponse;
import com.pelrorex.app.bean.response.match.MatchHeaderResponse;
import com.pelrorex.app.bean.response.match.MatchLineupResponse;
import com.pelrorex.app.bean.response.match.MatchLiveUrlResponse;
import com.pelrorex.app.bean.response.match.MatchOddsResponse;
import com.pelrorex.app.bean.response.match.MatchStandingResponse;
import com.pelrorex.app.bean.response.match.MatchStatisticsResponse;
import com.pelrorex.app.bean.response.match.MatchTimeLineResponse;
import com.pelrorex.app.bean.response.match.other.TennisMatchH2HResponse;
import com.pelrorex.app.bean.response.match.other.TennisMatchResponse;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 比赛接口
 */
public interface MatchApiService {
    /**
     * 比赛信息
     */
    @POST("/v1/{ballType}/match/info")
    Observable<HttpRespResult<MatchHeaderResponse>> getMatchHeader(@Path("ballType") String ballType, @Body GetMatchHeaderRequest request);

    /**
     * Uses the same future-match analysis path and request bean as getMatchAnalysisFutureMatch
     * below, but parses the reply into TennisMatchH2HResponse; only the expected response shape
     * separates the two methods.
     */
    @POST("/v1/{ballType}/match/analysis/future")
    Observable<HttpRespResult<TennisMatchH2HResponse>> getTennisMatchAnalysisFutureMatch(@Path("ballType") String ballType, @Body GetMatchAnalysisRequest request);

    /**
     * 比赛信息 网球
     */
    @POST("/v1/{ballType}/match/info")
    Observable<HttpRespResult<TennisMatchResponse>> getTennisMatchHeader(@Path("ballType") String ballType, @Body GetMatchHeaderRequest request);

    /**
     *H2H 网球
     */
    @POST("/v1/{ballType}/match/analysis/history")
    Observable<HttpRespResult<TennisMatchH2HResponse>> getTennisMatchAnalysisLastMatch(@Path("ballType") String ballType, @Body GetMatchAnalysisRequest request);

    /**
     * Recent-form counterpart of getTennisMatchAnalysisLastMatch: same request bean, same
     * TennisMatchH2HResponse type, different path, so one tennis bean has to cover the history,
     * recent and future payloads alike.
     */
    @POST("/v1/{ballType}/match/analysis/recent")
    Observable<HttpRespResult<TennisMatchH2HResponse>> getTennisMatchAnalysisRecent(@Path("ballType") String ballType, @Body GetMatchAnalysisRequest request);

    /**
     * 主客队排名
     */
    @POST("/v1/{ballType}/match/standings")
    Observable<HttpRespResult<MatchStandingResponse>> getMatchStanding(@Path("ballType") String ballType, @Body GetMatchStandingRequest request);

    /**
     *H2H (历史交锋)
     */
    @POST("/v1/{ballType}/match/analysis/history")
    Observable<HttpRespResult<MatchAnalysisResponse>> getMatchAnalysisLastMatch(@Path("ballType") String ballType, @Body GetMatchAnalysisRequest request);

    /**
     * Shares its path with getTennisMatchAnalysisRecent; this variant parses the reply into
     * MatchAnalysisResponse, the same bean used for the general history and future analysis calls.
     */
    @POST("/v1/{ballType}/match/analysis/recent")
    Observable<HttpRespResult<MatchAnalysisResponse>> getMatchAnalysisRecent(@Path("ballType") String ballType, @Body GetMatchAnalysisRequest request);

    /**
     * Takes the same GetMatchAnalysisRequest as the history and recent calls, so one request built
     * for a match can be passed to all three analysis endpoints; each reply is parsed into
     * MatchAnalysisResponse.
     */
    @POST("/v1/{ballType}/match/analysis/future")
    Observable<HttpRespResult<MatchAnalysisResponse>> getMatchAnalysisFutureMatch(@Path("ballType") String ballType, @Body GetMatchAnalysisRequest request);

    /**
     * Timeline 比赛事件
     */
    @POST("/v1/{ballType}/match/timeline")
    Observable<HttpRespResult<MatchTimeLineResponse>> getMatchTimeLine(@Path("ballType") String ballType, @Body GetMatchHeaderRequest request);

    /**
     * 赔率
     */
    @POST("/v1/{ballType}/match/odds")
    Observable<HttpRespResult<MatchOddsResponse>> getMatchOdds(@Path("ballType") String ballType, @Body GetMatchHeaderRequest request);

    /**
     * lineUp 阵容
     */
    @POST("/v1/{ballType}/match/lineup")
    Observable<HttpRespResult<MatchLineupResponse>> getMatchLineup(@Path("ballType") String ballType, @Body GetMatchHeaderRequest request);
    /**
     * 统计
     */
    @POST("/v1/{ballType}/match/statistics")
    Observable<HttpRespResult<MatchStatisticsResponse>> getMatchStatistics(@Path("ballType") String ballType, @Body GetMatchHeaderRequest request);
    /**
     * 直播源地址接口
     */
    @POST("/v1/{ballType}/video/info")
    Observable<HttpRespResult<MatchLiveUrlResponse>> getMatchLiveUrl(@Path("ballType") String ballType, @Body GetMatchLiveUrlRequest request);
    /**
     *实时聊天室 获取用户id
     */
    @POST("/v1/chatroom/login")
    Observable<HttpRespResult<GetMatchChatUserIdResponse>> getUserId(@Body GetMatchChatUserIdRequest request);
    /**
     *实时聊天室 发送消息
     */
    @POST("/v1/chatroom/message/send")
    Observable<HttpRespResult<Object>> sendChatMsg(@Body SendMatchChatRequest request);
    /**
     *实时聊天室 消息列表
     */
    @POST("/v1/chatroom/message/list")
    Observable<HttpRespResult<GetMatchChatListResponse>> getChatMsgList(@Body GetMatchChatListRequest request);
}

/*
 * Gathers team and player statistics requests for league screens, for both football and
 * basketball. Each method sends the inherited ballType and its request to the competition or
 * basketball service from ServiceManager. The result is tied to the activity until DESTROY, then
 * passed through ResultTransformer and DialogTransformer. Basketball player statistics come in two
 * forms: one driven by a player-statistic request and one by the common request, each with its own
 * response type. The team list call is the only one here whose result is a plain List of
 * TeamEntity rather than a response bean.
 */
package com.pelrorex.app.ui.league.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionStatisticsRequest;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionCommonRequest;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionPlayerStatisticRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionPlayerStatisticsResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionTeamStatisticsResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionPlayerStatisticsResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionPlayerStatisticsResponse2;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionTeamStatisticsResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.List;

/**
 * 赛季统计
 */
public class LeagueStatisticViewModel extends BaseViewModel {
    /**
     * 获取球队统计数据 -- 足球
     */
    public Observable<GetCompetitionTeamStatisticsResponse> getCompetitionStatisticsTeam(RxAppCompatActivity rxAppCompat, GetCompetitionStatisticsRequest request) {
        // Shares GetCompetitionStatisticsRequest with the player call below, so the same request
        // object fits both.
        return ServiceManager.getCompetitionApiService().getCompetitionStatisticsTeam(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }

    /**
     * 获取球员统计数据 -- 足球
     */
    public Observable<GetCompetitionPlayerStatisticsResponse> getCompetitionStatisticsPlayer(RxAppCompatActivity rxAppCompat, GetCompetitionStatisticsRequest request) {
        // Differs from the team call only in its endpoint and response type; the lifecycle and
        // transformer chain is identical.
        return ServiceManager.getCompetitionApiService().getCompetitionStatisticsPlayer(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }

    /**
     * 获取球队统计数据 -- 篮球
     */
    public Observable<GetBasketballCompetitionTeamStatisticsResponse> getBasketCompetitionStatisticsTeam(RxAppCompatActivity rxAppCompat, GetBasketballCompetitionCommonRequest request) {
        // Basketball team statistics take the common basketball request instead of the football
        // statistics request, and go to the basketball service.
        return ServiceManager.getBaseketballCompetitionApiService().getCompetitionStatisticsTeam(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }

    /**
     * 获取赛事球队列表 -- 篮球
     */
    public Observable<List<TeamEntity>> getBasketCompetitionStatisticsTeam2(RxAppCompatActivity rxAppCompat, GetCompetitionHeaderRequest request) {
        // Despite the Team2 suffix, this calls the basketball service's competition-team endpoint
        // with a header request and yields the competition's list of teams.
        return ServiceManager.getBaseketballCompetitionApiService().getCompetitionTeam(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }

    /**
     * 获取球员统计数据 -- 篮球
     */
    public Observable<GetBasketCompetitionPlayerStatisticsResponse> getBasketCompetitionStatisticsPlayer(RxAppCompatActivity rxAppCompat, GetBasketballCompetitionPlayerStatisticRequest request) {
        // Needs a GetBasketballCompetitionPlayerStatisticRequest and calls
        // getCompetitionPlayerStatistic; compare the variant below, which takes the common request
        // instead.
        return ServiceManager.getBaseketballCompetitionApiService().getCompetitionPlayerStatistic(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }

    /**
     * 获取球员统计数据 -- 篮球
     */
    public Observable<GetBasketCompetitionPlayerStatisticsResponse2> getBasketCompetitionStatisticsPlayer2(RxAppCompatActivity rxAppCompat, GetBasketballCompetitionCommonRequest request) {
        // Calls the second player-statistic endpoint with the common basketball request, so it can
        // take the same request object as the basketball team statistics call above.
        return ServiceManager.getBaseketballCompetitionApiService().getCompetitionPlayerStatistic2(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }
}

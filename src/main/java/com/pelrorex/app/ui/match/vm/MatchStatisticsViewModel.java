/*
 * Gathers the statistics and analysis requests used by the match statistics screen. Three analysis
 * calls share GetMatchAnalysisRequest and MatchAnalysisResponse and differ only in which match API
 * method they call. Match statistics come from the match API, while player and team statistics
 * come from the basketball match API. Each chain sends the inherited ballType, is bound to the
 * activity's DESTROY event and goes through ResultTransformer. Only getMatchStatistics and
 * getMatchPlayerStat also apply DialogTransformer.
 */
package com.pelrorex.app.ui.match.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.match.GetMatchAnalysisRequest;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchAnalysisResponse;
import com.pelrorex.app.bean.response.match.MatchStatisticsResponse;
import com.pelrorex.app.bean.response.match.basketball.MatchBBPlayerStatResponse;
import com.pelrorex.app.bean.response.match.basketball.MatchBBTeamStatResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class MatchStatisticsViewModel extends BaseViewModel {
    /**
     * Public for callers. None of the methods below read it.
     */
    public String matchId;

    /**
     * The three analysis methods differ only in the service method they call, so a change to the
     * chain shape belongs in all three.
     */
    public Observable<MatchAnalysisResponse> getMatchAnalysisRecent(RxAppCompatActivity activity, GetMatchAnalysisRequest request) {
        return ServiceManager.getMatchApiService().getMatchAnalysisRecent(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    public Observable<MatchAnalysisResponse> getMatchAnalysisLastMatch(RxAppCompatActivity activity, GetMatchAnalysisRequest request) {
        return ServiceManager.getMatchApiService().getMatchAnalysisLastMatch(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    public Observable<MatchAnalysisResponse> getMatchAnalysisFutureMatch(RxAppCompatActivity activity, GetMatchAnalysisRequest request) {
        return ServiceManager.getMatchApiService().getMatchAnalysisFutureMatch(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());

    }

    /**
     * This one uses the match API and applies DialogTransformer. The other team statistics call,
     * getMatchBBStatistics, uses the basketball API without it.
     */
    public Observable<MatchStatisticsResponse> getMatchStatistics(RxAppCompatActivity activity, GetMatchHeaderRequest request) {
        return ServiceManager.getMatchApiService().getMatchStatistics(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    /**
     * Player stats come from the basketball match API and, unlike getMatchBBStatistics, go through
     * DialogTransformer.
     */
    public Observable<MatchBBPlayerStatResponse> getMatchPlayerStat(RxAppCompatActivity activity, GetMatchHeaderRequest request) {
        return ServiceManager.getBasketballMatchApiService().getMatchPlayerStat(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    /**
     * Calls getMatchTeamStat on the basketball service and returns MatchBBTeamStatResponse.
     */
    public Observable<MatchBBTeamStatResponse> getMatchBBStatistics(RxAppCompatActivity activity, GetMatchHeaderRequest request) {
        return ServiceManager.getBasketballMatchApiService().getMatchTeamStat(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
}

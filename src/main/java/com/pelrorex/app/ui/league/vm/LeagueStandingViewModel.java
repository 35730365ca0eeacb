/*
 * Provides standings and top-scorer requests as Observables for league screens. The football calls
 * go through the competition service, and the basketball standings call goes through the
 * basketball service with its common request type. All three pass the inherited ballType and
 * compose the same chain in the same order: a binding to the activity's destroy event, then
 * ResultTransformer, then DialogTransformer.
 */
package com.pelrorex.app.ui.league.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.competition.GetCompetitionStandingRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionTopScorersRequest;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionCommonRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionStandingResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionTopScorersResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionStandingResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class LeagueStandingViewModel extends BaseViewModel {
    /**
     * 获取积分榜数据 -- 足球
     */
    public Observable<GetCompetitionStandingResponse> getCompetitionStandings(RxAppCompatActivity rxAppCompat, GetCompetitionStandingRequest request) {
        // The activity must be an RxAppCompatActivity because bindUntilEvent needs its lifecycle
        // events; the stream ends when the activity emits DESTROY.
        return ServiceManager.getCompetitionApiService().getCompetitionStandings(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }

    /**
     * 获取积分榜数据 -- 篮球
     */
    public Observable<GetBasketballCompetitionStandingResponse> getBasketCompetitionStandings(RxAppCompatActivity rxAppCompat, GetBasketballCompetitionCommonRequest request) {
        // Uses the same chain as the football standings call, but the request and response types
        // come from the basketball package.
        return ServiceManager.getBaseketballCompetitionApiService().getCompetitionStandings(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }

    /**
     * 获取射手榜数据 -- 足球
     */
    public Observable<GetCompetitionTopScorersResponse> getCompetitionTopScorers(RxAppCompatActivity rxAppCompat, GetCompetitionTopScorersRequest request) {
        // Top scorers take their own request type rather than the standings request, so callers
        // must build a separate request object.
        return ServiceManager.getCompetitionApiService().getCompetitionTopScorers(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }
}

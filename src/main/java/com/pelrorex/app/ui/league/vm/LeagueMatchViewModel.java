/*
 * Builds the league schedule and selector requests for football and basketball, each as an
 * Observable that the caller subscribes to. Every method passes the inherited ballType and its
 * request to a service from ServiceManager. It then composes a fixed chain: a binding that ends
 * the stream when the given activity is destroyed, then ResultTransformer, and for the two
 * selector calls DialogTransformer as well.
 */
package com.pelrorex.app.ui.league.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.competition.GetCompetitionMatchRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionResponseMatch;
import com.pelrorex.app.bean.response.competition.GetCompetitionResponseMatch2;
import com.pelrorex.app.bean.response.competition.GetCompetitionSelectorResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionSelectorResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class LeagueMatchViewModel extends BaseViewModel {
    /**
     * 获取选择器数据 -- 足球
     */
    public Observable<GetCompetitionSelectorResponse> getCompetitionSelector(RxAppCompatActivity rxAppCompat, GetCompetitionHeaderRequest request) {
        // The lifecycle binding is applied first, so once the activity emits DESTROY the stream
        // ends and the later transformers receive nothing more.
        return ServiceManager.getCompetitionApiService().getCompetitionSelector(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }

    /**
     * 获取联赛详情赛程 -- 足球
     */
    public Observable<GetCompetitionResponseMatch> getCompetitionDetailMatch(RxAppCompatActivity rxAppCompat, GetCompetitionMatchRequest request) {
        // Unlike the selector calls, this chain has no DialogTransformer, so whatever that step
        // wraps around a request does not apply to schedule loads.
        return ServiceManager.getCompetitionApiService().getCompetitionDetailMatch(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
    /**
     * Takes the same request type and the same chain as the method above, but calls the second
     * schedule endpoint and yields GetCompetitionResponseMatch2.
     */
    public Observable<GetCompetitionResponseMatch2> getCompetitionDetailMatch2(RxAppCompatActivity rxAppCompat, GetCompetitionMatchRequest request) {
        return ServiceManager.getCompetitionApiService().getCompetitionDetailMatch2(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    /**
     * 获取选择器数据 -- 篮球
     */
    public Observable<GetBasketCompetitionSelectorResponse> getBasketSeasonScope(RxAppCompatActivity rxAppCompat, GetCompetitionHeaderRequest request) {
        // Calls the basketball service's selector endpoint rather than a season-scope endpoint,
        // and returns the basketball-specific selector type.
        return ServiceManager.getBaseketballCompetitionApiService().getCompetitionSelector(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }

}

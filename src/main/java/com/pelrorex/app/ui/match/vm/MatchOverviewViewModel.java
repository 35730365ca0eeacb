/*
 * Supplies two data feeds for the match overview: a timeline from the match API and a real-time
 * feed from the basketball match API. Both send the inherited ballType with the request, are bound
 * to the activity's DESTROY event and go through ResultTransformer. Neither adds
 * DialogTransformer.
 */
package com.pelrorex.app.ui.match.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchHeaderResponse;
import com.pelrorex.app.bean.response.match.MatchTimeLineResponse;
import com.pelrorex.app.bean.response.match.basketball.MatchBBRealTimeResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class MatchOverviewViewModel extends BaseViewModel {

    /**
     * State kept for callers. Neither fetch method below reads it; each takes its inputs from
     * ballType and its request argument.
     */
    public MatchHeaderResponse headerResponse;
    public String matchId;

    public Observable<MatchTimeLineResponse> getMatchTimeLine(RxAppCompatActivity activity, GetMatchHeaderRequest request) {
        return ServiceManager.getMatchApiService().getMatchTimeLine(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    public Observable<MatchBBRealTimeResponse> getMatchRealtime(RxAppCompatActivity activity, GetMatchHeaderRequest request) {
        // Uses the basketball service, unlike getMatchTimeLine, but still forwards ballType.
        return ServiceManager.getBasketballMatchApiService().getMatchRealtime(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
}

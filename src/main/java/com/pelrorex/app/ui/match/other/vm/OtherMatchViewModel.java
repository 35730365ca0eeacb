/*
 * Adds the header request and three analysis requests to the base view model, and caches the last
 * header so that the detail activity and its overview fragment can both read it. Each method
 * builds the same chain: it calls the match API with the inherited ballType, binds the stream to
 * the activity's DESTROY event, and then applies ResultTransformer. Callers subscribe to the
 * returned Observable themselves.
 */
package com.pelrorex.app.ui.match.other.vm;

import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.match.GetMatchAnalysisRequest;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.other.TennisMatchH2HResponse;
import com.pelrorex.app.bean.response.match.other.TennisMatchResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class OtherMatchViewModel extends BaseOtherMatchViewModel {
    /**
     * Holds the most recent header response; it is written by whoever's header request succeeds
     * last, and the score views read it again on each redraw.
     */
    public TennisMatchResponse headerResponse;

    /**
     * The loading dialog is optional, so background refreshes can reload the header without
     * blocking the screen.
     */
    public Observable<TennisMatchResponse> getMatchHeader(RxAppCompatActivity fragmentActivity, GetMatchHeaderRequest request, boolean showDialog) {
        // Held as a raw Observable so that the reassignment below can keep the same variable.
        Observable observable = ServiceManager.getMatchApiService().getTennisMatchHeader(ballType, request)
                .compose(fragmentActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
        if (showDialog) {
            // DialogTransformer is composed last, so it wraps the whole request, including the
            // lifecycle binding and result handling.
            observable = observable.compose(DialogTransformer.transformer(fragmentActivity));
        }
        return observable;
    }

    /**
     * This method and the two that follow differ only in the endpoint they call; all three return
     * TennisMatchH2HResponse.
     */
    public Observable<TennisMatchH2HResponse> getMatchAnalysisRecent(RxAppCompatActivity fragmentActivity, GetMatchAnalysisRequest request) {
        return ServiceManager.getMatchApiService().getTennisMatchAnalysisRecent(ballType, request)
                .compose(fragmentActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    public Observable<TennisMatchH2HResponse> getMatchAnalysisLastMatch(RxAppCompatActivity fragmentActivity, GetMatchAnalysisRequest request) {
        return ServiceManager.getMatchApiService().getTennisMatchAnalysisLastMatch(ballType, request)
                .compose(fragmentActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    public Observable<TennisMatchH2HResponse> getMatchAnalysisFutureMatch(RxAppCompatActivity fragmentActivity, GetMatchAnalysisRequest request) {
        return ServiceManager.getMatchApiService().getTennisMatchAnalysisFutureMatch(ballType, request)
                .compose(fragmentActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
}

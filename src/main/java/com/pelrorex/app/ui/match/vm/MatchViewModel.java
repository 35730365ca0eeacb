/*
 * Fetches the data the match screen loads for itself: its header and its live-stream URL. Both
 * calls send the inherited ballType with their request through the match API and are bound to the
 * activity's DESTROY event before ResultTransformer. Only the header call also applies
 * DialogTransformer.
 */
package com.pelrorex.app.ui.match.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.request.match.GetMatchLiveUrlRequest;
import com.pelrorex.app.bean.response.match.MatchHeaderResponse;
import com.pelrorex.app.bean.response.match.MatchLiveUrlResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class MatchViewModel extends BaseViewModel {

    /**
     * Public fields for callers to store the fetched header and the match id. The methods here
     * return the header rather than assign it.
     */
    public MatchHeaderResponse headerResponse;
    public String matchId;

    public Observable<MatchHeaderResponse> getMatchHeader(RxAppCompatActivity activity, GetMatchHeaderRequest request) {
        return ServiceManager.getMatchApiService().getMatchHeader(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    public Observable<MatchLiveUrlResponse> getMatchLiveUrl(RxAppCompatActivity activity, GetMatchLiveUrlRequest request) {
        return ServiceManager.getMatchApiService().getMatchLiveUrl(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

}

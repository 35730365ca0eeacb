/*
 * Fetches league standings for a match by sending a GetMatchStandingRequest with the inherited
 * ballType through the match API. The stream is bound to the activity's DESTROY event and then
 * runs through ResultTransformer and DialogTransformer.
 */
package com.pelrorex.app.ui.match.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.match.GetMatchStandingRequest;
import com.pelrorex.app.bean.response.match.MatchHeaderResponse;
import com.pelrorex.app.bean.response.match.MatchStandingResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class MatchStandingViewModel extends BaseViewModel {

    /**
     * Held for callers. getMatchStanding takes its inputs only from ballType and its request.
     */
    public MatchHeaderResponse headerResponse;
    public String matchId;

    public Observable<MatchStandingResponse> getMatchStanding(RxAppCompatActivity activity, GetMatchStandingRequest request) {
        return ServiceManager.getMatchApiService().getMatchStanding(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }
}

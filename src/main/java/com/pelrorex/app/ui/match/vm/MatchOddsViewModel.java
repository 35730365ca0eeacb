/*
 * Fetches a match's odds with one call to the match API, sending ballType and the request. The
 * call is bound to the activity's DESTROY event, then passed through ResultTransformer and
 * DialogTransformer.
 */
package com.pelrorex.app.ui.match.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchOddsResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class MatchOddsViewModel extends BaseViewModel {
    public Observable<MatchOddsResponse> getMatchOdds(RxAppCompatActivity activity, GetMatchHeaderRequest request) {
        // ballType is not declared here, so it is inherited from BaseViewModel, and its value is
        // read when this method runs.
        return ServiceManager.getMatchApiService().getMatchOdds(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }
}

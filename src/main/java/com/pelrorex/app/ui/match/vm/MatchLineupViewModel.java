/*
 * Fetches a match's lineup through the match API and passes the inherited ballType with the
 * request. The stream is tied to the activity's DESTROY event, then ResultTransformer and
 * DialogTransformer are applied in that order.
 */
package com.pelrorex.app.ui.match.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.match.GetMatchHeaderRequest;
import com.pelrorex.app.bean.response.match.MatchHeaderResponse;
import com.pelrorex.app.bean.response.match.MatchLineupResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class MatchLineupViewModel extends BaseViewModel {

    /**
     * Public fields for callers to keep the match header and id. getMatchLineup reads neither and
     * sends only ballType and its request.
     */
    public MatchHeaderResponse headerResponse;
    public String matchId;

    public Observable<MatchLineupResponse> getMatchLineup(RxAppCompatActivity activity, GetMatchHeaderRequest request) {
        return ServiceManager.getMatchApiService().getMatchLineup(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

}

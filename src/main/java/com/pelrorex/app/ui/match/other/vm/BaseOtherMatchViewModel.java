/*
 * Holds the match id shared by the match screens and fetches a match's live URL through the match
 * API service, using the ballType inherited from BaseViewModel.
 */
package com.pelrorex.app.ui.match.other.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.match.GetMatchLiveUrlRequest;
import com.pelrorex.app.bean.response.match.MatchLiveUrlResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class BaseOtherMatchViewModel extends BaseViewModel {
    public String matchId;

    /**
     * The stream ends when the given activity reaches DESTROY, so a late response is not delivered
     * to a finished screen; ResultTransformer is applied after that binding.
     */
    public Observable<MatchLiveUrlResponse> getMatchLiveUrl(RxAppCompatActivity fragmentActivity, GetMatchLiveUrlRequest request) {
        return ServiceManager.getMatchApiService().getMatchLiveUrl(ballType, request)
                .compose(fragmentActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
}

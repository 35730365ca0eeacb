/*
 * Loads a team's matches for either sport. getTeamMatch calls the general team API service, and
 * getBasketballTeamMatch calls the basketball team service with its own request class. Both return
 * GetTeamMatchResponse and send the inherited ballType. Both compose the same lifecycle, result
 * and dialog transformers, in that order.
 */
package com.pelrorex.app.ui.team.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.team.GetTeamMatchRequest;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamMatchRequest;
import com.pelrorex.app.bean.response.team.GetTeamMatchResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class TeamMatchViewModel extends BaseViewModel {



    public Observable<GetTeamMatchResponse> getTeamMatch(RxAppCompatActivity activity, GetTeamMatchRequest request) {
        // Binding to ActivityEvent.DESTROY completes the stream when the activity is destroyed, so
        // a response that arrives afterwards is not passed on.
        return ServiceManager.getTeamApiService().getTeamMatch(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    public Observable<GetTeamMatchResponse> getBasketballTeamMatch(RxAppCompatActivity activity, GetBasketballTeamMatchRequest request) {
        // Returns the same response type as getTeamMatch; only the service and the request class
        // differ.
        return ServiceManager.getBasketballTeamApiService().getTeamMatch(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

}

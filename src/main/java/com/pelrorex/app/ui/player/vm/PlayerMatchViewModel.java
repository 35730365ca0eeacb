/*
 * Fetches a player's match list and match selector data from two services: the general player
 * service and the basketball player service. Every method sends its request with the inherited
 * ballType to a service from ServiceManager. Each one binds the result to the activity's DESTROY
 * event and then applies ResultTransformer. The two general-service methods also apply
 * DialogTransformer last, while the two basketball methods stop after ResultTransformer.
 */
package com.pelrorex.app.ui.player.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.request.player.GetPlayerMatchRequest;
import com.pelrorex.app.bean.request.player.basketball.GetBasketballMatchRequest;
import com.pelrorex.app.bean.response.player.GetPlayerMatchResponse;
import com.pelrorex.app.bean.response.player.GetPlayerSelectorResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class PlayerMatchViewModel extends BaseViewModel {

    /**
     * The activity passed in sets how long the stream lives and is also handed to
     * DialogTransformer.
     */
    public Observable<GetPlayerMatchResponse> getMatch(RxAppCompatActivity activity, GetPlayerMatchRequest request) {
        return ServiceManager.getPlayerApiService()
                .getMatch(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetPlayerMatchResponse>transformer())
                .compose(DialogTransformer.<GetPlayerMatchResponse>transformer(activity))
                ;
    }

    public Observable<GetPlayerSelectorResponse> getSelector(RxAppCompatActivity activity, GetPlayerBaseRequest request) {
        return ServiceManager.getPlayerApiService()
                .getSelector(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetPlayerSelectorResponse>transformer())
                .compose(DialogTransformer.<GetPlayerSelectorResponse>transformer(activity))
                ;
    }

    /**
     * Uses the basketball service but returns the same GetPlayerSelectorResponse type as
     * getSelector, and adds no DialogTransformer step.
     */
    public Observable<GetPlayerSelectorResponse> getBasketballSelector(RxAppCompatActivity activity, GetPlayerBaseRequest request) {
        return ServiceManager.getBasketballPlayerApiService()
                .getSelector(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetPlayerSelectorResponse>transformer())
                ;
    }
    /**
     * Takes a GetBasketballMatchRequest instead of a GetPlayerMatchRequest, yet returns the same
     * GetPlayerMatchResponse, so callers can handle results from both paths alike.
     */
    public Observable<GetPlayerMatchResponse> getBasketballMatch(RxAppCompatActivity activity, GetBasketballMatchRequest request) {
        return ServiceManager.getBasketballPlayerApiService()
                .getMatch(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetPlayerMatchResponse>transformer())
                ;
    }

}

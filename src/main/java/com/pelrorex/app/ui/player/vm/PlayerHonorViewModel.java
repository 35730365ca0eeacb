/*
 * Loads a player's honor data through the player API service, sending the request with the
 * ballType field inherited from BaseViewModel and returning an Observable for the caller to
 * subscribe to.
 */
package com.pelrorex.app.ui.player.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.response.player.GetPlayerHonorResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class PlayerHonorViewModel extends BaseViewModel {

    /**
     * The transformers run in order: the stream ends when the activity reaches DESTROY, then
     * ResultTransformer is applied, then DialogTransformer with the same activity.
     */
    public Observable<GetPlayerHonorResponse> getHonor(RxAppCompatActivity activity, GetPlayerBaseRequest request) {
        return ServiceManager.getPlayerApiService()
                .getHonor(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetPlayerHonorResponse>transformer())
                .compose(DialogTransformer.<GetPlayerHonorResponse>transformer(activity))
                ;
    }
}

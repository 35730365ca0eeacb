/*
 * Loads the data for a player overview: transfer records come from the general player service, and
 * season statistics and a basketball selector come from the basketball player service. Each method
 * passes the inherited ballType with the request and ends the stream when the activity is
 * destroyed. It then applies ResultTransformer, and none of these methods adds DialogTransformer.
 */
package com.pelrorex.app.ui.player.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.request.player.basketball.GetBasketballPlayerStatisticAllRequest;
import com.pelrorex.app.bean.response.player.GetPlayerTransferResponse;
import com.pelrorex.app.bean.response.player.basketball.GetBasketPlayerSelectorResponse;
import com.pelrorex.app.bean.response.player.basketball.GetBasketballPlayerStatisticAllResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class PlayerOverviewViewModel extends BaseViewModel {

    public Observable<GetPlayerTransferResponse> getTransfer(RxAppCompatActivity activity, GetPlayerBaseRequest request) {
        return ServiceManager.getPlayerApiService()
                .getTransfer(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetPlayerTransferResponse>transformer())
                ;
    }
    /**
     * GetBasketballPlayerStatisticAllResponse.StatisticItem, the type nested in this response, is
     * the base class of the basketball left and right content list items.
     */
    public Observable<GetBasketballPlayerStatisticAllResponse> getBasketballStatisticsAll(RxAppCompatActivity activity, GetBasketballPlayerStatisticAllRequest request) {
        return ServiceManager.getBasketballPlayerApiService()
                .getStatisticsAll(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetBasketballPlayerStatisticAllResponse>transformer())
                ;
    }

    /**
     * Unlike the selector methods in the other view models, this calls getBasketSelector and
     * returns the basketball-specific GetBasketPlayerSelectorResponse.
     */
    public Observable<GetBasketPlayerSelectorResponse> getBasketSelector(RxAppCompatActivity activity, GetPlayerBaseRequest request) {
        return ServiceManager.getBasketballPlayerApiService()
                .getBasketSelector(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetBasketPlayerSelectorResponse>transformer())
                ;
    }
}

/*
 * Supplies the requests for player statistics: two versions of the selector and the statistics
 * themselves. All three methods run the same chain on the general player service. Each passes the
 * inherited ballType and binds to the activity's DESTROY event. It then applies ResultTransformer
 * and, last, DialogTransformer with the same activity.
 */
package com.pelrorex.app.ui.player.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.request.player.GetPlayerStatisticRequest;
import com.pelrorex.app.bean.response.player.GetPlayerSelectorResponse;
import com.pelrorex.app.bean.response.player.GetPlayerSelectorV3Response;
import com.pelrorex.app.bean.response.player.GetPlayerStatisticResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class PlayerStatisticViewModel extends BaseViewModel {

    public Observable<GetPlayerSelectorResponse> getSelector(RxAppCompatActivity activity, GetPlayerBaseRequest request) {
        return ServiceManager.getPlayerApiService()
                .getSelector(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetPlayerSelectorResponse>transformer())
                .compose(DialogTransformer.<GetPlayerSelectorResponse>transformer(activity))
                ;
    }

    /**
     * Sends the same GetPlayerBaseRequest as getSelector but to getSelectorV3 and returns
     * GetPlayerSelectorV3Response; the two responses are separate types.
     */
    public Observable<GetPlayerSelectorV3Response> getSelectorV3(RxAppCompatActivity activity, GetPlayerBaseRequest request) {
        return ServiceManager.getPlayerApiService()
                .getSelectorV3(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetPlayerSelectorV3Response>transformer())
                .compose(DialogTransformer.<GetPlayerSelectorV3Response>transformer(activity))
                ;
    }

    /**
     * Takes a GetPlayerStatisticRequest rather than the base request; if the activity is destroyed
     * first, the stream ends before any result is emitted.
     */
    public Observable<GetPlayerStatisticResponse> getStatistics(RxAppCompatActivity activity, GetPlayerStatisticRequest request) {
        return ServiceManager.getPlayerApiService()
                .getStatistics(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetPlayerStatisticResponse>transformer())
                .compose(DialogTransformer.<GetPlayerStatisticResponse>transformer(activity))
                ;
    }
}

/*
 * Wraps the home and other-sport API calls used by the live match list, returning Observables that
 * stop at the activity's DESTROY event and pass through ResultTransformer. Some chains also add
 * DialogTransformer bound to the activity, either always or when a loading flag is set. The
 * ballType-keyed calls read the inherited ballType, which the fragment sets right after obtaining
 * this view model, so it must be set before any of them is called.
 */
package com.pelrorex.app.ui.main.live;

import com.lib.common.data.BaseRequest;
import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.favorite.SubscribeRequest;
import com.pelrorex.app.bean.request.home.GetAdListRequest;
import com.pelrorex.app.bean.request.home.GetCompetitionListRequest;
import com.pelrorex.app.bean.request.home.GetOddsRequest;
import com.pelrorex.app.bean.response.favorite.SubscribeResponse;
import com.pelrorex.app.bean.response.home.GetAdListResponse;
import com.pelrorex.app.bean.response.home.GetCompetitionListResponse;
import com.pelrorex.app.bean.response.home.GetLiveCountResponse;
import com.pelrorex.app.bean.response.other.GetOddsResponse;
import com.pelrorex.app.bean.response.other.GetOtherCompetitionListResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class MainLiveViewModel extends BaseViewModel {

    /**
     * When loading is true the chain additionally gets DialogTransformer; the other steps and
     * their order are the same in both branches. Competitions come from the home API service keyed
     * by ballType.
     */
    public Observable<GetCompetitionListResponse> getCompetitionList(RxAppCompatActivity rxActivity, GetCompetitionListRequest request, boolean loading){
        if(loading){
            return ServiceManager.getHomeApiService().getCompetitionList(ballType,request)
                    .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(ResultTransformer.transformer())
                    .compose(DialogTransformer.transformer(rxActivity));
        }
        return ServiceManager.getHomeApiService().getCompetitionList(ballType,request)
                .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    /**
     * Unlike the list calls, this always composes DialogTransformer and takes no ballType.
     */
    public Observable<GetLiveCountResponse> getBallCount(RxAppCompatActivity rxActivity, BaseRequest request) {
        return ServiceManager.getHomeApiService().getBallCount(request)
                .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxActivity));
    }

    /**
     * Same shape as getCompetitionList but against the other-sport home service, yielding
     * GetOtherCompetitionListResponse; the fragment passes loading=true only while it holds no
     * live groups.
     */
    public Observable<GetOtherCompetitionListResponse> getOtherCompetitionList(RxAppCompatActivity rxActivity, GetCompetitionListRequest request, boolean loading){
        if(loading){
            return ServiceManager.getOtherHomeApiService().getCompetitionList(ballType,request)
                    .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(ResultTransformer.transformer())
                    .compose(DialogTransformer.transformer(rxActivity));
        }
        return ServiceManager.getOtherHomeApiService().getCompetitionList(ballType,request)
                .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    /**
     * The subscription request goes through the home service with no dialog and no ballType.
     */
    public Observable<SubscribeResponse> subscribe(RxAppCompatActivity rxActivity, SubscribeRequest subscribeRequest) {
        return ServiceManager.getHomeApiService().subscribe(subscribeRequest)
                .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    /**
     * Fetches odds for a list of match ids from the other-sport service, keyed by ballType, with
     * no dialog; the fragment calls it right after a scheduled list arrives.
     */
    public Observable<GetOddsResponse> getOdds(RxAppCompatActivity rxActivity, GetOddsRequest request){
        return ServiceManager.getOtherHomeApiService().getOdds(ballType,request)
                .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    /**
     * Ad lists come from the home service without ballType or dialog.
     */
    public Observable<GetAdListResponse> getAdList(RxAppCompatActivity rxActivity, GetAdListRequest request){
        return ServiceManager.getHomeApiService().getAdList(request)
                .compose(rxActivity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
}

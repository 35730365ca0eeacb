/*
 * Mirrors the primary league ViewModel but sends the same three requests through the other-sport
 * home API service, returning its own hot-competition and by-country response types while reusing
 * the shared country list type. Each Observable is bound to the activity until DESTROY and passed
 * through ResultTransformer; no response is cached here, so the fragment keeps results itself.
 */
package com.pelrorex.app.ui.main.data;

import com.lib.common.data.BaseRequest;
import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.home.GetCompetitionListByCountryRequest;
import com.pelrorex.app.bean.response.home.GetCountryListResponse;
import com.pelrorex.app.bean.response.other.GetOtherCompetitionListByCountryResponse;
import com.pelrorex.app.bean.response.other.GetOtherHotCompetitionResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class MainOtherLeagueViewModel extends BaseViewModel {

    public MainOtherLeagueViewModel() {
    }

    /**
     * Sends an empty BaseRequest; the ballType that the fragment sets on this ViewModel selects
     * the sport.
     */
    public Observable<GetOtherHotCompetitionResponse> getHotCompetitionList(RxAppCompatActivity activity) {
        return ServiceManager.getOtherHomeApiService().getHotCompetitionList(ballType, new BaseRequest())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    /**
     * As in the primary ViewModel, only the country list adds DialogTransformer for the activity.
     */
    public Observable<GetCountryListResponse> getCountryList(RxAppCompatActivity activity) {
        return ServiceManager.getOtherHomeApiService().getCountryList(ballType, new BaseRequest())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    public Observable<GetOtherCompetitionListByCountryResponse> getCompetitionByCountry(RxAppCompatActivity activity,
                                                                                        GetCompetitionListByCountryRequest request) {
        return ServiceManager.getOtherHomeApiService().getCompetitionByCountry(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
}

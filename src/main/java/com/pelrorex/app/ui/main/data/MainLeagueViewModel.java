/*
 * Builds the three league-data requests for the primary home API as RxJava Observables that
 * callers subscribe to, each sending the ballType set on this ViewModel along with a request body.
 * Every chain is bound to the given activity until its DESTROY event, so a pending call stops
 * emitting once that activity is destroyed, and then goes through ResultTransformer.
 * countryListResponseMap lets a fragment keep one LiveData per ball type for the country list
 * result.
 */
package com.pelrorex.app.ui.main.data;

import androidx.lifecycle.MutableLiveData;

import com.lib.common.data.BaseRequest;
import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.home.GetCompetitionListByCountryRequest;
import com.pelrorex.app.bean.response.home.GetCompetitionListByCountryResponse;
import com.pelrorex.app.bean.response.home.GetCountryListResponse;
import com.pelrorex.app.bean.response.home.GetHotCompetitionResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class MainLeagueViewModel extends BaseViewModel {

    /**
     * Keyed by ball type; the fragment puts a fresh MutableLiveData here before each country
     * request and posts the response into it.
     */
    public Map<String, MutableLiveData<GetCountryListResponse>> countryListResponseMap = new HashMap<>();

    public MainLeagueViewModel() {
    }

    public Observable<GetHotCompetitionResponse> getHotCompetitionList(RxAppCompatActivity activity) {
        return ServiceManager.getHomeApiService().getHotCompetitionList(ballType, new BaseRequest())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    /**
     * Only this request also composes DialogTransformer with the activity, after the result step.
     */
    public Observable<GetCountryListResponse> getCountryList(RxAppCompatActivity activity) {
        return ServiceManager.getHomeApiService().getCountryList(ballType, new BaseRequest())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    public Observable<GetCompetitionListByCountryResponse> getCompetitionByCountry(RxAppCompatActivity activity,
                                                                                   GetCompetitionListByCountryRequest request) {
        return ServiceManager.getHomeApiService().getCompetitionByCountry(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
}

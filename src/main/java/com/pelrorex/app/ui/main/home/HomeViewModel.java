/*
 * Exposes the home screen's network requests as observables for a calling activity, using the
 * ballType field that callers set on this view model before requesting. Each method picks an API
 * service from ServiceManager and passes the ball type with the request. It then chains the same
 * transformers in a fixed order: first a binding that ends the stream when the activity is
 * destroyed, then result unwrapping, and optionally a loading dialog. The caller subscribes to the
 * returned observable; nothing runs until then.
 */
package com.pelrorex.app.ui.main.home;

import androidx.lifecycle.MutableLiveData;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.entity.OtherCompetitionEntity;
import com.pelrorex.app.bean.request.competition.GetCompetitionMatchRequest;
import com.pelrorex.app.bean.request.home.GetCompetitionListRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionResponseMatch;
import com.pelrorex.app.bean.response.home.GetCompetitionListResponse;
import com.pelrorex.app.bean.response.other.GetOtherCompetitionListResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.List;

public class HomeViewModel extends BaseViewModel {

    //    联赛分组的数据
    MutableLiveData<List<OtherCompetitionEntity>> otherMatchGroupsLiveData = new MutableLiveData<>();

    /**
     * Fetches the competition list; showDialog only decides whether the dialog transformer is
     * added at the end, and the lifecycle binding and result unwrapping are applied either way.
     */
    public Observable<GetCompetitionListResponse> getCompetitionList(RxAppCompatActivity activity, GetCompetitionListRequest request, boolean showDialog) {
        if (showDialog) {
            return ServiceManager.getHomeApiService().getCompetitionList(ballType, request)
//                    防止内存泄露，当activity生命周期结束时中断请求
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(ResultTransformer.transformer())
                    .compose(DialogTransformer.transformer(activity));
        } else {
            return ServiceManager.getHomeApiService().getCompetitionList(ballType, request)
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(ResultTransformer.transformer());
        }
    }

    /**
     * Fetches the matches of one competition inside the request's time window, and always adds the
     * loading dialog for the given activity.
     */
    public Observable<GetCompetitionResponseMatch> getCompetitionDetailMatch(RxAppCompatActivity activity, GetCompetitionMatchRequest request) {
        return ServiceManager.getCompetitionApiService().getCompetitionDetailMatch(ballType, request)
//                    防止内存泄露，当activity生命周期结束时中断请求
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }


    /**
     * Same chain as getCompetitionList but against the other-home service, producing the
     * other-competition response type; showDialog again only toggles the final dialog step.
     */
    public Observable<GetOtherCompetitionListResponse> getOtherCompetitionList(RxAppCompatActivity activity, GetCompetitionListRequest request, boolean showDialog) {
        if (showDialog) {
            return ServiceManager.getOtherHomeApiService().getCompetitionList(ballType, request)
//                    防止内存泄露，当activity生命周期结束时中断请求
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(ResultTransformer.transformer())
                    .compose(DialogTransformer.transformer(activity));
        } else {
            return ServiceManager.getOtherHomeApiService().getCompetitionList(ballType, request)
                    .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                    .compose(ResultTransformer.transformer());
        }
    }

}

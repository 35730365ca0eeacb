/*
 * Holds state shared by a competition detail screen and fetches its common header data. The
 * competition id, season id, header response and current season are public fields that neither
 * method writes, so callers must store results there themselves. Basketball season scope is
 * exposed through a LiveData that this class creates but never sets. Both fetches bind to the
 * activity until DESTROY, then apply ResultTransformer and DialogTransformer.
 */
package com.pelrorex.app.ui.league.vm;

import androidx.lifecycle.MutableLiveData;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionHeaderResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionScopeResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

/**
 * 赛事详情公共部分
 */
public class LeagueViewModel extends BaseViewModel {
    public String id;                          //赛事id
    public String seasonId;                    //赛季id

    public GetCompetitionHeaderResponse response;
    /**
     * Typed as an entry of the header response's seasons; it stays null until a caller assigns it.
     */
    public GetCompetitionHeaderResponse.SeasonsBean currSeasonEntity;        //当前赛季

    /**
     * Created at construction, so observers can attach before any scope has loaded; it starts with
     * no value.
     */
    public MutableLiveData<GetBasketCompetitionScopeResponse> basketScopeLiveData = new MutableLiveData<>();    //篮球赛季LiveData

    /**
     * 获取头部筛选数据 -- 足球
     */
    public Observable<GetCompetitionHeaderResponse> getCompetitionHeader(RxAppCompatActivity rxAppCompat, GetCompetitionHeaderRequest request) {
        return ServiceManager.getCompetitionApiService().getCompetitionHeader(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }

    /**
     * 获取赛季范围 -- 篮球
     */
    public Observable<GetBasketCompetitionScopeResponse> getBasketSeasonScope(RxAppCompatActivity rxAppCompat, GetCompetitionHeaderRequest request) {
        // Calls the basketball service's season-scope endpoint; the selector endpoint is requested
        // through a method of the same name in the schedule view model.
        return ServiceManager.getBaseketballCompetitionApiService().getSeasonScope(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }
}

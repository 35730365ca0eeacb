/*
 * Supplies the league overview with two loads: the next football match from the competition
 * service, and the basketball schedule from the basketball service. Both pass the inherited
 * ballType, bind to the activity until DESTROY, then apply ResultTransformer and
 * DialogTransformer.
 */
package com.pelrorex.app.ui.league.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.competition.basketball.GetBasketballCompetitionMatchRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionNextMatchResponse;
import com.pelrorex.app.bean.response.competition.GetCompetitionResponseMatch;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class LeagueSurveyViewModel extends BaseViewModel {
    /**
     * 获取联赛下一场比赛 -- 足球
     */
    public Observable<GetCompetitionNextMatchResponse> getCompetitionNextMatch(RxAppCompatActivity rxAppCompat, GetCompetitionHeaderRequest request) {
        // Takes the shared header request, the same type used for the header and selector loads
        // elsewhere in this package.
        return ServiceManager.getCompetitionApiService().getCompetitionNextMatch(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }


    /**
     * 获取联赛详情赛程 -- 篮球
     */
    public Observable<GetCompetitionResponseMatch> getBasketCompetitionDetailMatch(RxAppCompatActivity rxAppCompat, GetBasketballCompetitionMatchRequest request) {
        // Although it uses the basketball service and request, the result is the football-package
        // GetCompetitionResponseMatch type, the same type the schedule view model returns.
        return ServiceManager.getBaseketballCompetitionApiService().getCompetitionDetailMatch(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }
}

/*
 * Loads a football season's winner data as an Observable for the caller to subscribe to. The chain
 * is tied to the activity until DESTROY and passed through ResultTransformer, then
 * DialogTransformer.
 */
package com.pelrorex.app.ui.league.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.competition.GetCompetitionWinnerRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionWinnerResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

/**
 * 赛季冠军
 */
public class LeagueWinnerViewModel extends BaseViewModel {
    /**
     * 赛季冠军数据 -- 足球
     */
    public Observable<GetCompetitionWinnerResponse> getCompetitionBestLineup(RxAppCompatActivity rxAppCompat, GetCompetitionWinnerRequest request) {
        // Named like the squad view model's lineup call, but it sends a
        // GetCompetitionWinnerRequest to the winner endpoint and returns winner data.
        return ServiceManager.getCompetitionApiService().getCompetitionWinner(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }
}

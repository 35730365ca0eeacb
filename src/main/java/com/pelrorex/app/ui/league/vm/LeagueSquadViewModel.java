/*
 * Fetches a season's best lineup for football as an Observable. The header request and the
 * inherited ballType go to the competition service, and the chain is tied to the activity's
 * DESTROY event before ResultTransformer and DialogTransformer are applied.
 */
package com.pelrorex.app.ui.league.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionBestLineupResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

/**
 * 赛季球队阵容
 */
public class LeagueSquadViewModel extends BaseViewModel {
    /**
     * 最佳阵容数据 -- 足球
     */
    public Observable<GetCompetitionBestLineupResponse> getCompetitionBestLineup(RxAppCompatActivity rxAppCompat, GetCompetitionHeaderRequest request) {
        // The method only assembles the chain; nothing is delivered until the caller subscribes.
        return ServiceManager.getCompetitionApiService().getCompetitionBestLineup(ballType, request)
                .compose(rxAppCompat.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(rxAppCompat));
    }
}

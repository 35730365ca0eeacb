/*
 * Fetches competition winner data from the competition API service, sending the inherited
 * ballType, and returns it as an Observable bound to the calling activity.
 */
package com.pelrorex.app.ui.team.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.competition.GetCompetitionWinnerRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionWinnerResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class TeamWinnerViewModel extends BaseViewModel {

    public Observable<GetCompetitionWinnerResponse> getCompetitionBestLineup(RxAppCompatActivity activity, GetCompetitionWinnerRequest request) {
        // Calls the service's getCompetitionWinner and returns GetCompetitionWinnerResponse. The
        // stream ends at the activity's DESTROY event, and the result and dialog transformers are
        // applied after that binding.
        return ServiceManager.getCompetitionApiService().getCompetitionWinner(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }
}

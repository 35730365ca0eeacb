/*
 * Provides three calls for team standings: the competitions a team belongs to, the standings of
 * one competition, and basketball standings. The calls go to three different services: team,
 * competition and basketball team. All three share one pipeline. The inherited ballType is sent
 * with the request, the stream is bound to the activity's DESTROY event, and then the result and
 * dialog transformers are applied.
 */
package com.pelrorex.app.ui.team.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.competition.GetCompetitionStandingRequest;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamStandingRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionStandingResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketballCompetitionStandingResponse;
import com.pelrorex.app.bean.response.team.GetTeamCompetitionResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class TeamStandingViewModel extends BaseViewModel {

    public Observable<GetTeamCompetitionResponse> getCompetitions(RxAppCompatActivity activity, GetTeamBaseRequest request) {
        // Uses the team API service with a team-level request. The standings call below needs a
        // different class, GetCompetitionStandingRequest, so any values shared between the two
        // calls have to be moved over by the caller.
        return ServiceManager.getTeamApiService().getCompetitions(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    public Observable<GetCompetitionStandingResponse> getCompetitionStandings(RxAppCompatActivity activity, GetCompetitionStandingRequest request) {
        // The only method here that uses the competition API service. It returns
        // GetCompetitionStandingResponse rather than a team-specific type.
        return ServiceManager.getCompetitionApiService().getCompetitionStandings(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    public Observable<GetBasketballCompetitionStandingResponse> getBasketballStandings(RxAppCompatActivity activity, GetBasketballTeamStandingRequest request) {
        // Basketball standings come from the basketball team service's getStandings. They use a
        // basketball request class and a basketball competition-standing response.
        return ServiceManager.getBasketballTeamApiService().getStandings(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }


}

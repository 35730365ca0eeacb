/*
 * Gathers the team-statistics calls. Four methods call the team API service and one calls the
 * basketball team service. Each sends the inherited ballType with its request. Each binds the
 * stream to the activity's DESTROY event and then applies the result and dialog transformers, so
 * no stream outlives the activity. The methods do not depend on each other, and the caller chooses
 * which to subscribe to and in what order.
 */
package com.pelrorex.app.ui.team.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.request.team.GetTeamStatisticRequest;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamStatsRequest;
import com.pelrorex.app.bean.response.team.GetTeamCompetitionResponse;
import com.pelrorex.app.bean.response.team.GetTeamInfoResponse;
import com.pelrorex.app.bean.response.team.GetTeamStatistics2Response;
import com.pelrorex.app.bean.response.team.GetTeamStatisticsResponse;
import com.pelrorex.app.bean.response.team.basketball.GetBasketballTeamPlayerStatisticsResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class TeamStatisticViewModel extends BaseViewModel {

    public Observable<GetTeamInfoResponse> getTeamInfo(RxAppCompatActivity activity, GetTeamBaseRequest request) {
        // Its body matches TeamSurveyViewModel.getTeamInfo, so a change to either may need to be
        // mirrored in the other.
        return ServiceManager.getTeamApiService().getTeamInfo(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }


    public Observable<GetTeamStatisticsResponse> getTeamStatistics(RxAppCompatActivity activity, GetTeamBaseRequest request) {
        // Takes the general GetTeamBaseRequest and returns GetTeamStatisticsResponse, which is
        // separate from the getTeamStatistics2 variant below.
        return ServiceManager.getTeamApiService().getTeamStatistics(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    public Observable<GetTeamStatistics2Response> getTeamStatistics2(RxAppCompatActivity activity, GetTeamStatisticRequest request) {
        // Differs from getTeamStatistics in both request class (GetTeamStatisticRequest) and
        // response class (GetTeamStatistics2Response), and calls the service's getTeamStatistics2
        // endpoint.
        return ServiceManager.getTeamApiService().getTeamStatistics2(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    public Observable<GetTeamCompetitionResponse> getCompetitions(RxAppCompatActivity activity, GetTeamBaseRequest request) {
        // Same code as TeamStandingViewModel.getCompetitions: it fetches the team's competitions
        // from the team API service.
        return ServiceManager.getTeamApiService().getCompetitions(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    public Observable<GetBasketballTeamPlayerStatisticsResponse> getBasketballTeamStatistics(RxAppCompatActivity activity, GetBasketballTeamStatsRequest request) {
        // The basketball variant calls getTeamPlayerStatistics on the basketball team service. It
        // returns a player-statistics response rather than the team-statistics types above.
        return ServiceManager.getBasketballTeamApiService().getTeamPlayerStatistics(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

}

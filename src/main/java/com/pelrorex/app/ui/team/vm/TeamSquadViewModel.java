/*
 * Fetches a team's squad either from the general team API service or from the basketball team
 * service, which returns its own GetBasketballTeamSquadResponse. Both methods take the same
 * GetTeamBaseRequest plus the inherited ballType. Both wrap the call with lifecycle binding, the
 * result transformer and a dialog tied to the activity.
 */
package com.pelrorex.app.ui.team.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.response.team.GetTeamSquadResponse;
import com.pelrorex.app.bean.response.team.basketball.GetBasketballTeamSquadResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class TeamSquadViewModel extends BaseViewModel {

    public Observable<GetTeamSquadResponse> getTeamSquad(RxAppCompatActivity activity, GetTeamBaseRequest request) {
        // The activity is used twice: bindUntilEvent ends the stream at DESTROY, and the dialog
        // transformer receives the same activity.
        return ServiceManager.getTeamApiService().getTeamSquad(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }


    public Observable<GetBasketballTeamSquadResponse> getBasketballTeamSquad(RxAppCompatActivity activity, GetTeamBaseRequest request) {
        // The result type here is basketball-specific, unlike getTeamSquad, so callers must pick
        // the method whose response they parse.
        return ServiceManager.getBasketballTeamApiService().getTeamSquad(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }


}

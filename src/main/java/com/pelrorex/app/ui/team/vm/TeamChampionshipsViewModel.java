/*
 * Fetches a team's rank data from the team API service, sending the inherited ballType, and
 * returns it as an Observable tied to the calling activity.
 */
package com.pelrorex.app.ui.team.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.response.team.GetTeamRankResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class TeamChampionshipsViewModel extends BaseViewModel {

    public Observable<GetTeamRankResponse> getTeamRank(RxAppCompatActivity activity, GetTeamBaseRequest request) {
        // bindUntilEvent ends the stream at the activity's DESTROY event. After that the result
        // transformer and then the dialog transformer are applied, each wrapping the stream the
        // previous step produced.
        return ServiceManager.getTeamApiService().getTeamRank(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }


}

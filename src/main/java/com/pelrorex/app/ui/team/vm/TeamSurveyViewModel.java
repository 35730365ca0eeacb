/*
 * Fetches two pieces of data for a team summary: basic team info and the team's transfers, both
 * from the team API service and tagged with the inherited ballType. Each result is wrapped with
 * the activity's lifecycle binding, the result transformer and the dialog transformer.
 */
package com.pelrorex.app.ui.team.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.response.team.GetTeamInfoResponse;
import com.pelrorex.app.bean.response.team.GetTransfersResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class TeamSurveyViewModel extends BaseViewModel {

    public Observable<GetTeamInfoResponse> getTeamInfo(RxAppCompatActivity activity, GetTeamBaseRequest request) {
        // Ends at the activity's DESTROY event. The dialog transformer also receives the same
        // activity.
        return ServiceManager.getTeamApiService().getTeamInfo(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }


    public Observable<GetTransfersResponse> getTransfers(RxAppCompatActivity activity, GetTeamBaseRequest request) {
        // The GetTransfersResponse returned here holds the TransferDTO lists that TransferFragment
        // sorts newest-first and displays.
        return ServiceManager.getTeamApiService().getTransfers(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }
}

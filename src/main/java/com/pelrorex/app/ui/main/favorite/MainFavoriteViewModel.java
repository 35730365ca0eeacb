/*
 * Exposes four network queries for the favorites screen, each fetched through the home API service
 * from ServiceManager and returned as an RxJava Observable that the caller subscribes to. Every
 * method builds the same chain: the service call's stream is first bound to the given activity so
 * it ends at DESTROY, and is then passed through ResultTransformer, whose output is the type the
 * method declares.
 */
package com.pelrorex.app.ui.main.favorite;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.SimpleCompetitionEntity;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.request.favorite.GetSubscribeLeagueListRequest;
import com.pelrorex.app.bean.request.favorite.GetSubscribeListRequest;
import com.pelrorex.app.bean.response.favorite.GetSubscribeListResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

import java.util.List;

public class MainFavoriteViewModel extends BaseViewModel {


    public MainFavoriteViewModel() {
        super();
    }

    /**
     * Nothing is sent until the caller subscribes; because the lifecycle binding comes before the
     * transformer, destroying the activity mid-request ends the stream whether or not a result has
     * arrived.
     */
    public Observable<GetSubscribeListResponse> getSubscribeList(RxAppCompatActivity activity, GetSubscribeListRequest request) {
        return ServiceManager.getHomeApiService()
                .getSubscribeList(request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
    /**
     * The team, league and player queries all take a GetSubscribeLeagueListRequest and differ only
     * in which service method they call and which entity type fills the list.
     */
    public Observable<List<TeamEntity>> getSubscribeTeamList(RxAppCompatActivity activity, GetSubscribeLeagueListRequest request) {
        return ServiceManager.getHomeApiService()
                .getSubscribeTeamList(request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    public Observable<List<SimpleCompetitionEntity>> getSubscribeLeagueList(RxAppCompatActivity activity, GetSubscribeLeagueListRequest request) {
        return ServiceManager.getHomeApiService()
                .getSubscribeLeagueList(request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

    public Observable<List<PlayerEntity>> getSubscribePlayerList(RxAppCompatActivity activity, GetSubscribeLeagueListRequest request) {
        return ServiceManager.getHomeApiService()
                .getSubscribePlayerList(request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
}

/*
 * Holds state shared by a team screen and offers four request methods. The public fields (teamId,
 * headerResponse) and the LiveData holders are not written by any method in this class, so outside
 * code fills them. The request methods cover the football header, the basketball header, the
 * basketball season scope and a competition header. Each one sends the inherited ballType, is
 * bound to the activity's DESTROY event, and passes through the result and dialog transformers.
 */
package com.pelrorex.app.ui.team.vm;

import androidx.lifecycle.MutableLiveData;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.entity.SeasonEntity;
import com.pelrorex.app.bean.request.competition.GetCompetitionHeaderRequest;
import com.pelrorex.app.bean.request.team.GetTeamBaseRequest;
import com.pelrorex.app.bean.request.team.baketball.GetBasketballTeamBaseRequest;
import com.pelrorex.app.bean.response.competition.GetCompetitionHeaderResponse;
import com.pelrorex.app.bean.response.competition.basketball.GetBasketCompetitionScopeResponse;
import com.pelrorex.app.bean.response.team.GetTeamHeaderResponse;
import com.pelrorex.app.bean.response.team.basketball.GetTeamBasketballHeaderResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class TeamViewModel extends BaseViewModel {

    /**
     * Public and never assigned in this class; it stays null until a caller sets it.
     */
    public String teamId;

    /**
     * getTeamHeader does not write to this field, so any value here comes from the caller after it
     * subscribes.
     */
    public GetTeamHeaderResponse headerResponse;

    /**
     * Observers receive each new season set here. With MutableLiveData, setValue must run on the
     * main thread, while postValue can be called from other threads.
     */
    public MutableLiveData<SeasonEntity> currSeasonLiveData = new MutableLiveData<>();


    /**
     * Basketball counterpart of headerResponse, kept as LiveData so observers are notified when
     * outside code sets a value.
     */
    public MutableLiveData<GetTeamBasketballHeaderResponse> basketballHeaderLiveData = new MutableLiveData<>();
    /**
     * Holds a GetBasketCompetitionScopeResponse, the type returned by getBasketSeasonScope; this
     * class never sets it itself.
     */
    public MutableLiveData<GetBasketCompetitionScopeResponse> basketScopeLiveData = new MutableLiveData<>();

    public Observable<GetTeamHeaderResponse> getTeamHeader(RxAppCompatActivity activity, GetTeamBaseRequest request) {
        return ServiceManager.getTeamApiService().getTeamHeader(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }


    public Observable<GetTeamBasketballHeaderResponse> getBasketballTeamHeader(RxAppCompatActivity activity, GetBasketballTeamBaseRequest request) {
        // Takes GetBasketballTeamBaseRequest instead of GetTeamBaseRequest and calls the
        // basketball team service's getTeamHeader.
        return ServiceManager.getBasketballTeamApiService().getTeamHeader(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }



    public Observable<GetBasketCompetitionScopeResponse> getBasketSeasonScope(RxAppCompatActivity activity, GetCompetitionHeaderRequest request) {
        // Uses the same GetCompetitionHeaderRequest class as getCompetitionHeader, but calls
        // getSeasonScope on the basketball competition service.
        return ServiceManager.getBaseketballCompetitionApiService().getSeasonScope(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }


    public Observable<GetCompetitionHeaderResponse> getCompetitionHeader(RxAppCompatActivity activity, GetCompetitionHeaderRequest request) {
        // Calls the general competition API service for a competition header, with the same
        // lifecycle, result and dialog steps as the other methods.
        return ServiceManager.getCompetitionApiService().getCompetitionHeader(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }
}

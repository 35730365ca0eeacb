/*
 * Holds state for a player detail screen and loads its header. The player id, player, team and
 * basketball header are kept in public fields, and the last three are MutableLiveData that
 * observers can watch. The two header methods send requests with the inherited ballType to the
 * general and the basketball player service. Each is bound to the activity's DESTROY event and
 * passed through ResultTransformer and then DialogTransformer.
 */
package com.pelrorex.app.ui.player.vm;

import androidx.lifecycle.MutableLiveData;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.entity.PlayerEntity;
import com.pelrorex.app.bean.entity.TeamEntity;
import com.pelrorex.app.bean.request.player.GetPlayerBaseRequest;
import com.pelrorex.app.bean.request.player.basketball.GetBasketballPlayerBaseRequest;
import com.pelrorex.app.bean.response.player.GetPlayerHeaderResponse;
import com.pelrorex.app.bean.response.player.basketball.GetBasketballPlayerHeaderResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class PlayerViewModel extends BaseViewModel {
    /**
     * Starts as an empty string rather than null, so reads before assignment get "".
     */
    public String playerId = "";
    public MutableLiveData<PlayerEntity> playerLiveData = new MutableLiveData<>();
    public MutableLiveData<TeamEntity> teamLiveData = new MutableLiveData<>();



    /**
     * getValue returns null until a caller sets a value; this class never sets it.
     */
    public MutableLiveData<GetBasketballPlayerHeaderResponse> basketballPlayerHeaderResponseLiveData = new MutableLiveData<>();

    public Observable<GetPlayerHeaderResponse> getHeader(RxAppCompatActivity activity, GetPlayerBaseRequest request) {
        return ServiceManager.getPlayerApiService()
                .getHeader(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetPlayerHeaderResponse>transformer())
                .compose(DialogTransformer.<GetPlayerHeaderResponse>transformer(activity))
                ;
    }
    /**
     * Takes a GetBasketballPlayerBaseRequest and returns the basketball header type that
     * basketballPlayerHeaderResponseLiveData holds.
     */
    public Observable<GetBasketballPlayerHeaderResponse> getBasketballHeader(RxAppCompatActivity activity, GetBasketballPlayerBaseRequest request) {
        return ServiceManager.getBasketballPlayerApiService()
                .getHeader(ballType, request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.<GetBasketballPlayerHeaderResponse>transformer())
                .compose(DialogTransformer.<GetBasketballPlayerHeaderResponse>transformer(activity))
                ;
    }
}

/*
 * Keeps an in-memory record of which match IDs the user follows, per ball type, and changes it
 * through a subscribe request. favoriteMatch and cancelFavoriteMatch send the request through one
 * shared MainLiveViewModel and report the result as a LiveData Boolean. Only on success do they
 * add or remove the ID in the set that getFavoriteMatchList returns. isFavoriteMatch reads the
 * same static map without adding entries to it.
 */
package com.pelrorex.app.ui.favorite;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ball.third.util.AccountAgent;
import com.lib.common.util.LocalFavoriteManager;
import com.lib.http.result.HttpRespException;
import com.lib.http.rxjava.observer.CommonObserver;
import com.pelrorex.app.bean.request.favorite.SubscribeRequest;
import com.pelrorex.app.bean.response.favorite.SubscribeResponse;
import com.pelrorex.app.ui.main.live.MainLiveViewModel;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FavoriteManager extends LocalFavoriteManager {

    /**
     * Made with new rather than through a ViewModelProvider, so one instance serves every call of
     * this class.
     */
    static MainLiveViewModel liveViewModel = new MainLiveViewModel() ;

    /**
     * Maps ball type to a set of order IDs. The sets handed out by getFavoriteMatchList are the
     * ones stored here, so changes made by callers persist.
     */
    public static Map<String, Set<String>> ballMatchIds = new HashMap<>();

    /**
     * 关注比赛
     */
    public static LiveData<Boolean> favoriteMatch(Context context,String ballType, String orderId) {
        // The return value is not checked, so the request below is sent once this call returns.
        AccountAgent.launchLoginIfNeed();

        MutableLiveData<Boolean> data = new MutableLiveData<>();
        SubscribeRequest req = new SubscribeRequest(orderId,ballType,true);
        // The context must be an RxAppCompatActivity; any other Context fails this cast with a
        // ClassCastException.
        liveViewModel.subscribe((RxAppCompatActivity) context, req).subscribe(new CommonObserver<SubscribeResponse>() {
            @Override
            public void onSuccess(SubscribeResponse response) {
                data.postValue(true);

                // The local set changes only after the server accepts the request.
                // getFavoriteMatchList creates the set if this ball type has none yet.
                getFavoriteMatchList(ballType).add(orderId);

            }

            @Override
            public void onFailed(HttpRespException e) {
                super.onFailed(e);
                // On failure the local set is left as it was.
                data.postValue(false);
            }
        });
        return data;
    }

    /**
     * 取消关注比赛
     */
    public static LiveData<Boolean> cancelFavoriteMatch(Context context,String ballType, String orderId) {
        AccountAgent.launchLoginIfNeed();

        MutableLiveData<Boolean> data = new MutableLiveData<>();
        SubscribeRequest req = new SubscribeRequest(orderId,ballType,false);
        liveViewModel.subscribe((RxAppCompatActivity) context, req).subscribe(new CommonObserver<SubscribeResponse>() {
            @Override
            public void onSuccess(SubscribeResponse response) {
                data.postValue(true);

                Set<String> favoriteMatchList = getFavoriteMatchList(ballType);

                favoriteMatchList.remove(orderId);
            }

            @Override
            public void onFailed(HttpRespException e) {
                super.onFailed(e);
                data.postValue(false);
            }
        });
        return data;
    }

    /**
     * 是否收藏
     */
    public static boolean isFavoriteMatch(String ballType, String orderId) {
        Set<String> list = ballMatchIds.get(ballType);
        // A missing or empty set counts as not followed. Unlike getFavoriteMatchList, this adds no
        // entry to the map.
        if( null == list  || list.size() == 0 )
            return false;

        return list.contains(orderId);
    }

    /**
     * 收藏的比赛列表
     * 
     */
    public static Set<String> getFavoriteMatchList(String ballType){
        Set<String> matchIds = null;

        // Both branches handle the cases of a key mapped to null and a key that is absent. Each
        // ends with a new empty set stored under ballType, so the caller always gets a non-null
        // set that lives in the map.
        if( ballMatchIds.containsKey(ballType) ){
            matchIds = ballMatchIds.get(ballType);
            if( null == matchIds ){
                matchIds = new HashSet<>();
                ballMatchIds.put(ballType,matchIds);
            }
        }else{
            matchIds = new HashSet<>();
            ballMatchIds.put(ballType,matchIds);
        }
        return  matchIds;
    }
}

/*
 * Builds the Rx request chains for a match's chat: one sends a message and one fetches the message
 * list. Each takes the hosting activity, calls the match API through ServiceManager, binds the
 * stream to the activity's DESTROY event and then applies ResultTransformer. Only the send chain
 * also adds DialogTransformer with the activity.
 */
package com.pelrorex.app.ui.match.vm;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.DialogTransformer;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.match.GetMatchChatListRequest;
import com.pelrorex.app.bean.request.match.SendMatchChatRequest;
import com.pelrorex.app.bean.response.match.GetMatchChatListResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

public class MatchChatViewModel extends BaseViewModel {

    /**
     * The DESTROY binding is composed before the other transformers, so the chain is ended when
     * the activity is destroyed. The result is typed only as Object.
     */
    public Observable<Object> sendChatMsg(RxAppCompatActivity activity, SendMatchChatRequest request) {
        return ServiceManager.getMatchApiService().sendChatMsg(request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer())
                .compose(DialogTransformer.transformer(activity));
    }

    public Observable<GetMatchChatListResponse> getChatMsgList(RxAppCompatActivity activity, GetMatchChatListRequest request) {
        return ServiceManager.getMatchApiService().getChatMsgList(request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }

}

/*
 * Wraps the upload of the signed-in user for an activity. The request goes to the login service
 * from ServiceManager, and the stream stops when that activity is destroyed. ResultTransformer
 * then unwraps the server's envelope, so subscribers get the response itself or a failure.
 */
package com.pelrorex.app.ui.login;

import com.lib.common.mvvm.BaseViewModel;
import com.lib.http.rxjava.observable.ResultTransformer;
import com.pelrorex.app.bean.request.login.UploadUserInfoRequest;
import com.pelrorex.app.bean.response.login.UploadUserInfoResponse;
import com.pelrorex.app.http.ServiceManager;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;

/**
 * Sends the signed-in user to the server, which answers with the server's own user id.
 */
public class LoginViewModel extends BaseViewModel {

    public Observable<UploadUserInfoResponse> uploadLoginInfo(RxAppCompatActivity activity, UploadUserInfoRequest request) {
        return ServiceManager.getLoginApiService().uploadLoginInfo(request)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .compose(ResultTransformer.transformer());
    }
}

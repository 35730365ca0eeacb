/*
 * Base RxJava observer for HTTP calls that does nothing on items or completion and turns every
 * error into an HttpRespException before passing it to onFailed. A retrofit HttpException keeps
 * its HTTP status, an HttpRespException passes through as it is, and anything else gets status 0.
 * The two built cases use code -1024 and a message from string resources. The token-expiry check
 * runs before onFailed, so subclasses see the error after any expiry handling.
 */
package com.lib.http.rxjava.observer;

import android.os.Handler;
import android.os.Looper;

import com.devin.util.Logger;
import com.devin.util.ToastUtils;
import com.lib.http.R;
import com.lib.http.manager.HttpManager;
import com.lib.http.result.HttpRespException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

public class BaseObserver<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {

    }

    @Override
    public void onError(Throwable e) {
        Logger.w("http request error:: ", e);
        HttpRespException responseThrowable;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            responseThrowable = new HttpRespException(HttpManager.application.getResources().getString(R.string.request_error),
                    httpException.code(), "-1024");
        } else if (e instanceof HttpRespException) {
            responseThrowable = (HttpRespException) e;
        } else {
            responseThrowable = new HttpRespException(HttpManager.application.getResources().getString(R.string.request_exception), 0, "-1024");
        }

        //判断是否token过期
        if (HttpManager.isTokenExpired()) {
            HttpManager.tokenExpired(responseThrowable.getMessage());
        }

        onFailed(responseThrowable);
    }

    @Override
    public void onComplete() {

    }


    //网络请求错误处理，子类可重写
    public void onFailed(HttpRespException responseThrowable) {
        // Off the main thread the default posts a runnable to the main looper; on the main thread
        // it does nothing.
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    private void showErrorToast(HttpRespException responseThrowable) {
        // In debug the toast appends status and code, for example message(500,-1024); otherwise
        // only the message is shown.
        if (HttpManager.isDebug()) {
            ToastUtils.show(responseThrowable.getMessage() + "(" + responseThrowable.getStatus() + "," + responseThrowable.getCode() +
                    ")");
        } else {
            ToastUtils.show(responseThrowable.getMessage());
        }
    }


}

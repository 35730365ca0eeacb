/*
 * Wraps an Observable so that a progress dialog is shown when it is subscribed and removed when it
 * ends. Each static factory builds a new DialogTransformer holding the activity, message and
 * cancel flag, and returns the RxJava transformer it creates. doOnSubscribe shows the dialog, and
 * doFinally, which runs after completion, error or disposal, takes it down. When cancelable is
 * true, cancelling the dialog disposes the subscription.
 */
package com.lib.http.rxjava.observable;

import android.app.Activity;
import android.content.DialogInterface;

import com.lib.common.CustomProgressDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * 带对话框的网络拦截
 */
public class DialogTransformer {

    private String msg;
    private Activity activity;
    private boolean cancelable;

    /**
     * Defaults to an empty message and a dialog that cannot be cancelled.
     */
    public static <T> ObservableTransformer<T, T> transformer(Activity activity) {
        return new DialogTransformer(activity).transformer();
    }

    public static <T> ObservableTransformer<T, T> transformer(Activity activity, boolean cancelable) {
        return new DialogTransformer(activity, cancelable).transformer();
    }

    public static <T> ObservableTransformer<T, T> transformer(Activity activity, String msg) {
        return new DialogTransformer(activity, msg).transformer();
    }

    public static <T> ObservableTransformer<T, T> transformer(Activity activity, String msg, boolean cancelable) {
        return new DialogTransformer(activity, msg, cancelable).transformer();
    }

    /**
     * Delegates to the message constructor with "", which in turn passes cancelable as false.
     */
    private DialogTransformer(Activity activity) {
        this(activity, "");
    }

    private DialogTransformer(Activity activity, boolean cancelable) {
        this(activity, "", cancelable);
    }


    private DialogTransformer(Activity activity, String msg) {
        this(activity, msg, false);
    }


    private DialogTransformer(Activity activity, String msg, boolean cancelable) {
        this.activity = activity;
        this.msg = msg;
        this.cancelable = cancelable;
    }

    private <T> ObservableTransformer<T, T> transformer() {
        return new ObservableTransformer<T, T>() {

            // Shared by the two callbacks below: doOnSubscribe stores the dialog it creates and
            // doFinally reads it. The field belongs to this transformer object and is replaced on
            // each subscription.
            private CustomProgressDialog progressDialog;

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                        progressDialog = new CustomProgressDialog(activity);
                        progressDialog.setLoadingMessage(msg);
                        progressDialog.setCancelable(cancelable);
                        progressDialog.show();
                        if (cancelable) {
                            // Cancelling the dialog disposes the request. After that doFinally
                            // still runs, but the dialog is already gone.
                            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    disposable.dispose();
                                }
                            });
                        }
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (progressDialog.isShowing()) {
                            // cancel() also invokes the cancel listener when one was set, so on a
                            // cancelable dialog the finished subscription's disposable is disposed
                            // once more.
                            progressDialog.cancel();
                        }
                    }
                });
            }
        };
    }


}

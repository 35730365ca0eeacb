package com.lib.http.rxjava.observable;

import com.lib.http.result.HttpRespException;
import com.lib.http.result.HttpRespResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps HttpRespResult. A code other than SUCCESS_CODE becomes an HttpRespException; a success
 * without a result completes with no item, which CommonObserver reports as onSuccess(null).
 */
public class ResultTransformer {

    public static <T> ObservableTransformer<HttpRespResult<T>, T> transformer() {
        return new ObservableTransformer<HttpRespResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpRespResult<T>> upstream) {
                return upstream.flatMap(new Function<HttpRespResult<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(HttpRespResult<T> result) throws Exception {
                        if (!result.isSuccess()) {
                            // The HTTP exchange itself succeeded, so the status is 200.
                            return Observable.error(new HttpRespException(result.getMessage(), 200, result.getCode()));
                        }
                        if (result.getResult() == null) {
                            return Observable.empty();
                        }
                        return Observable.just(result.getResult());
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}

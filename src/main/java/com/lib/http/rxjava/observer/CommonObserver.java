/*
 * Routes each emitted item to onSuccess. When the stream completes without emitting anything, it
 * calls onSuccess once with null.
 */
package com.lib.http.rxjava.observer;

/**
 * 配合拦截，如果没有执行onNext，完成时以null回调onSuccess
 */
public abstract class CommonObserver<T> extends BaseObserver<T> {

    boolean isExcOnNext;

    @Override
    public void onNext(T t) {
        isExcOnNext = true;
        onSuccess(t);
    }

    /**
     * 请求成功，数据可能为null
     */
    public abstract void onSuccess(T t);

    @Override
    public void onComplete() {
        super.onComplete();
        if (!isExcOnNext) {
            onSuccess(null);
        }
    }
}

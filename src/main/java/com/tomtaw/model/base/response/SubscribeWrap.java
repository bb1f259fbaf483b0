/*
 * Subscriber with empty callbacks. onError only logs the message, so an error reaches the log and
 * nothing else unless a subclass overrides it.
 */
package com.tomtaw.model.base.response;

import android.util.Log;

import rx.Subscriber;

/**
 * 空实现的 Subscriber，按需重写其中的回调。
 */
public class SubscribeWrap<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.w("SubscribeWrap", "onError: " + e.getMessage());
    }

    @Override
    public void onNext(T t) {
    }
}

/*
 * RxJava observer for a stream of OSOKHttpResult items; onNext casts each emitted item to that
 * type, so an item of another type raises ClassCastException there.
 */
package com.gn.app.netlib.os_presenter;

import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class PaytmResultObserver implements Observer {
    @Override
    public final void onSubscribe(Disposable d) {
        throw null;
    }

    @Override
    public final void onNext(Object o) {
        OSOKHttpResult result = (OSOKHttpResult) o;
    }

    @Override
    public final void onError(Throwable e) {
        throw null;
    }

    @Override
    public final void onComplete() {
        throw null;
    }
}

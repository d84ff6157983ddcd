package com.gn.app.netlib.os_presenter;

import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer over OSOKHttpResult replies whose handlers all return normally and deliver nothing to
 * any callback.
 */
class OtherPView$6 implements Observer {
    @Override
    public final void onSubscribe(Disposable disposable) {}

    @Override
    public final void onComplete() {}

    @Override
    public final void onError(Throwable e) {
        e.getLocalizedMessage();
    }

    @Override
    public final void onNext(Object o) {
        OSOKHttpResult result = (OSOKHttpResult) o;
    }
}

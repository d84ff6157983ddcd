package com.gn.app.netlib.os_presenter;

import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Observer over OSOKHttpResult replies. onNext throws a NullPointerException on status 2, and
 * every other handler always throws one.
 */
class OrderPView$1 implements Observer {
    @Override
    public final void onNext(@NonNull Object o) {
        OSOKHttpResult result = (OSOKHttpResult) o;
        if (result.getStatus() == 2) {
            throw null;
        }
        result.getStatus();
    }

    @Override
    public final void onSubscribe(@NonNull Disposable disposable) {
        throw null;
    }

    @Override
    public final void onComplete() {
        throw null;
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        throw null;
    }
}

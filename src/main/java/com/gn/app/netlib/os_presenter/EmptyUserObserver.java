/*
 * Observer whose onNext casts each value to OSOKHttpResult and discards it; subscription, error
 * and completion are ignored, so no result ever leaves it.
 */
package com.gn.app.netlib.os_presenter;

import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class EmptyUserObserver<T> implements Observer{
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        OSOKHttpResult bean= (OSOKHttpResult) o;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}

/*
 * RxJava observer for a stream of PaytmCustomBean items; onNext casts each emitted item to that
 * type, so an item of any other type fails there with a ClassCastException.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_pay.PaytmCustomBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class PaytmBeanObserver implements Observer {

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        throw null;
    }

    @Override
    public final void onNext(@NonNull Object o) {
        PaytmCustomBean bean = (PaytmCustomBean) o;
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        throw null;
    }

    @Override
    public final void onComplete() {
        throw null;
    }
}

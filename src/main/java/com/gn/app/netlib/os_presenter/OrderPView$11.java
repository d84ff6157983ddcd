package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_product.TradesBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Observer of TradesBean items. Only onNext returns normally, while the subscribe, complete and
 * error handlers always throw NullPointerException.
 */
class OrderPView$11 implements Observer {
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

    @Override
    public final void onNext(@NonNull Object o) {
        TradesBean bean = (TradesBean) o;
    }
}

package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_order.OrderBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Observer of OrderBean items. onNext and onError return normally, while subscribe and complete
 * always throw NullPointerException.
 */
class OrderPView$3 implements Observer {
    @Override
    public final void onSubscribe(@NonNull Disposable disposable) {
        throw null;
    }

    @Override
    public final void onComplete() {
        throw null;
    }

    @Override
    public final void onError(@NonNull Throwable e) {}

    @Override
    public final void onNext(@NonNull Object o) {
        OrderBean bean = (OrderBean) o;
    }
}

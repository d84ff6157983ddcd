package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_other.AlertBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Observer of AlertBean items. Only onNext returns normally, and the other handlers always throw
 * NullPointerException.
 */
class OtherPView$1 implements Observer {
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
        AlertBean bean = (AlertBean) o;
    }
}

/*
 * An RxJava Observer for DepositGradeLeverBean items. onNext only casts each item and keeps
 * nothing, so no result is passed on, and an item of another type raises ClassCastException.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.beanlib.net.os_transaction.DepositGradeLeverBean;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class DepositGradeLeverObserver implements Observer {
   @Override
   public final void onSubscribe(@NonNull Disposable disposable) {
      throw null;
   }

   @Override
   public final void onNext(@NonNull Object o) {
      DepositGradeLeverBean bean = (DepositGradeLeverBean) o;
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

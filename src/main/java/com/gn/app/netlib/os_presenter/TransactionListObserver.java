/*
 * An RxJava Observer for List items. onNext casts each item to List and keeps nothing, so no data
 * is passed on, and any other item type raises ClassCastException.
 */
package com.gn.app.netlib.os_presenter;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.List;

class TransactionListObserver implements Observer {
   @Override
   public final void onSubscribe(@NonNull Disposable disposable) {
      throw null;
   }

   @Override
   public final void onNext(@NonNull Object o) {
      List list = (List) o;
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

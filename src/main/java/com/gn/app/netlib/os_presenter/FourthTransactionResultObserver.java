/*
 * An RxJava Observer over OSOKHttpResult items. onNext does no work beyond casting each item, so
 * nothing is handed on, and any item of another type fails the cast with ClassCastException.
 */
package com.gn.app.netlib.os_presenter;

import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

class FourthTransactionResultObserver implements Observer {
   @Override
   public final void onSubscribe(@NonNull Disposable disposable) {
      throw null;
   }

   @Override
   public final void onNext(@NonNull Object o) {
      OSOKHttpResult result = (OSOKHttpResult) o;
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

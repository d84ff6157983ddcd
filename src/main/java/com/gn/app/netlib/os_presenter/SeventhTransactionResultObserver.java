/*
 * An RxJava Observer over OSOKHttpResult items. onNext only casts each item to OSOKHttpResult and
 * forwards nothing, so an item of another type raises ClassCastException.
 */
package com.gn.app.netlib.os_presenter;

import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SeventhTransactionResultObserver implements Observer {
   @Override
   public final void onSubscribe(Disposable disposable) {
      throw null;
   }

   @Override
   public final void onNext(Object o) {
      OSOKHttpResult result = (OSOKHttpResult) o;
   }

   @Override
   public final void onError(Throwable e) {
      throw null;
   }

   @Override
   public final void onComplete() {
      throw null;
   }
}

/*
 * An RxJava Observer over OSOKHttpResult items whose onError and onComplete are empty, so failures
 * and completion pass unnoticed. onNext only casts each item, so other types raise
 * ClassCastException.
 */
package com.gn.app.netlib.os_presenter;

import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SecondQuietTransactionResultObserver implements Observer {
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
   }

   @Override
   public final void onComplete() {
   }
}

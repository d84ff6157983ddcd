/*
 * Reports an order-cancel response from an RxJava stream to a DataResultCallback. Both public
 * fields must be set before subscribing. onSubscribe writes the Disposable into
 * presenter.disposable, so a null presenter raises NullPointerException there. A null callback
 * makes onNext and onError do nothing.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.net.os_transaction.OrderCancelResultBean;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class OrderCancelResultObserver implements Observer {
   public DataResultCallback callback;
   public TransactionPView presenter;

   @Override
   public final void onSubscribe(Disposable disposable) {
      this.presenter.disposable = disposable;
   }

   @Override
   public final void onNext(Object o) {
      OSOKHttpResult result = (OSOKHttpResult) o;
      if(this.callback != null) {
         // Status 0 casts the data to OrderCancelResultBean. Any other status, 2 included, becomes
         // a type-18 bean carrying the server message; there is no separate token branch.
         if(result.getStatus() == 0) {
            this.callback.onDataResultSuccess((OrderCancelResultBean) result.getData());
         } else {
            BaseTypeBean typeBean = CustomerHelper.createTypeBean(18);
            typeBean.setMessage(result.getMessage());
            this.callback.onDataResultFailure(typeBean);
         }
      }

   }

   @Override
   public final void onError(Throwable throwable) {
      DataResultCallback resultCallback = this.callback;
      if(resultCallback != null) {
         resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
      }

   }

   @Override
   public final void onComplete() {
   }
}

/*
 * Loads product data for UI callers. Each public method gets an observable from
 * ProductDataMethodImpl's productApi, runs the request on the io scheduler, delivers results on
 * the Android main thread and reports them to a DataResultCallback. Every method stores its
 * subscription in the inherited disposable field, sends transport errors to handleError and calls
 * disposeRequest on completion. The detail, category and type requests first pass each result
 * through a map step that copies the server message into the inherited requestTag. With a null
 * callback, results are consumed and nothing is reported.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.beanlib.net.os_product.ProductBean;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.product.impl.ProductDataMethodImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ProductPView extends BasePresenter {

  /**
   * Success is decided by status: 0 hands getData() to onDataResultSuccess as a List, and any
   * other status hands getMessage() to onDataResultFailure. For example, status 0 with two
   * products gives a two-element list; status 1 with message "x" gives failure "x".
   */
  public final <T> void getProductList(T param, DataResultCallback resultCallback) {
    new ProductDataMethodImpl().productApi.listProducts(param)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer() {
          @Override
          public final void onSubscribe(Disposable d) {
            // This field is shared by every request, so it holds only the most recently started
            // subscription.
            disposable = d;
          }

          @Override
          public final void onError(Throwable e) {
            handleError(e, resultCallback);
          }

          @Override
          public final void onComplete() {
            disposeRequest();
          }

          @Override
          public final void onNext(Object o) {
            OSOKHttpResult result = (OSOKHttpResult) o;
            if (resultCallback != null) {
              if (result.getStatus() == 0) {
                resultCallback.onDataResultSuccess((List) result.getData());
              } else {
                resultCallback.onDataResultFailure(result.getMessage());
              }
            }
          }
        });
  }

  public final <T> void getProductDetail(T param, DataResultCallback resultCallback) {
    // ObservableMap wraps the already scheduled source, so the map step runs on the main thread
    // just before onNext receives the same item.
    new ObservableMap(new ProductDataMethodImpl().productApi.getProductDetail(param)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()), new Function() {
      @Override
      public final Object apply(Object o) throws Exception {
        OSOKHttpResult result = (OSOKHttpResult) o;
        // Saved before onNext runs, because onNext falls back to requestTag when the data is
        // missing.
        requestTag = result.getMessage();
        return result;
      }
    }).subscribe(new Observer() {
      @Override
      public final void onSubscribe(@NonNull Disposable d) {
        disposable = d;
      }

      @Override
      public final void onNext(@NonNull Object o) {
        // Status is not checked here: non-null data counts as success, and null data reports the
        // saved message. A non-zero status that still carries a bean is delivered as success.
        ProductBean bean = (ProductBean) ((OSOKHttpResult) o).getData();
        if (resultCallback != null) {
          if (bean != null) {
            resultCallback.onDataResultSuccess(bean);
          } else {
            resultCallback.onDataResultFailure(requestTag);
          }
        }
      }

      @Override
      public final void onError(@NonNull Throwable e) {
        handleError(e, resultCallback);
      }

      @Override
      public final void onComplete() {
        disposeRequest();
      }
    });
  }

  public final <T> void getProductsByCategory(T param, DataResultCallback resultCallback) {
    // Data comes from listSimulationUnliquidatedTrades; a non-null List is success, and null
    // reports the saved requestTag.
    new ObservableMap(new ProductDataMethodImpl().productApi.listSimulationUnliquidatedTrades(param)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()), new Function() {
      @Override
      public final Object apply(Object o) throws Exception {
        OSOKHttpResult result = (OSOKHttpResult) o;
        requestTag = result.getMessage();
        return result;
      }
    }).subscribe(new Observer() {
      @Override
      public final void onSubscribe(@NonNull Disposable d) {
        disposable = d;
      }

      @Override
      public final void onNext(@NonNull Object o) {
        List categoryList = (List) ((OSOKHttpResult) o).getData();
        if (resultCallback != null) {
          if (categoryList != null) {
            resultCallback.onDataResultSuccess(categoryList);
          } else {
            resultCallback.onDataResultFailure(requestTag);
          }
        }
      }

      @Override
      public final void onError(@NonNull Throwable e) {
        handleError(e, resultCallback);
      }

      @Override
      public final void onComplete() {
        disposeRequest();
      }
    });
  }

  public final <T> void getProductsByType(T param, DataResultCallback resultCallback) {
    // Data comes from listUnliquidatedTrades; the map step still sets requestTag, but onNext never
    // reads it.
    new ObservableMap(new ProductDataMethodImpl().productApi.listUnliquidatedTrades(param)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread()), new Function() {
      @Override
      public final Object apply(Object o) throws Exception {
        OSOKHttpResult result = (OSOKHttpResult) o;
        requestTag = result.getMessage();
        return result;
      }
    }).subscribe(new Observer() {
      @Override
      public final void onSubscribe(@NonNull Disposable d) {
        disposable = d;
      }

      @Override
      public final void onNext(@NonNull Object o) {
        List typeList = (List) ((OSOKHttpResult) o).getData();
        if (resultCallback != null) {
          // There is no failure branch: whatever getData() holds, null included, goes to
          // onDataResultSuccess.
          resultCallback.onDataResultSuccess(typeList);
        }
      }

      @Override
      public final void onError(@NonNull Throwable e) {
        handleError(e, resultCallback);
      }

      @Override
      public final void onComplete() {
        disposeRequest();
      }
    });
  }

}

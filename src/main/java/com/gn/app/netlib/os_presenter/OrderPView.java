/*
 * Sends order requests through a new OrderMethodImplObj's orderApi on each call, runs them on the
 * io scheduler, delivers results on the Android main thread, and turns each OSOKHttpResult into a
 * DataResultCallback success or failure. The submit and quotation methods decide by the result's
 * status, with 0 meaning success. The two list queries instead map the response to either its list
 * data or the whole result, and decide by which of the two arrives. Every request keeps its
 * Disposable in the inherited disposable field and calls disposeRequest on completion. downOrder
 * and both list queries hand status 2 to handleTokenError.
 */
package com.gn.app.netlib.os_presenter;

import util.MessageBuilder;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.beanlib.net.os_order.CurrentTimeLineBean;
import com.obberex.app.beanlib.net.os_product.TradesBean;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.order.order_impl.OrderMethodImplObj;
import com.obberex.app.beanlib.net.os_order.OrderBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderPView extends BasePresenter {

    /**
     * Submits a trade built from paramMap and reports one outcome per response to callback. The
     * status is checked before the error code, so a status 0 response is a success whatever its
     * code.
     */
    public final <T> void downOrder(T paramMap, final DataResultCallback callback) {
        OrderMethodImplObj mMethodImpl = new OrderMethodImplObj();
        // The request itself runs on the io scheduler, while every observer method below runs on
        // the Android main thread, so callback may touch the UI.
        mMethodImpl.orderApi.submitTrade(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the subscription in the inherited field so the presenter can dispose it;
                // the next request started on this presenter overwrites it.
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                OSOKHttpResult osokHttpResult = (OSOKHttpResult) o;
                // Status 2 goes to handleTokenError and returns before the null check on callback,
                // so it is handled even without a callback and never reaches the success or
                // failure branches.
                if (2 == osokHttpResult.getStatus()) {
                    handleTokenError(null, 2, callback);
                    return;
                }
                if (callback != null) {
                    if (0 == osokHttpResult.getStatus()) {
                        // A status 0 response must carry a TradesBean, which is flagged with
                        // setOrderDown(true) before it is handed on.
                        TradesBean trades = (TradesBean) osokHttpResult.getData();
                        trades.setOrderDown(true);
                        callback.onDataResultSuccess(trades);
                    } else if ("10315".equals(osokHttpResult.getCode())) {
                        // On a non-zero status, code "10315" gets failure text that MessageBuilder
                        // builds by starting with "down_order_change" and appending the server
                        // message; any other code passes the bare message.
                        callback.onDataResultFailure(MessageBuilder.startWith("down_order_change").append(osokHttpResult.getMessage()).toString());
                    }else {
                        callback.onDataResultFailure(osokHttpResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are dropped when there is no callback; otherwise handleError receives
                // both the Throwable and the callback.
                if (callback == null) {
                    return;
                }
                handleError(e, callback);
            }

            @Override
            public void onComplete() {
                // Releases the request once the stream completes; this is not reached after
                // onError, since RxJava delivers only one terminal event.
                disposeRequest();

            }
        });
    }

    /**
     * Submits a simulation trade from paramMap and follows downOrder's rules, except that status 2
     * gets no special handling and code "10303" adds its own failure text. Example: status 1 with
     * code "10303" and message m fails with text built from "down_order_num_limit" followed by m,
     * while status 0 with code "10303" still succeeds.
     */
    public final <T> void downOrderWithLimit(T paramMap, final DataResultCallback callback) {
        OrderMethodImplObj mMethodImpl = new OrderMethodImplObj();
        mMethodImpl.orderApi.submitSimulationTrade(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                OSOKHttpResult osokHttpResult = (OSOKHttpResult) o;
                if (callback != null) {
                    if (0 == osokHttpResult.getStatus()) {
                        TradesBean trades = (TradesBean) osokHttpResult.getData();
                        trades.setOrderDown(true);
                        callback.onDataResultSuccess(trades);
                    } else if ("10315".equals(osokHttpResult.getCode())) {
                        callback.onDataResultFailure(MessageBuilder.startWith("down_order_change").append(osokHttpResult.getMessage()).toString());
                    }else if ("10303".equals(osokHttpResult.getCode())) {
                        callback.onDataResultFailure(MessageBuilder.startWith("down_order_num_limit").append(osokHttpResult.getMessage()).toString());
                    }else {
                        callback.onDataResultFailure(osokHttpResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback == null) {
                    return;
                }
                handleError(e, callback);
            }

            @Override
            public void onComplete() {
                disposeRequest();
            }
        });
    }

    //用户侧token过期
    public final <T> void queryOrderHistory(T paramMap, final DataResultCallback callback) {
        // Lists simulation trades. The map step below runs on the main thread because it wraps the
        // stream after observeOn. It returns the list data when present and the whole
        // OSOKHttpResult otherwise, and stores the message in requestTag for onNext to report.
        OrderMethodImplObj mMethodImpl = new OrderMethodImplObj();
        Observable observable = mMethodImpl.orderApi.listSimulationTrades(paramMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // Status 2 triggers handleTokenError here, but the value still flows on, so a token error
        // is followed by a success or failure callback depending on whether data was null.
        // Non-null data that is not a List throws ClassCastException in apply, which RxJava's map
        // routes to onError.
        ObservableMap observableMap = new ObservableMap<>(observable, new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                OSOKHttpResult otherOKHttpResult = (OSOKHttpResult) o;
                List boolean1 = (List) otherOKHttpResult.getData();
                requestTag = otherOKHttpResult.getMessage();
                if (2 == otherOKHttpResult.getStatus()) {
                    handleTokenError(null, 2, callback);
                }
                // Returning the whole result rather than null keeps the stream going, since RxJava
                // does not allow null values.
                return boolean1 != null ? boolean1 : otherOKHttpResult;
            }
        });

        observableMap.subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Object o) {
                // Anything that is not a List is the unwrapped result from the map step. For
                // example, null data with message m reaches callback as failure m through
                // requestTag.
                List orderBeans = o instanceof List ? (List) o : null;
                if (callback != null){
                    if (orderBeans == null){
                        callback.onDataResultFailure(requestTag);
                    }else {
                        callback.onDataResultSuccess(orderBeans);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // There is no callback check here, so handleError receives callback even when it
                // is null.
                handleError(e,callback);
            }

            @Override
            public void onComplete() {
                disposeRequest();
            }
        });
    }
    //用户侧token过期
    public final <T> void queryOrderList(T paramMap, final DataResultCallback callback) {
        // Lists trades with the same mapping and callback rules as queryOrderHistory, using
        // listTrades instead of listSimulationTrades.
        OrderMethodImplObj mMethodImpl = new OrderMethodImplObj();
        Observable observable = mMethodImpl.orderApi.listTrades(paramMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ObservableMap observableMap = new ObservableMap<>(observable, new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                OSOKHttpResult otherOKHttpResult = (OSOKHttpResult) o;
                List boolean1 = (List) otherOKHttpResult.getData();
                // requestTag is a presenter field, and onNext reads it right after this apply call
                // on the same main-thread pass, so it holds this response's message.
                requestTag = otherOKHttpResult.getMessage();
                if (2 == otherOKHttpResult.getStatus() ) {
                    handleTokenError(null, 2, callback);
                }
                return boolean1 != null ? boolean1 : otherOKHttpResult;
            }
        });

        observableMap.subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Object o) {
                List orderBeans = o instanceof List ? (List) o : null;
                if (callback != null){
                    if (orderBeans == null){
                        callback.onDataResultFailure(requestTag);
                    }else {
                        callback.onDataResultSuccess(orderBeans);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                handleError(e,callback);
            }

            @Override
            public void onComplete() {
                disposeRequest();
            }
        });
    }

    /**
     * Fetches a trade quotation. Only a status 0 response reaches callback; any other status
     * produces no callback at all, and completion still calls disposeRequest.
     */
    public final <T> void queryCurrentTimeLineDirect(T paramMap, final DataResultCallback callback) {
        OrderMethodImplObj mMethodImpl = new OrderMethodImplObj();
        mMethodImpl.orderApi.getTradeQuotation(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Object o) {
                OSOKHttpResult osokHttpResult = (OSOKHttpResult) o;
                if (callback != null && 0 == osokHttpResult.getStatus()) {
                    CurrentTimeLineBean currentTimeLineBean = null;
                    // Data that is null or of another type is reported as a success with a null
                    // bean, so callers must accept null. A real bean is flagged with
                    // setResult(true) first.
                    if (osokHttpResult.getData() instanceof CurrentTimeLineBean) {
                        currentTimeLineBean = (CurrentTimeLineBean) osokHttpResult.getData();
                        currentTimeLineBean.setResult(true);
                    }
                    callback.onDataResultSuccess(currentTimeLineBean);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                handleError(e, callback);
            }

            @Override
            public void onComplete() {
                disposeRequest();

            }
        });
    }

    /**
     * Fetches a simulation quotation with the same success rule as queryCurrentTimeLineDirect, but
     * a non-zero status fails with the server message.
     */
    public final <T> void queryCurrentTimeLine(T paramMap, final DataResultCallback callback) {
        OrderMethodImplObj mMethodImpl = new OrderMethodImplObj();
        mMethodImpl.orderApi.getSimulationQuotation(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Object o) {
                OSOKHttpResult osokHttpResult = (OSOKHttpResult) o;
                if (callback != null) {
                    if (0 == osokHttpResult.getStatus()) {
                        CurrentTimeLineBean currentTimeLineBean = null;
                        // As in queryCurrentTimeLineDirect, data that is not a CurrentTimeLineBean
                        // becomes a null success value.
                        if (osokHttpResult.getData() instanceof CurrentTimeLineBean) {
                            currentTimeLineBean = (CurrentTimeLineBean) osokHttpResult.getData();
                            currentTimeLineBean.setResult(true);
                        }
                        callback.onDataResultSuccess(currentTimeLineBean);
                    }else {
                        callback.onDataResultFailure(osokHttpResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                handleError(e, callback);
            }

            @Override
            public void onComplete() {
                disposeRequest();

            }
        });
    }

    static class StatusResultObserver implements Observer {
        @Override
        public final void onNext(@NonNull Object o) {
            OSOKHttpResult result = (OSOKHttpResult) o;
            if (result.getStatus() == 2) {
                throw null;
            }
            result.getStatus();
        }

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
    }

    static class StatusResultErrorIgnoringObserver implements Observer {
        @Override
        public final void onNext(@NonNull Object o) {
            OSOKHttpResult result = (OSOKHttpResult) o;
            if (result.getStatus() == 2) {
                throw null;
            }
            result.getStatus();
        }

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
    }

    static class OrderBeanObserver implements Observer {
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

    static class OrderBeanMapper implements Function {
        @Override
        public final Object apply(Object o) throws Exception {
            OSOKHttpResult result = (OSOKHttpResult) o;
            OrderBean data = (OrderBean) result.getData();
            result.getMessage();
            throw null;
        }
    }

    static class TradesBeanObserver implements Observer {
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

    static class TradesBeanMapper implements Function {
        @Override
        public final Object apply(Object o) throws Exception {
            OSOKHttpResult result = (OSOKHttpResult) o;
            TradesBean data = (TradesBean) result.getData();
            result.getMessage();
            throw null;
        }
    }

    static class SecondTradesBeanObserver implements Observer {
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

    static class SecondTradesBeanMapper implements Function {
        @Override
        public final Object apply(Object o) throws Exception {
            OSOKHttpResult result = (OSOKHttpResult) o;
            TradesBean data = (TradesBean) result.getData();
            result.getMessage();
            throw null;
        }
    }
}

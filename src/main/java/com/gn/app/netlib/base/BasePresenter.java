/*
 * Turns network failures into typed errors for a DataResultCallback and normalises server replies.
 * handleError and handleTokenError first dispose the stored subscription, then classify the
 * failure and hand it to a fresh ErrorInformation. BaseObserverTransformer is applied to request
 * streams. For each OSOKHttpResult with a non-zero status, it replaces the message with a mapped
 * text from RespMsgUtils when one exists. Errors and completion pass through unchanged.
 */
package com.gn.app.netlib.base;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.gn.app.netlib.config.code.RespMsgUtils;
import com.gn.app.netlib.error.ErrorInformation;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableEmpty;
import io.reactivex.internal.operators.observable.ObservableError;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;
import java.util.Objects;
import java.util.concurrent.Callable;

import org.json.JSONException;

import retrofit2.HttpException;

public class BasePresenter {

    /**
     * Subscription of the current request; disposed by both error handlers and by disposeRequest.
     */
    public Disposable disposable;
    public String requestTag = null;

    /**
     * 请求异常的回调处理
     */
    public final <T> void handleError(@NonNull T e, DataResultCallback callback) {

        // 取消网络请求订阅转换
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();

        // 错误类型判断
        ErrorInformation info = new ErrorInformation();

        // A null callback leaves ErrorInformation's own default in place.
        if (callback != null) info.callback = callback;

        // Checked in order and the first match wins: Retrofit HTTP errors become BAD_NETWORK,
        // connection and DNS failures CONNECT_ERROR, JSON or text parse failures PARSE_ERROR, and
        // anything else UNKNOWN_ERROR. Socket timeouts are InterruptedIOException subclasses and
        // so report CONNECT_TIMEOUT.
        if (e instanceof HttpException) info.onError(e, ErrorType.BAD_NETWORK);
        else if (e instanceof ConnectException || e instanceof UnknownHostException)
            info.onError(e, ErrorType.CONNECT_ERROR);
        else if (e instanceof InterruptedIOException) info.onError(e, ErrorType.CONNECT_TIMEOUT);
        else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException)
            info.onError(e, ErrorType.PARSE_ERROR);
        else if (e instanceof SocketTimeoutException) info.onError(e, ErrorType.CONNECT_TIMEOUT);
        else info.onError(e, ErrorType.UNKNOWN_ERROR);

    }

    public final void handleTokenError(@NonNull Throwable e, int tokenError, DataResultCallback callback) {

        // 取消网络请求订阅转换
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();

        // 错误类型判断
        ErrorInformation info = new ErrorInformation();

        if (callback != null) info.callback = callback;

        // Only code 2 reports USER_TOKEN_ERROR; any other value disposes the subscription and
        // reports nothing.
        if (tokenError == 2) info.onError(e, ErrorType.USER_TOKEN_ERROR);

    }

    /**
     * 取消Rx backgroundTask
     */
    public final void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    /**
     * An inner class, so it needs an enclosing BasePresenter instance to be created.
     */
    public class BaseObserverTransformer<T> implements ObservableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            Observable<T> tempObsTrans = upstream.flatMap(
                    // 转化数据源，返回具体服务器返回的描述信息
                    new Function<T, Observable<T>>() {
                        @Override
                        public Observable<T> apply(@NonNull T top) throws Exception {
                            if (top instanceof OSOKHttpResult) {
                                OSOKHttpResult result = (OSOKHttpResult) top;
                                // Status 0 is left alone; for status 401, the key "401" is looked
                                // up, and a non-empty text overwrites the result's message in
                                // place before the item is re-emitted.
                                if (result.getStatus() != 0) {
                                    String errMsg = RespMsgUtils.getRespMsg(String.valueOf(result.getStatus()));
                                    if (!TextUtils.isEmpty(errMsg)) {
                                        result.setMessage(errMsg);
                                    }
                                }
                            }
                            return Observable.just(top);
                        }
                    },
                    // 托底返回异常
                    new Function<Throwable, Observable<T>>() {
                        @Override
                        public Observable<T> apply(@NonNull Throwable t) throws Exception {
                            // Error mapper: the upstream throwable is re-emitted unchanged as an
                            // error stream.
                            Objects.requireNonNull(t, "e is null");
                            return new ObservableError<>(Functions.justCallable(t));
                        }
                    },
                    new Callable<Observable<T>>() {
                        @Override
                        public Observable<T> call() throws Exception {
                            // Completion maps to an empty stream, so the transformed stream
                            // completes with no extra item.
                            return (Observable<T>) ObservableEmpty.INSTANCE;
                        }
                    });
            return tempObsTrans;
        }
    }
}

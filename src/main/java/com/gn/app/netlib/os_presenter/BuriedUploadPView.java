/*
 * Both public methods send through post, which builds a new OkHttp client with 15-second connect
 * and read timeouts and sends the JSON to tailUrl plus "ou/buried/upload" on an io thread. The
 * reply body is parsed as a JSONObject. uploadBuried passes the envelope's msg to success or
 * failure depending on status, and sends transport errors to handleError. upload reads maxId and
 * lastTime from data on success, and turns every failure into an onFail code.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.config.CommonConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Posts tracked events, as JSON, to the tracking server and hands the reply envelope to the caller
 * on the main thread.
 */
public class BuriedUploadPView extends BasePresenter {

    /**
     * Result of uploading records from the local database: the server's highest stored record id
     * and the time of its last session.
     */
    public interface BuriedDBSynCall {
        /**
         * Each value is 0 when the reply has no data object or no matching key.
         */
        void onSuccess(long maxId, long lastTime);

        /**
         * eCode is the envelope's status, which is -1 if the status is absent, or -1 when the
         * request or the parse failed.
         */
        void onFail(int eCode, String eMessage);
    }

    public final void uploadBuried(String json, final DataResultCallback callback) {
        post(json, new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JSONObject result) {
                if (callback == null) return;
                // A missing status reads as -1 and counts as failure, so only an exact 0 succeeds.
                if (result.optInt("status", -1) == 0) {
                    callback.onDataResultSuccess(result.optString("msg"));
                } else {
                    callback.onDataResultFailure(result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // Request and JSON errors go to the presenter's shared handler instead of straight
                // to the callback.
                handleError(e, callback);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void upload(String json, final BuriedDBSynCall synCall) {
        post(json, new Observer<JSONObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JSONObject result) {
                if (synCall == null) return;
                int status = result.optInt("status", -1);
                if (status == 0) {
                    JSONObject data = result.optJSONObject("data");
                    // For example, data {"maxId":42} gives onSuccess(42, 0), because optLong
                    // yields 0 for the missing lastTime.
                    synCall.onSuccess(data == null ? 0 : data.optLong("maxId"), data == null ? 0 : data.optLong("lastTime"));
                } else {
                    synCall.onFail(status, result.optString("msg"));
                }
            }

            @Override
            public void onError(Throwable e) {
                // With a null synCall the error is dropped.
                if (synCall != null) synCall.onFail(-1, e.getLocalizedMessage());
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public final void post(String json, Observer<JSONObject> observer) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        Request request = new Request.Builder()
                .url(CommonConfig.getInstance().tailUrl + "ou/buried/upload")
                .post(RequestBody.create(MediaType.parse("application/json"), json))
                .build();
        // ObservableCreate catches what the lambda throws and routes it to onError, so IO failures
        // and malformed JSON reach the observer's onError.
        new ObservableCreate<JSONObject>(emitter -> {
            // Try-with-resources closes the response after its body is read.
            try (Response response = client.newCall(request).execute()) {
                // A null body parses as an empty object, which both observers treat as status -1.
                emitter.onNext(new JSONObject(response.body() == null ? "{}" : response.body().string()));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}

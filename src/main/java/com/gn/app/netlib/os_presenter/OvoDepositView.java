/*
 * Sends deposit notifications through a new DepositOvoNotifyImplObj's depositOvoNotifyApi. One
 * call fetches a notification for a token; the other posts paramMap as a JSON body. Both run on
 * the io scheduler with delivery on the Android main thread. Either call reports the response's
 * toString() text as success and keeps its Disposable in the inherited field.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.os_model.transaction.transaction_impl.DepositOvoNotifyImplObj;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OvoDepositView extends BasePresenter {
    /**
     * Passes token as is to getNotification and reports each response as its toString() text; a
     * null callback is ignored.
     */
    public final <T> void notifyDeposit(String token, final DataResultCallback callback) {
        DepositOvoNotifyImplObj depositOvoNotifyImplObj = new DepositOvoNotifyImplObj();

        depositOvoNotifyImplObj.depositOvoNotifyApi.getNotification(token)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        if (callback == null) {
                            return;
                        }
                        callback.onDataResultSuccess(o.toString());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Each error produces two failure calls, first the localized message and
                        // then the Throwable itself. A null callback is ignored, as in onNext.
                        if (callback == null) {
                            return;
                        }
                        callback.onDataResultFailure(e.getLocalizedMessage());
                        callback.onDataResultFailure(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * paramMap must be a Map, since it is cast before any request is made; any other type throws
     * ClassCastException on the caller's thread.
     */
    public final <T> void submitDepositNotify(String param, T paramMap, final DataResultCallback callback) {
        DepositOvoNotifyImplObj depositOvoNotifyImplObj = new DepositOvoNotifyImplObj();


        String mediaType = "application/json";
        JSONObject jsonObject = new JSONObject((Map) paramMap);
        // The map's entries become a JSON object, which is sent with content type application/json
        // to postNotification along with param.
        RequestBody body = RequestBody.create(MediaType.parse(mediaType), jsonObject.toString());

       depositOvoNotifyImplObj.depositOvoNotifyApi.postNotification(param, body)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Observer<Object>() {
                   @Override
                   public void onSubscribe(Disposable d) {
                       disposable = d;
                   }

                   @Override
                   public void onNext(Object o) {
                       // callback must be non-null here, because neither handler checks it before
                       // use, unlike in notifyDeposit.
                       callback.onDataResultSuccess(o.toString());
                   }

                   @Override
                   public void onError(Throwable e) {
                       callback.onDataResultFailure(e.getLocalizedMessage());
                   }

                   @Override
                   public void onComplete() {

                   }
               });
    }
}

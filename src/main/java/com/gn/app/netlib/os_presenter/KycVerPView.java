/*
 * Sends a KYC update through one of two transaction API endpoints, chosen by an API path string,
 * and reports the outcome to a DataResultCallback on the main thread. The subscription's
 * Disposable is written to the inherited disposable field, so a later call replaces the one kept
 * by an earlier call. Any non-zero status, including 2, is reported as a BaseFailureBean carrying
 * the server message.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.beanlib.BaseFailureBean;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.transaction.transaction_impl.TransactionMethodImplObj;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class KycVerPView extends BasePresenter {

    /**
     * Created once per presenter and reused by every updateKyc call.
     */
    public TransactionMethodImplObj transactionMethod = new TransactionMethodImplObj();

    public final <T> void updateKyc(final T t,
                              final String apiName, final DataResultCallback resultCallback) {
        // Pick the endpoint that matches the requested API path
        Observable<OSOKHttpResult> observable = null;
        // Only these two exact strings are recognised. For example, ou/kyc/updateKycPan goes to
        // updatePanKyc and ou/kyc/updateKyc goes to updateKyc.
        if ("ou/kyc/updateKycPan".equals(apiName)) {
            observable = transactionMethod.transactionApi.updatePanKyc(t);
        } else if ("ou/kyc/updateKyc".equals(apiName)) {
            observable = transactionMethod.transactionApi.updateKyc(t);
        }

        // Any other apiName, including null, returns without sending a request and without ever
        // calling the callback.
        if (observable == null) {
            return;
        }

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(OSOKHttpResult response) {
                        if (resultCallback != null) {
                            if (response.getStatus() == 0) {
                                // Success carries an empty String, not response data.
                                resultCallback.onDataResultSuccess("");
                            } else {
                                BaseFailureBean baseFailureBean = new BaseFailureBean();
                                baseFailureBean.setMessage(response.getMessage());
                                resultCallback.onDataResultFailure(baseFailureBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (resultCallback != null) {
                            BaseFailureBean baseFailureBean = new BaseFailureBean();
                            baseFailureBean.setThrowException(true);
                            // A thrown error sets both the exception flag and the localized
                            // message, and that message may be null.
                            baseFailureBean.setMessage(e.getLocalizedMessage());
                            resultCallback.onDataResultFailure(baseFailureBean);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

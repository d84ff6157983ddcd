/*
 * Drives the password recovery flow: sending an email code, resetting the password and verifying
 * the recovery, each through the RecoveryPasswordImpl built in the constructor. Every method runs
 * its request on the io scheduler, delivers on the main thread, saves the subscription in the
 * inherited disposable field and calls disposeRequest on completion. A server status of 0 counts
 * as success. Other statuses and transport errors become BaseTypeBean failures, and only transport
 * errors set the throw-exception flag. sendEmailCode and recoverPassword tag their failure beans
 * through CustomerHelper.createTypeBean with 1001 and 1000, while verifyRecovery uses a plain
 * BaseTypeBean.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.net.os_other.UserEmailCodeBean;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.user.user_impl.RecoveryPasswordImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordPView extends BasePresenter {

    /**
     * Public and reassignable; all three methods read it at call time, so replacing it redirects
     * later requests.
     */
    public RecoveryPasswordImpl recoveryModel;

    public ResetPasswordPView() {
        recoveryModel = new RecoveryPasswordImpl();
    }

    /**
     * accAddress and mT go straight to getEmailCode. On status 0 the result data is cast to
     * UserEmailCodeBean and passed on, so data of another type raises ClassCastException in
     * onNext.
     */
    public final <T> void sendEmailCode(String accAddress, T mT, DataResultCallback callback) {
        recoveryModel.getEmailCode(accAddress, mT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // A transport failure carries the exception's localized message and
                        // setThrowException(true). This lets callers tell it apart from a server
                        // rejection in onNext, whose bean is not given that flag here.
                        if (callback != null) {
                            BaseTypeBean errBean = CustomerHelper.createTypeBean(1001);
                            errBean.setMessage(e.getLocalizedMessage());
                            errBean.setThrowException(true);
                            callback.onDataResultFailure(errBean);
                        }
                    }

                    @Override
                    public final void onComplete() {
                        // disposeRequest runs only on completion; none of the onError paths calls
                        // it.
                        disposeRequest();
                    }

                    @Override
                    public final void onNext(Object o) {
                        OSOKHttpResult bean = (OSOKHttpResult) o;
                        int status = bean.getStatus();
                        if (callback != null) {
                            // Example: status 0 with an email-code bean delivers that bean; status
                            // 2 with message "m" delivers a bean tagged 1001 with message "m".
                            if (status == 0) {
                                UserEmailCodeBean emailCodeBean = (UserEmailCodeBean) bean.getData();
                                callback.onDataResultSuccess(emailCodeBean);
                            } else {
                                BaseTypeBean errBean = CustomerHelper.createTypeBean(1001);
                                errBean.setMessage(bean.getMessage());
                                callback.onDataResultFailure(errBean);
                            }
                        }
                    }
                });
    }

    /**
     * No response data is read on success: the integer 1000 itself goes to onDataResultSuccess,
     * the same value used to tag this method's failure beans.
     */
    public final <T> void recoverPassword(String accAddress, T mT, DataResultCallback callback) {
        recoveryModel.resetPassword(accAddress, mT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public final void onError(Throwable e) {
                        if (callback != null) {
                            BaseTypeBean errBean = CustomerHelper.createTypeBean(1000);
                            errBean.setMessage(e.getLocalizedMessage());
                            errBean.setThrowException(true);
                            callback.onDataResultFailure(errBean);
                        }
                    }

                    @Override
                    public final void onComplete() {
                        disposeRequest();
                    }

                    @Override
                    public final void onNext(Object o) {
                        OSOKHttpResult bean = (OSOKHttpResult) o;
                        int status = bean.getStatus();
                        if (callback != null) {
                            if (status == 0) {
                                // Example: status 0 delivers 1000; status 3 with message "m"
                                // delivers a bean tagged 1000 with message "m".
                                callback.onDataResultSuccess(1000);
                            } else {
                                BaseTypeBean errBean = CustomerHelper.createTypeBean(1000);
                                errBean.setMessage(bean.getMessage());
                                callback.onDataResultFailure(errBean);
                            }
                        }
                    }
                });
    }

    /**
     * Failures use an untagged BaseTypeBean and success passes null, so callers learn only that
     * the status was 0.
     */
    public final <T> void verifyRecovery(String accAddress, T mT, DataResultCallback callback) {
        recoveryModel.verifyRecovery(accAddress, mT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public final void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public final void onError(Throwable e) {
                        // As in the other two methods, only this transport-error path sets the
                        // throw-exception flag.
                        if (callback != null) {
                            BaseTypeBean errBean = new BaseTypeBean();
                            errBean.setMessage(e.getLocalizedMessage());
                            errBean.setThrowException(true);
                            callback.onDataResultFailure(errBean);
                        }
                    }

                    @Override
                    public final void onComplete() {
                        disposeRequest();
                    }

                    @Override
                    public final void onNext(Object o) {
                        OSOKHttpResult bean = (OSOKHttpResult) o;
                        int status = bean.getStatus();
                        if (callback != null) {
                            if (status == 0) {
                                callback.onDataResultSuccess(null);
                            } else {
                                BaseTypeBean retBean = new BaseTypeBean();
                                retBean.setMessage(bean.getMessage());
                                callback.onDataResultFailure(retBean);
                            }
                        }
                    }
                });
    }
}

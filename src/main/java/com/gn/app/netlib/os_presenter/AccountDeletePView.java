/*
 * Wraps four account-deletion and withdrawal-proof endpoints of AccountDeleteImplObj. Each call
 * runs its request on the io scheduler and reports to a DataResultCallback on the Android main
 * thread. Each method builds a fresh AccountDeleteImplObj, subscribes once and branches on the
 * response status: 0 is success, 2 goes to the inherited handleTokenError, and any other value is
 * a failure. The methods differ in what they hand on, which may be an Integer, an empty String, an
 * AccountDeleteBean, a BaseFailureBean, a message String or the raw Throwable. None of the four
 * stores its Disposable.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.beanlib.BaseFailureBean;
import com.obberex.app.beanlib.net.os_user.AccountDeleteBean;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.user.user_impl.AccountDeleteImplObj;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

/**
 * The type parameter T is the request payload, forwarded untouched to the API method of each call.
 */
public class AccountDeletePView<T> extends BasePresenter {

    /**
     * Cancels a pending deletion. Success passes the Integer 4 rather than a bean. Failures arrive
     * as a BaseFailureBean with code type 4.
     */
    public final void submitAccountDelete(T t, final DataResultCallback resultCallback) {
        // The request is issued on the io scheduler. Observer callbacks are switched to the main
        // thread before they reach the callback.
        new AccountDeleteImplObj().accountDeleteApi.cancelDeleteRequest(t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSOKHttpResult>() {

                    @Override
                    public final void onSubscribe(@NotNull Disposable d) {}

                    @Override
                    public final void onNext(@NotNull OSOKHttpResult osokHttpResult) {
                        // With a null callback the response is ignored, though the request has
                        // still been sent.
                        if (null != resultCallback) {
                            if (osokHttpResult.getStatus() == 0) {
                                resultCallback.onDataResultSuccess(4);
                            } else if (osokHttpResult.getStatus() == 2) {
                                // Status 2 is treated as a token problem and handed to the
                                // inherited handler with a null first argument, so no failure bean
                                // is built here.
                                handleTokenError(null, 2, resultCallback);
                            } else {
                                BaseFailureBean baseFailureBean = new BaseFailureBean();
                                baseFailureBean.setMessage(osokHttpResult.getMessage());
                                // Server failures and thrown errors both get code type 4 here, so
                                // a caller tells them apart by the throw-exception flag. For
                                // example, status 1 with message M arrives as a bean holding M and
                                // code type 4.
                                baseFailureBean.setCodeType(4);
                                resultCallback.onDataResultFailure(baseFailureBean);
                            }
                        }
                    }

                    @Override
                    public final void onError(@NotNull Throwable throwable) {
                        if(null != resultCallback) {
                            BaseFailureBean baseFailureBean = new BaseFailureBean();
                            // A transport or parsing error carries no message, only the exception
                            // flag and code type 4, and the Throwable itself is dropped.
                            baseFailureBean.setThrowException(true);
                            baseFailureBean.setCodeType(4);
                            resultCallback.onDataResultFailure(baseFailureBean);
                        }
                    }

                    @Override
                    public final void onComplete() {}

                });
    }

    /**
     * Submits a deletion request. Unlike the other two deletion calls, failures arrive as a raw
     * message String or Throwable, not as a BaseFailureBean.
     */
    public final void cancelAccountDelete(T t, final DataResultCallback resultCallback) {
        // Issues applyAccountCancellation with payload t, on the same io-to-main-thread schedule
        // as the other calls.
        new AccountDeleteImplObj().accountDeleteApi.applyAccountCancellation(t)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<OSOKHttpResult>() {

            @Override
            public final void onSubscribe(@NotNull Disposable d) {}

            @Override
            public final void onNext(@NotNull OSOKHttpResult osokHttpResult) {
                if (null != resultCallback) {
                    if (osokHttpResult.getStatus() == 0) {
                        // Success carries an empty String as its payload, so there is no response
                        // data for the caller to read.
                        resultCallback.onDataResultSuccess("");
                    } else if (osokHttpResult.getStatus() == 2) {
                        handleTokenError(null, 2, resultCallback);
                    } else {
                        // A status other than 0 or 2 passes the server message String on its own,
                        // with no code type attached.
                        resultCallback.onDataResultFailure(osokHttpResult.getMessage());
                    }
                }
            }

            @Override
            public final void onError(@NotNull Throwable throwable) {
                if(null != resultCallback) {
                    // The raw Throwable reaches the callback, so a failure here may be either a
                    // String or a Throwable.
                    resultCallback.onDataResultFailure(throwable);
                }
            }

            @Override
            public final void onComplete() {}

        });
    }

    public final void queryAccountDelete(T t, final DataResultCallback resultCallback) {
        new AccountDeleteImplObj().accountDeleteApi.queryAccountDeletion(t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSOKHttpResult>() {

                    @Override
                    public final void onSubscribe(@NotNull Disposable d) {}

                    @Override
                    public final void onNext(@NotNull OSOKHttpResult osokHttpResult) {
                        if (null != resultCallback) {
                            if (osokHttpResult.getStatus() == 0) {
                                // The response data is cast to AccountDeleteBean. Null data
                                // reaches the callback as null, and data of any other type throws
                                // ClassCastException here.
                                AccountDeleteBean accountDeleteBean = (AccountDeleteBean) osokHttpResult.getData();
                                resultCallback.onDataResultSuccess(accountDeleteBean);
                            } else if (osokHttpResult.getStatus() == 2) {
                                handleTokenError(null, 2, resultCallback);
                            } else {
                                // Unlike the other two BaseFailureBean paths in this class, no
                                // code type is set here or in onError.
                                BaseFailureBean baseFailureBean = new BaseFailureBean();
                                baseFailureBean.setMessage(osokHttpResult.getMessage());
                                resultCallback.onDataResultFailure(baseFailureBean);
                            }
                        }
                    }

                    @Override
                    public final void onError(@NotNull Throwable throwable) {
                        if(null != resultCallback) {
                            BaseFailureBean baseFailureBean = new BaseFailureBean();
                            baseFailureBean.setThrowException(true);
                            resultCallback.onDataResultFailure(baseFailureBean);
                        }
                    }

                    @Override
                    public final void onComplete() {}

                });
    }

    /**
     * Sends one JPEG and six text fields as a single multipart request. Each String argument is
     * turned into a RequestBody, so none of them may be null.
     */
    public final void uploadWithdrawProof(final byte[] byteArray, final String payFileName, String resetToken, String userName,
                                          String phoneNo, String orderNo, String pwd, final DataResultCallback resultCallback) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), byteArray);
        // The file part is always named payFile, with file name withdraw.jpeg. The payFileName
        // argument travels separately as a text part.
        MultipartBody.Part body = MultipartBody.Part.createFormData("payFile", "withdraw.jpeg", requestFile);
        // The locals carry these values: name holds resetToken, surname holds payFileName,
        // nickname holds userName, phone holds phoneNo, email holds orderNo and
        // independentReserve1 holds pwd.
        RequestBody name = RequestBody.create(MediaType.parse("multipart/form-data"), resetToken);
        RequestBody surname = RequestBody.create(MediaType.parse("multipart/form-data"), payFileName);
        RequestBody nickname = RequestBody.create(MediaType.parse("multipart/form-data"), userName);
        RequestBody phone = RequestBody.create(MediaType.parse("multipart/form-data"), phoneNo);
        RequestBody email = RequestBody.create(MediaType.parse("multipart/form-data"), orderNo);
        RequestBody independentReserve1 = RequestBody.create(MediaType.parse("multipart/form-data"), pwd);

        // The argument order here decides which multipart field each value fills, so reordering
        // these locals changes the request.
        new AccountDeleteImplObj().accountDeleteApi.updateCollectionAccount(body, name, surname, nickname, phone, email, independentReserve1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(OSOKHttpResult response) {
                        if (null != resultCallback) {
                            if (response.getStatus() == 0) {
                                resultCallback.onDataResultSuccess("");
                            } else if(response.getStatus() == 2) {
                                handleTokenError(null, 2, resultCallback);
                            } else {
                                // As in cancelAccountDelete, a failure is reported as the plain
                                // server message, and thrown errors arrive as the raw Throwable.
                                resultCallback.onDataResultFailure(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if(null != resultCallback) {
                            resultCallback.onDataResultFailure(throwable);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

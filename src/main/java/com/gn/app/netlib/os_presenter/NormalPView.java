/*
 * Fetches version, user info, IP and user profile data through NormalMethodImplObj, each by an API
 * name plus a payload. Each request runs on the io scheduler and reports to a DataResultCallback
 * on the main thread. Errors in all four go to the inherited handleError. fetchVersion and
 * fetchUserInfo store their Disposable in the inherited disposable field and call disposeRequest
 * on completion, while the other two keep nothing. fetchVersion also writes the response message
 * into the inherited requestTag field, which its observer then reads.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.beanlib.net.os_other.IpBean;
import com.obberex.app.beanlib.net.os_other.VersionDataBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.other.other_impl.NormalMethodImplObj;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class NormalPView extends BasePresenter {

    /**
     * Success depends on whether the response holds a VersionDataBean. For example, status 1 with
     * version data still succeeds, while status 0 with null data fails with the message.
     */
    public final <T> void fetchVersion(String apiName, T t, final DataResultCallback resultCallback) {
        Observable<OSOKHttpResult<VersionDataBean>> observable =
                new NormalMethodImplObj().normalApi.fetchVersionData(apiName, t)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        // Because observeOn comes before this map, the mapper runs on the main thread. It stores
        // the message in requestTag, and onNext reads it straight after on the same emission.
        Function<OSOKHttpResult, Object> mapper = new Function<OSOKHttpResult, Object>() {
            @Override
            public Object apply(OSOKHttpResult response) throws Exception {
                VersionDataBean baseDataBean = (VersionDataBean) response.getData();
                requestTag = response.getMessage();
                // Returning the response itself when the data is null keeps the mapper from
                // returning null, which RxJava rejects with a NullPointerException.
                return baseDataBean != null ? baseDataBean : response;
            }
        };

        // The mapped stream delivers VersionDataBean, or the raw response when there is none, so
        // status is never checked here.
        new ObservableMap<>(observable, mapper).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Object o) {
                // Anything other than a VersionDataBean, which here means the raw response, is
                // treated as the failure case.
                VersionDataBean response = o instanceof VersionDataBean ? (VersionDataBean) o : null;
                if (resultCallback != null) {
                    if (response == null) {
                        // The failure payload is the server message String taken from requestTag,
                        // not a bean.
                        resultCallback.onDataResultFailure(requestTag);
                    } else {
                        resultCallback.onDataResultSuccess(response);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                handleError(e, resultCallback);
            }

            @Override
            public void onComplete() {
                // disposeRequest runs only on normal completion. After an error, only handleError
                // is called.
                disposeRequest();
            }
        });
    }

    public final <T> void fetchUserInfo(String apiName, T t, final DataResultCallback resultCallback) {
        new NormalMethodImplObj().normalApi.fetchUserInfo(apiName, t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSOKHttpResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // This replaces any Disposable stored earlier by another call on this
                        // presenter.
                        disposable = d;
                    }

                    @Override
                    public void onNext(OSOKHttpResult response) {
                        if (resultCallback != null) {
                            if (response.getStatus() == 0) {
                                // The data is cast to UserInfoBean, and null data is passed to
                                // success as null.
                                UserInfoBean userInfoBean = (UserInfoBean) response.getData();
                                resultCallback.onDataResultSuccess(userInfoBean);
                            } else {
                                // Any non-zero status, including 2, passes the message String as a
                                // failure, with no token handling.
                                resultCallback.onDataResultFailure(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable, resultCallback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    public final <T> void fetchIpInfo(String apiName, T t, final DataResultCallback resultCallback) {
        new NormalMethodImplObj().normalApi.fetchIpInfo(apiName, t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSOKHttpResult>() {
                    // Unlike fetchUserInfo, this call neither stores the Disposable nor disposes
                    // anything on completion.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OSOKHttpResult response) {
                        if (resultCallback != null) {
                            if (response.getStatus() == 0) {
                                // The data is cast to IpBean, and null data reaches the callback
                                // as null.
                                IpBean userInfoBean = (IpBean) response.getData();
                                resultCallback.onDataResultSuccess(userInfoBean);
                            } else {
                                resultCallback.onDataResultSuccess(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable, resultCallback);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Follows the same flow as fetchUserInfo against the fetchUserProfile endpoint, but without
     * storing or disposing the subscription.
     */
    public final <T> void fetchUserProfile(String apiName, T t, final DataResultCallback resultCallback) {
        new NormalMethodImplObj().normalApi.fetchUserProfile(apiName, t)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(OSOKHttpResult response) {
                        if (resultCallback != null) {
                            if (response.getStatus() == 0) {
                                UserInfoBean userInfoBean = (UserInfoBean) response.getData();
                                resultCallback.onDataResultSuccess(userInfoBean);
                            } else {
                                // A failure passes the plain server message String, and thrown
                                // errors go to handleError.
                                resultCallback.onDataResultFailure(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        handleError(throwable, resultCallback);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}

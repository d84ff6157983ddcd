/*
 * Runs alert, message-status and amount requests through a new OtherMethodImplObj's otherApi on
 * each call, on the io scheduler with delivery on the Android main thread, and reports each
 * response to a DataResultCallback. Two calls pass raw data through on status 0 and the server
 * message otherwise, and they report stream errors as the localized message only. The alert-list
 * call maps the response to its AlertListBean or the whole result, with the message kept in
 * requestTag. The amount call reduces a list of AmountBean to their amounts and reports success
 * even when the request fails. Each request keeps its Disposable in the inherited disposable
 * field.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.beanlib.net.os_other.AlertListBean;
import com.obberex.app.beanlib.net.os_other.AmountBean;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.other.other_impl.OtherMethodImplObj;
import com.obberex.app.beanlib.net.os_other.AlertBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OtherPView extends BasePresenter {
    /**
     * Sends updateMessageStatus with paramMap. Status 0 hands over getData() unchanged and uncast;
     * any other status hands over the server message.
     */
    public final <T> void queryAlert(T paramMap, final DataResultCallback callback) {
        OtherMethodImplObj mMethodImpl = new OtherMethodImplObj();
        mMethodImpl.otherApi.updateMessageStatus(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }


            @Override
            public void onNext(Object o) {
                OSOKHttpResult alertBeanOSOKHttpResult = (OSOKHttpResult) o;
                if (callback != null) {
                    if (0 == alertBeanOSOKHttpResult.getStatus()) {
                        callback.onDataResultSuccess(alertBeanOSOKHttpResult.getData());
                    }else {
                        callback.onDataResultFailure(alertBeanOSOKHttpResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Stream errors skip handleError and report only the localized message text.
                if (callback != null) {
                    callback.onDataResultFailure(e.getLocalizedMessage());
                }
            }

            @Override
            public void onComplete() {
                disposeRequest();
            }
        });
    }

    /**
     * Fetches new alerts. The map step returns the AlertListBean data when present and the whole
     * result otherwise, storing the message in requestTag. No status is checked, so a non-null
     * AlertListBean counts as success whatever the status.
     */
    public final <T> void queryAlertList(T paramMap, final DataResultCallback callback) {
        OtherMethodImplObj mMethodImpl = new OtherMethodImplObj();
        Observable observable = mMethodImpl.otherApi.getNewAlerts(paramMap)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        ObservableMap mapObservables = new ObservableMap<>(observable, new Function() {
            @Override
            public Object apply(Object o) throws Exception {
                OSOKHttpResult result = (OSOKHttpResult) o;
                AlertListBean alertList = (AlertListBean) result.getData();
                requestTag = result.getMessage();
                return alertList != null ? alertList : result;
            }
        });
        mapObservables.subscribe(new Observer() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Object o) {
                // A value that is not an AlertListBean means the data was null; for example,
                // message m then reaches callback as failure m.
                AlertListBean alertListBean = o instanceof AlertListBean ? (AlertListBean) o : null;
                if (callback != null) {
                    if (alertListBean == null){
                        callback.onDataResultFailure(requestTag);
                    }else {
                        callback.onDataResultSuccess(alertListBean);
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
     * Same handling as queryAlert, with the request sent as queryMessageStatus.
     */
    public final <T> void queryBalance(T paramMap, final DataResultCallback callback) {
        OtherMethodImplObj mMethodImpl = new OtherMethodImplObj();
        mMethodImpl.otherApi.queryMessageStatus(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                OSOKHttpResult balanceBeanOSOKHttpResult = (OSOKHttpResult) o;
                if (callback != null) {
                    if (0 == balanceBeanOSOKHttpResult.getStatus()) {
                        callback.onDataResultSuccess(balanceBeanOSOKHttpResult.getData());
                    }else {
                        callback.onDataResultFailure(balanceBeanOSOKHttpResult.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback != null) {
                    callback.onDataResultFailure(e.getLocalizedMessage());
                }
            }

            @Override
            public void onComplete() {
                disposeRequest();
            }
        });
    }

    /**
     * Reports the list of amounts from listRevealAmounts. Whenever callback is set it calls
     * onDataResultSuccess, with an empty list for a non-zero status, null data or a stream error.
     */
    public final <T> void queryAmounts(T paramMap, final DataResultCallback callback) {
        OtherMethodImplObj mMethodImpl = new OtherMethodImplObj();
        mMethodImpl.otherApi.listRevealAmounts(paramMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(Object o) {
                OSOKHttpResult amountOSOKHttpResult = (OSOKHttpResult) o;
                if (callback != null) {
                    List randomCounts = new ArrayList<>();

                    if (0 == amountOSOKHttpResult.getStatus()) {
                        if (amountOSOKHttpResult.getData() != null) {
                            // Each element must be an AmountBean, and its getAmount value is added
                            // in list order. For example, two beans give a two-element list of
                            // their amounts, and an empty data list gives an empty result.
                            for (int j = 0; j < ((List) amountOSOKHttpResult.getData()).size(); j++) {
                                randomCounts.add(((AmountBean) ((List) amountOSOKHttpResult.getData()).get(j)).getAmount());
                            }
                            callback.onDataResultSuccess(randomCounts);
                        }else {
                            callback.onDataResultSuccess(randomCounts);
                        }
                    }else {
                        callback.onDataResultSuccess(randomCounts);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (callback == null) {
                    return;
                }
                // The empty success goes out before handleError, so callback sees an empty list
                // first and then whatever handleError reports. disposeRequest runs here because
                // onComplete never follows onError.
                List randomCounts = new ArrayList<>();
                callback.onDataResultSuccess(randomCounts);
                disposeRequest();
                handleError(e, callback);
            }

            @Override
            public void onComplete() {
                disposeRequest();
            }
        });
    }

    static class AlertBeanObserver implements Observer {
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
            AlertBean bean = (AlertBean) o;
        }
    }

    static class AlertBeanMapper implements Function {
        @Override
        public final Object apply(Object o) throws Exception {
            OSOKHttpResult result = (OSOKHttpResult) o;
            AlertBean data = (AlertBean) result.getData();
            result.getMessage();
            throw null;
        }
    }

    static class DiscardingResultObserver implements Observer {
        @Override
        public final void onSubscribe(Disposable disposable) {}

        @Override
        public final void onComplete() {}

        @Override
        public final void onError(Throwable e) {
            e.getLocalizedMessage();
        }

        @Override
        public final void onNext(Object o) {
            OSOKHttpResult result = (OSOKHttpResult) o;
        }
    }
}

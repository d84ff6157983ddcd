/*
 * Presenter that runs user-related requests through UserMethodImplObj and turns each
 * OSOKHttpResult into calls on a DataResultCallback. Every public method builds a new
 * UserMethodImplObj. Every observer's onSubscribe writes the same disposable field from
 * BasePresenter, so that field holds the most recent subscription. Most observers call
 * disposeRequest on completion and pass errors to handleError, while some build their own failure
 * values. Methods without flatMap treat status 0 as success. The four with flatMap decide by
 * whether data is non-null, and first reshape the result into a UserInfoBean, a message String or,
 * in one case, a BaseTypeBean.
 */
package com.gn.app.netlib.os_presenter;

import android.text.TextUtils;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorCode;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseFailureBean;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.net.os_transaction.DepositPushUploadBean;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.ChatInfoBean;
import com.obberex.app.beanlib.net.os_user.LeverDataBean;
import com.obberex.app.beanlib.net.os_user.PersonIdBean;
import com.obberex.app.beanlib.net.os_user.UpdateKycSuccessBean;
import com.obberex.app.beanlib.net.os_user.UserBrzKycInfoBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.user.user_impl.UserMethodImplObj;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 对应 presenter 的类
 */
public class UserPView<T> extends BasePresenter {

    /**
     * Sends tagInfo and forwards the whole OSOKHttpResult only when its status is 0. A non-zero status
     * or a null result reaches no callback, so the only failure signal is from onError. The method
     * declares its own T, which hides the class's T, so tagInfo may be any type.
     */
    public final <T> void loadRawResultData(final T tagInfo, final DataResultCallback callback) {
        // Each request in this class runs with subscribeOn(Schedulers.io()) and observeOn the Android
        // main thread, so every callback below is invoked on the main thread.
        new UserMethodImplObj().setAccountAction(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Every request in this class stores its subscription in this one
                        // inherited field. After several overlapping calls, the field refers only
                        // to the last one subscribed.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object r) {
                        // The raw Observer receives Object, so each item is cast to OSOKHttpResult
                        // before its status is read.
                        OSOKHttpResult bean= (OSOKHttpResult) r;
                        if (null!=callback&&null!=bean&&0==bean.getStatus()){
                            callback.onDataResultSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        // This observer calls disposeRequest itself only on completion; its error
                        // path calls only handleError.
                        disposeRequest();
                    }
                });
    }

    /**
     * Returns before any request when tagInfo is null, and the callback is never called. Only a
     * UserInfoBean reaches the callback. When data is null, the message string is produced but
     * dropped in onNext.
     */
    public final <T> void loadUserInfoByKey(String userKey, final T tagInfo, final DataResultCallback callback) {
        // A null tagInfo ends the call before a request is built, so no onSubscribe, callback or
        // disposeRequest follows. userKey is passed on without any check.
        if (tagInfo==null)return;
        new UserMethodImplObj().getUserInfo(userKey,tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<OSOKHttpResult, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(OSOKHttpResult result) throws Exception {
                        if (null!=result.getData()) {
                            UserInfoBean bean= (UserInfoBean) result.getData();
                            return Observable.just(bean);
                        }
                        // Observable.just rejects null in RxJava 2. A result with neither data nor
                        // message therefore makes apply throw, and the stream ends in onError,
                        // which goes to handleError.
                        return Observable.just(result.getMessage());
                    }
                })
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object obj) {
                        if (null==callback)return;
                        // Only items from the UserInfoBean branch of the flatMap pass this test;
                        // message strings fall through without any callback.
                        if (obj!=null&&obj instanceof UserInfoBean){
                            callback.onDataResultSuccess(obj);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls getDepositPushUploadInfo and forwards the bean's id list only when status is 0 and its
     * update flag equals "1". Every other result reaches no callback.
     */
    public final <T> void loadDepositIds(final T tagInfo, final DataResultCallback callback){
        new UserMethodImplObj().getDepositPushUploadInfo(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object r) {
                        OSOKHttpResult bean = (OSOKHttpResult) r;
                        if (null != callback && null != bean) {
                            if (bean.getStatus() == 0) {
                                DepositPushUploadBean depositBean = (DepositPushUploadBean) bean.getData();
                                // Comparing from the literal side means a null update flag fails
                                // the test instead of throwing. Example: update "1" with ids [a,
                                // b] sends that list; update "0" sends nothing.
                                if ("1".equals(depositBean.getUpdate())) {
                                    List<String> idList = depositBean.getIds();
                                    callback.onDataResultSuccess(idList);
                                }
                            }

                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Uses the class's T and calls registerUser on the userApi field directly. Non-null data
     * counts as success whatever the status, and a result without data becomes a failure carrying
     * the server message.
     */
    public final void loadUserInfoOrMessage(final T tagInfo, final DataResultCallback callback) {
        new UserMethodImplObj().userApi.registerUser(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<OSOKHttpResult, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(OSOKHttpResult result) throws Exception {
                        // The choice rests on data alone: a non-zero status with data present
                        // still yields the UserInfoBean.
                        if (null!=result.getData()) {
                            UserInfoBean bean= (UserInfoBean) result.getData();
                            return Observable.just(bean);
                        }
                        return Observable.just(result.getMessage());
                    }
                })
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object value) {
                        if (null==callback)return;
                        // The flatMap emits only a UserInfoBean or a String, so the else branch
                        // casts to UserInfoBean. The message goes to the String form of
                        // onDataResultFailure.
                        if (value instanceof String){
                            callback.onDataResultFailure((String) value);
                        }else{
                            callback.onDataResultSuccess((UserInfoBean) value);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /** 加载用户信息*/
    public final <T> void loadUserInfo(final T tagInfo, final DataResultCallback callback) {
        // Unlike the flatMap methods, this one decides by status. A status of 0 sends the
        // UserInfoBean from data. Any other status sends a BaseTypeBean from
        // CustomerHelper.createTypeBean(1) that carries the server message.
        new UserMethodImplObj().getUserInfo(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(Object obj) {
                        OSOKHttpResult bean= (OSOKHttpResult) obj;
                        if (null==callback)return;
                        if (0==bean.getStatus()){
                            callback.onDataResultSuccess((UserInfoBean) bean.getData());
                        }else{
                            BaseTypeBean typeBean= CustomerHelper.createTypeBean(1);
                            typeBean.setMessage(bean.getMessage());
                            callback.onDataResultFailure(typeBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path does not hand off to handleError. It builds its own
                        // BaseTypeBean with codeType 1, throwException true and the Throwable's
                        // message.
                        if (callback!=null){
                            BaseTypeBean typeBean=new BaseTypeBean();
                            typeBean.setCodeType(1);
                            typeBean.setThrowException(true);
                            typeBean.setMessage(e.getMessage());
                            callback.onDataResultFailure(typeBean);
                        }
                    }

                    // Completion takes no action here, so this observer never calls
                    // disposeRequest.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches userGetNoti and sends status-0 data as a raw List; any other status sends the server
     * message as a String.
     */
    public final void loadList(final T tag,final DataResultCallback dataCallback){
        new UserMethodImplObj().userGetNoti(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        OSOKHttpResult bean= (OSOKHttpResult) o;
                        if (null!=dataCallback){
                            if (bean.getStatus()==0){
                                // The cast is to the raw List type, so element types are not
                                // checked here; the callback gets whatever objects the response
                                // holds.
                                dataCallback.onDataResultSuccess((List) bean.getData());
                            }else{
                                dataCallback.onDataResultFailure(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Errors bypass handleError, and only the Throwable's localized message
                        // string reaches the callback.
                        dataCallback.onDataResultFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }


    /**
     * Calls getGoogleSecret on userApi. Status 0 casts data to String for the success callback;
     * other statuses send the server message.
     */
    public final void fetchStringValue(T tagInfo, final DataResultCallback callback) {
        new UserMethodImplObj().userApi.getGoogleSecret(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(OSOKHttpResult result) {
                        if (null==callback)return;
                        if (0==result.getStatus()){
                            callback.onDataResultSuccess((String) result.getData());
                        }else{
                            callback.onDataResultFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }


    /**
     * Calls userLoginfo and forwards data as a String only on status 0. A non-zero status reaches
     * no callback.
     */
    public final <T> void loadStringData(T tagInfo, final DataResultCallback callback) {
        new UserMethodImplObj().userLoginfo(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object r) {
                        OSOKHttpResult bean = (OSOKHttpResult) r;
                        if (null != callback && null != bean) {
                            if (bean.getStatus() == 0) {
                                // A null data value passes the String cast and reaches the
                                // callback as null.
                                callback.onDataResultSuccess((String) bean.getData());
                            }

                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls getLeverData and splits the result three ways by status, as worked below.
     */
    public final <T> void loadLeverData(final T tagInfo,final DataResultCallback callback) {
        new UserMethodImplObj().getLeverData(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                        OSOKHttpResult bean= (OSOKHttpResult) o;
                        if (null==callback)return;
                        // Status 2 is checked first and handed to handleTokenError with a null
                        // first argument. Status 0 sends the LeverDataBean. Any other status, say
                        // 5, sends the ErrorCode.LOAD_FAILURE_RESULT_STATE constant instead of the
                        // server message.
                        if (bean.getStatus()==2){
                            handleTokenError(null,2,callback);
                        }else if (bean.getStatus()==0){
                            callback.onDataResultSuccess((LeverDataBean) bean.getData());
                        }else{
                            callback.onDataResultFailure(ErrorCode.LOAD_FAILURE_RESULT_STATE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls resetSimulationBalance on userApi. On success the callback gets the status itself,
     * which on that branch is always the Integer 0, not any response data.
     */
    public final <T> void loadStatusCode(T tagInfo,final DataResultCallback resultCallback) {
        new UserMethodImplObj().userApi.resetSimulationBalance(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<OSOKHttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(OSOKHttpResult result) {
                        if (resultCallback==null)return;
                        if (result.getStatus()==0) {
                            resultCallback.onDataResultSuccess(result.getStatus());
                        }else {
                            resultCallback.onDataResultFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e,resultCallback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls userStatus. Status 0 passes the whole OSOKHttpResult; any other status passes its
     * message.
     */
    public final <T> void requestResult(final T tagInfo, final DataResultCallback callback) {
        new UserMethodImplObj().userStatus(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object r) {
                        OSOKHttpResult result = (OSOKHttpResult) r;
                        if (null != callback) {
                            if (result == null || result.getStatus() != 0) {
                                callback.onDataResultFailure(result.getMessage());
                            } else {
                                // The success branch hands over the full result rather than its
                                // data, so callers read status, code or data themselves.
                                callback.onDataResultSuccess(result);
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls setUserAction. It forwards the full result on status 0 and sends nothing for any other
     * status, the same contract as loadRawResultData.
     */
    public final <T> void checkResult(T tagInfo,final DataResultCallback callback) {
        new UserMethodImplObj().setUserAction(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object obj) {
                        OSOKHttpResult bean= (OSOKHttpResult) obj;
                        if (null!=callback&&null!=bean&&0==bean.getStatus()){
                            callback.onDataResultSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Same contract as checkResult, here for userSecurity. tagInfo accepts any Object.
     */
    public final <T> void submitRequest(Object tagInfo,final DataResultCallback callback) {
        new UserMethodImplObj().userSecurity(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object obj) {
                        OSOKHttpResult bean= (OSOKHttpResult) obj;
                        if (null!=callback&&null!=bean&&0==bean.getStatus()){
                            callback.onDataResultSuccess(bean);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**加载用户余额*/
    public final void loadAccountBalance(final T tagInfo, final DataResultCallback callback){
        // Calls getSimulationBalance on userApi. Status 0 sends the BalanceBean, and status 2
        // sends the Integer 2 as the failure value. Any other status sends the server message
        // String, so the failure value can be either an Integer or a String.
        new UserMethodImplObj().userApi.getSimulationBalance(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(Object o) {
                        OSOKHttpResult bean= (OSOKHttpResult) o;
                        if (null != callback) {
                            if (bean.getStatus() == 0) {
                                callback.onDataResultSuccess((BalanceBean) bean.getData());
                            } else {
                                // Status 2 is tested only after 0 has been ruled out. Example:
                                // status 2 gives onDataResultFailure(2), and status 7 gives the
                                // message.
                                if (bean.getStatus()==2){
                                    callback.onDataResultFailure(2);
                                }else{
                                    callback.onDataResultFailure(bean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**加载用户余额*/
    public final void loadWalletBalance(T tagInfo, final DataResultCallback callback){
        // Handles results exactly as loadAccountBalance does, against the same getSimulationBalance call.
        new UserMethodImplObj().userApi.getSimulationBalance(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(Object o) {
                        OSOKHttpResult bean= (OSOKHttpResult) o;
                        if (null != callback) {
                            if (bean.getStatus() == 0) {
                                callback.onDataResultSuccess((BalanceBean) bean.getData());
                            } else {
                                if (bean.getStatus()==2){
                                    callback.onDataResultFailure(2);
                                }else{
                                    callback.onDataResultFailure(bean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /** 加载用户余额*/
    public final void loadBalance(final T tagInfo,final DataResultCallback callback){
        // Calls getBalance rather than getSimulationBalance. Status 2 goes to handleTokenError instead of
        // sending the number 2 to the callback.
        new UserMethodImplObj().getBalance(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(Object obj) {
                        OSOKHttpResult bean= (OSOKHttpResult) obj;
                        if (null!=callback){
                            if (bean.getStatus()==0){
                                callback.onDataResultSuccess((BalanceBean) bean.getData());
                            }else {
                                if (2==bean.getStatus()){
                                    // As in loadLeverData, handleTokenError gets null as its first
                                    // argument and the status 2 passed explicitly.
                                    handleTokenError(null, 2, callback);
                                }else{
                                    callback.onDataResultFailure(bean.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**加载身份证信息*/
    public final <T> void loadPersonId(final T tagInfo,final DataResultCallback callback){
        // Calls getLoginPersonId and forwards the PersonIdBean only on status 0. Any other status
        // reaches no callback, so the only failure signal comes through handleError.
        new UserMethodImplObj().getLoginPersonId(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object r) {
                        OSOKHttpResult bean = (OSOKHttpResult) r;
                        if (null != callback && null != bean) {
                            if (bean.getStatus() == 0) {
                                callback.onDataResultSuccess((PersonIdBean) bean.getData());
                            }

                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Same handling as loadPersonId, but against getPersonIdInfo: a PersonIdBean on status 0 and
     * no callback for any other status.
     */
    public final <T> void requestPersonId(final T tagInfo,final DataResultCallback callback){
        new UserMethodImplObj().getPersonIdInfo(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object r) {
                        OSOKHttpResult bean = (OSOKHttpResult) r;
                        if (null != callback && null != bean) {
                            if (bean.getStatus() == 0) {
                                PersonIdBean personIdBean=(PersonIdBean) bean.getData();
                                callback.onDataResultSuccess(personIdBean);
                            }

                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**提交用户资料信息*/
    public final void updateKycInfo(T tagInfo, final DataResultCallback resultCallback) {
        // Calls userProfile and wraps the outcome in beans rather than passing data. Success gets
        // an UpdateKycSuccessBean and failure a BaseFailureBean, both with codeType 1.
        new UserMethodImplObj().userProfile(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object result) {
                        OSOKHttpResult bean= (OSOKHttpResult) result;
                        if (resultCallback==null)return;
                        if (0==bean.getStatus()){
                            // The success bean carries the server message, not response data. The
                            // codeType differs per call: 1 here, 2 on updateKycStatus's success
                            // bean and 3 on loadKycInfoStep's failure bean.
                            UpdateKycSuccessBean successBean=new UpdateKycSuccessBean();
                            successBean.setMsg(bean.getMessage());
                            successBean.setCodeType(1);
                            resultCallback.onDataResultSuccess(successBean);
                        }else{
                            BaseFailureBean failureBean=new BaseFailureBean();
                            failureBean.setMessage(bean.getMessage());
                            failureBean.setCodeType(1);
                            resultCallback.onDataResultFailure(failureBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error yields a BaseFailureBean with throwException set and the
                        // localized message. No codeType is set on it, unlike the server-failure
                        // bean above.
                        BaseFailureBean failureBean=new BaseFailureBean();
                        failureBean.setThrowException(true);
                        failureBean.setMessage(e.getLocalizedMessage());
                        resultCallback.onDataResultFailure(failureBean);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**刷新用户KYC资料*/
    public final void updateKycStatus(T tagInfo,final DataResultCallback resultCallback) {
        // Calls setUserPreferences. Status 0 yields an UpdateKycSuccessBean with codeType 2 and
        // the server message; other statuses yield a BaseFailureBean holding only the message.
        new UserMethodImplObj().setUserPreferences(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object result) {
                        if (resultCallback==null)return;
                        OSOKHttpResult bean= (OSOKHttpResult) result;
                        if (0==bean.getStatus()){
                            UpdateKycSuccessBean successBean=new UpdateKycSuccessBean();
                            successBean.setMsg(bean.getMessage());
                            successBean.setCodeType(2);
                            resultCallback.onDataResultSuccess(successBean);
                        }else{
                            BaseFailureBean failureBean=new BaseFailureBean();
                            failureBean.setMessage(bean.getMessage());
                            resultCallback.onDataResultFailure(failureBean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path builds the same kind of throwException bean as
                        // updateKycInfo, but only after checking the callback for null.
                        if (resultCallback!=null){
                            BaseFailureBean failureBean=new BaseFailureBean();
                            failureBean.setThrowException(true);
                            failureBean.setMessage(e.getLocalizedMessage());
                            resultCallback.onDataResultFailure(failureBean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /** 加载用户提交KYC的步骤*/
    public final void loadKycInfoStep(T tagInfo,final DataResultCallback resultCallback) {
        // Calls getKycInfoStep. Status 0 sends the KycInfoStepBean from data; other statuses send
        // a BaseFailureBean with codeType 3 and the server message.
        new UserMethodImplObj().getKycInfoStep(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object result) {
                        OSOKHttpResult bean= (OSOKHttpResult) result;
                        if (resultCallback==null)return;
                        if (0==bean.getStatus()){
                            resultCallback.onDataResultSuccess((KycInfoStepBean) bean.getData());
                        }else{
                            BaseFailureBean failureBean=new BaseFailureBean();
                            failureBean.setMessage(bean.getMessage());
                            failureBean.setCodeType(3);
                            resultCallback.onDataResultFailure(failureBean);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // A thrown error becomes a BaseFailureBean with throwException set and no
                        // codeType, as in updateKycInfo.
                        BaseFailureBean failureBean=new BaseFailureBean();
                        failureBean.setThrowException(true);
                        failureBean.setMessage(e.getLocalizedMessage());
                        resultCallback.onDataResultFailure(failureBean);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls getUserBrzKycInfo. Status 0 sends the UserBrzKycInfoBean; other statuses send the
     * server message String.
     */
    public final void loadBrzKycInfo(T tag, final DataResultCallback resultCallback){
        new UserMethodImplObj().getUserBrzKycInfo(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object value) {
                        OSOKHttpResult bean= (OSOKHttpResult) value;
                        if (resultCallback==null)return;
                        if (0==bean.getStatus()){
                            resultCallback.onDataResultSuccess((UserBrzKycInfoBean) bean.getData());
                        }else{
                            resultCallback.onDataResultFailure(bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // The Throwable object itself, not a message or a bean, goes to
                        // onDataResultFailure, so this callback's failure value can be a String or
                        // a Throwable.
                        resultCallback.onDataResultFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls setUserVerify. Success carries no payload and passes null; every failure is a
     * BaseTypeBean holding the server message.
     */
    public final void verifyCode(T tagInfo, final DataResultCallback callback) {
        new UserMethodImplObj().setUserVerify(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object object) {
                        OSOKHttpResult bean= (OSOKHttpResult) object;
                        if (null==callback)return;
                        if (0==bean.getStatus()){
                            callback.onDataResultSuccess(null);
                        }else{
                            BaseTypeBean typeBean=new BaseTypeBean();
                            typeBean.setMessage(bean.getMessage());
                            // Only status 1 together with the code string "4004" sets codeType
                            // 4004, and TextUtils.isEmpty rules out a null or empty code before
                            // equals. Example: status 1 with code "4004" gives codeType 4004;
                            // status 3 with the same code leaves codeType at the bean's default.
                            if (bean.getStatus()==1&&!TextUtils.isEmpty(bean.getCode())&&bean.getCode().equals("4004")){
                                typeBean.setCodeType(4004);
                            }
                            callback.onDataResultFailure(typeBean);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls getUserCode. On status 0 it sends the data as a String that is never null; any other
     * status sends nothing.
     */
    public final <T> void loadStringOrEmpty(final T tagInfo, final DataResultCallback callback){
        new UserMethodImplObj().getUserCode(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object r) {
                        OSOKHttpResult result = (OSOKHttpResult) r;
                        if (null != callback && 0==result.getStatus()) {
                            String nick = (String) result.getData();
                            // TextUtils.isEmpty is true for both null and "", so a missing value
                            // becomes "" and the callback always gets a non-null String. A value
                            // such as "ab" passes through unchanged.
                            if (TextUtils.isEmpty(nick))nick="";
                            callback.onDataResultSuccess(nick);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls userSetNoti. It passes status-0 data without a cast, so the caller decides its type;
     * other statuses send the server message.
     */
    public final void loadRawData(T tagInfo, final DataResultCallback dataCallback) {
        new UserMethodImplObj().userSetNoti(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(){
                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        OSOKHttpResult bean= (OSOKHttpResult) o;
                        if (null!=dataCallback){
                            if (bean.getStatus()==0){
                                dataCallback.onDataResultSuccess(bean.getData());
                            }else{
                                dataCallback.onDataResultFailure(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // As in loadBrzKycInfo, the Throwable itself goes to the failure callback,
                        // and handleError is not called.
                        dataCallback.onDataResultFailure(e);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }

                    // onSubscribe is declared last here, but RxJava still calls it first, before
                    // any onNext.
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }
                });
    }

    /**
     * Calls setSecurityVerification and handles results the same way as loadRawData, except that
     * errors send only the localized message String.
     */
    public final void loadUserData(T tagInfo, final DataResultCallback dataCallback) {
        new UserMethodImplObj().setSecurityVerification(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer(){
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object o) {
                        OSOKHttpResult bean= (OSOKHttpResult) o;
                        if (null!=dataCallback){
                            if (bean.getStatus()==0){
                                dataCallback.onDataResultSuccess(bean.getData());
                            }else{
                                dataCallback.onDataResultFailure(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        dataCallback.onDataResultFailure(e.getLocalizedMessage());
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Sends the given value to getLoginInfo. Status 0 sends a ChatInfoBean; any other status sends
     * the server message.
     */
    public final void loadChatInfo(T msg,final DataResultCallback callback) {
        new UserMethodImplObj().getLoginInfo(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object r) {
                        OSOKHttpResult result = (OSOKHttpResult) r;
                        if (null != callback) {
                            if (0 == result.getStatus()) {
                                ChatInfoBean chatInfoBean = (ChatInfoBean) result.getData();
                                callback.onDataResultSuccess(chatInfoBean);
                            } else {
                                callback.onDataResultFailure(result.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls setUserSettings. Success sends null rather than any response data; failure sends the
     * server message.
     */
    public final void submitAction(T tagInfo, final DataResultCallback callback) {
        new UserMethodImplObj().setUserSettings(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable=d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object bean) {
                        OSOKHttpResult result= (OSOKHttpResult) bean;
                        if (callback==null)return;
                        if (result.getStatus()==0){
                            callback.onDataResultSuccess(null);
                        }else{
                            callback.onDataResultFailure(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e,callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Calls loginUser on userApi. The callback can receive three kinds of value: a UserInfoBean on
     * success, a BaseTypeBean for four listed codes, or a plain message String for anything else.
     * A null tagInfo returns before any request, and no callback follows.
     */
    public final <T> void loadUserInfoWithErrorCodes(T tagInfo,final DataResultCallback callback){
        if (tagInfo==null)return;
        new UserMethodImplObj().userApi.loginUser(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new io.reactivex.functions.Function<OSOKHttpResult, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(OSOKHttpResult result) throws Exception {
                        // As in the other flatMap methods, non-null data alone means success, and
                        // status is never read.
                        if (result.getData() != null) {
                            UserInfoBean userBean = (UserInfoBean) result.getData();
                            String isVerifyd=userBean.getIsVerifyed();
                            boolean isVerifyed="0".equals(isVerifyd);
                            return Observable.just(userBean);
                        } else {
                            String msg=result.getMessage();
                            // Codes are compared as strings, and each of the four listed codes is
                            // copied into codeType as the matching int. Example: null data, code
                            // "10201" and message "m" give a BaseTypeBean with codeType 10201 and
                            // message "m"; code "999" gives just the string "m".
                            if ("10202".equals(result.getCode())){
                                BaseTypeBean typeBean=new BaseTypeBean();
                                typeBean.setCodeType(10202);
                                typeBean.setMessage(msg);
                                return Observable.just(typeBean);
                            }else if ("10201".equals(result.getCode())){
                                BaseTypeBean typeBean=new BaseTypeBean();
                                typeBean.setCodeType(10201);
                                typeBean.setMessage(msg);
                                return Observable.just(typeBean);
                            }else if ("10001".equals(result.getCode())){
                                BaseTypeBean typeBean=new BaseTypeBean();
                                typeBean.setCodeType(10001);
                                typeBean.setMessage(msg);
                                return Observable.just(typeBean);
                            }else if ("10205".equals(result.getCode())) {
                                BaseTypeBean typeBean=new BaseTypeBean();
                                typeBean.setCodeType(10205);
                                typeBean.setMessage(msg);
                                return Observable.just(typeBean);
                            }else{
                                return Observable.just(msg);
                            }
                        }
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object value) {
                        if (null == callback) return;
                        if (value instanceof String){
                            callback.onDataResultFailure((String) value);
                        } else if (value instanceof BaseTypeBean){
                            callback.onDataResultFailure(value);
                        } else{
                            callback.onDataResultSuccess((UserInfoBean) value);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        if (null != callback) {
                            // Every Throwable is reported with ErrorType.BAD_NETWORK and bypasses
                            // handleError. This includes a ClassCastException from the
                            // UserInfoBean cast inside apply, since exceptions thrown in flatMap
                            // reach onError.
                            callback.onDataResultThrowable(e, ErrorType.BAD_NETWORK,e.getLocalizedMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

    /**
     * Same contract as loadUserInfoOrMessage, against chooseCountry instead of registerUser.
     */
    public final <T> void loadUserInfoSimple(T tagInfo,final DataResultCallback callback){
        // The flatMap runs after observeOn, so the UserInfoBean cast happens on the main thread. A
        // failure of that cast reaches handleError through onError.
        new UserMethodImplObj().userApi.chooseCountry(tagInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new io.reactivex.functions.Function<OSOKHttpResult, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(OSOKHttpResult result) throws Exception {
                        if (result.getData() != null) {
                            UserInfoBean userBean = (UserInfoBean) result.getData();
                            return Observable.just(userBean);
                        } else {
                            return Observable.just(result.getMessage());
                        }
                    }
                })
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Object r) {
                        if (null == callback) return;
                        if (r instanceof String){
                            callback.onDataResultFailure((String) r);
                        }else {
                            callback.onDataResultSuccess((UserInfoBean) r);
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        handleError(e, callback);
                    }

                    @Override
                    public void onComplete() {
                        disposeRequest();
                    }
                });
    }

}

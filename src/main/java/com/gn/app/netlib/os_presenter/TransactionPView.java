/*
 * A presenter that starts transaction, deposit, withdrawal and balance requests and turns each
 * OSOKHttpResult into calls on a DataResultCallback. The public methods build a request Observable
 * from TransactionMethodImplObj, UserMethodImplObj or DepositInniImplObj, subscribe it on the io
 * scheduler and observe on the Android main thread, so the observers' onNext, onError and
 * onComplete run there. Status 0 means success. Many methods send status 2 to handleTokenError and
 * other codes to onDataResultFailure, often wrapped in a BaseTypeBean from
 * CustomerHelper.createTypeBean. All methods but loadDepositOrders store their Disposable in the
 * inherited disposable field, each one replacing the last, and requestTag carries a server message
 * from a map step to its observer.
 */
package com.gn.app.netlib.os_presenter;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.net.os_transaction.DepositAmountAreaBean;
import com.obberex.app.beanlib.net.os_transaction.DepositChannel;
import com.obberex.app.beanlib.net.os_transaction.DepositCheckOrderBean;
import com.obberex.app.beanlib.net.os_transaction.DepositCustomBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.DepositTypeBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_transaction.UpdateOrderInfo;
import com.obberex.app.beanlib.net.os_transaction.WithdrawMexicoInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBean;
import com.obberex.app.beanlib.net.os_user.BalanceBean;
import com.obberex.app.beanlib.net.os_user.UserMobileBean;
import com.obberex.app.bric.activity.customer.CustomerHelper;
import com.gn.app.netlib.base.BasePresenter;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.transaction.transaction_impl.DepositInniImplObj;
import com.gn.app.netlib.os_model.transaction.transaction_impl.TransactionMethodImplObj;
import com.gn.app.netlib.os_model.user.user_impl.UserMethodImplObj;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.observable.ObservableTimeoutTimed;
import io.reactivex.internal.operators.observable.ObservableZip;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class TransactionPView extends BasePresenter {
	//获取交易记录
	public final <T> void loadDepositList(T dataKey, final DataResultCallback resultCallback){
		// Wraps recharge_getifsc in a 15-second timeout on the computation scheduler. The fallback
		// source is null, so if no response arrives within 15 seconds, the stream ends with a
		// TimeoutException in onError instead of switching to another source.
		Observable observable = new TransactionMethodImplObj().recharge_getifsc(dataKey);
		TimeUnit timeUnit = TimeUnit.SECONDS;
		Scheduler scheduler = Schedulers.computation();

		// These throw NullPointerException before anything is subscribed, so a null observable
		// from recharge_getifsc never reaches the callback.
		Objects.requireNonNull(observable);
		Objects.requireNonNull(timeUnit, "timeUnit is null");
		Objects.requireNonNull(scheduler, "scheduler is null");
		(new ObservableTimeoutTimed(observable, 15L, timeUnit, scheduler, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				// Stores this request's handle in the shared field. Any later request started on
				// this presenter overwrites it.
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult result) {
				if(resultCallback==null){
					return;
				}
				// Status 0 wraps the data in a type-22 BaseTypeBean through setDataList. The raw
				// data is cast to List, so a payload that is not a list fails the cast here
				// instead of reaching the callback.
				if(result.getStatus()==0){
					BaseTypeBean typeBean = CustomerHelper.createTypeBean(22);
					typeBean.setDataList((List) result.getData());
					resultCallback.onDataResultSuccess(typeBean);
				}else{
					// Status 2 goes to handleTokenError with code 2 and no throwable. Any other
					// non-zero status passes only the server message string, with no BaseTypeBean
					// wrapper.
					if(2==result.getStatus()){
						//令牌过期
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else {
						resultCallback.onDataResultFailure(result.getMessage());
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				// Transport failures, including the timeout set above, go to the inherited
				// handleError together with this callback.
				TransactionPView.this.handleError(throwable, resultCallback);
			}

			@Override
			public void onComplete() {
				// disposeRequest runs only on normal completion. The onError path above does not
				// call it.
				TransactionPView.this.disposeRequest();
			}
		});

	}//获取充值记录
	public final <T> void loadDepositOrders(T dataKey, final DataResultCallback resultCallback){
		new TransactionMethodImplObj().depositifsc(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			// This onSubscribe does not store its Disposable, so the shared field keeps the handle
			// of whichever request stored one last, and the disposeRequest in onComplete below
			// runs with that field unchanged.
			@Override
			public void onSubscribe(Disposable disposable) {

			}

			@Override
			public void onNext(OSOKHttpResult result) {
				if(resultCallback==null){
					return;
				}
				// Success uses type 21. There is no status-2 branch, so an expired-token status
				// reaches the callback as an ordinary message failure.
				if(result.getStatus()==0){
					BaseTypeBean typeBean = CustomerHelper.createTypeBean(21);
					typeBean.setDataList((List) result.getData());
					resultCallback.onDataResultSuccess(typeBean);
				}else{
					resultCallback.onDataResultFailure(result.getMessage());
				}
			}

			@Override
			public void onError(Throwable throwable) {
				TransactionPView.this.handleError(throwable, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});

	}
	//获取交易记录
	public final <T> void loadTransactionList(T dataKey, final DataResultCallback resultCallback){
		new TransactionMethodImplObj().getChanelOfdeposit(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>(){
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult result) {
				if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					// The data goes to the callback as a raw List without a BaseTypeBean wrapper.
					// This differs from loadDepositList, which wraps its list as type 22.
					resultCallback.onDataResultSuccess((List) result.getData());
				}else{
					if(2==result.getStatus()){
						//令牌过期
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else {
						// Non-zero statuses other than 2 become a type-18 bean carrying the
						// message. The callback therefore gets a BaseTypeBean for server failures
						// but a plain string for transport errors below.
						BaseTypeBean typeBean = CustomerHelper.createTypeBean(18);
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}

				}
			}

			@Override
			public void onError(Throwable throwable) {
				// Transport errors skip handleError and send only the localized message. With
				// onComplete empty, this request never reaches disposeRequest.
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}
	//校验是否可以操作交易委托
	public final <T> void verifyTransaction(T dataKey, final DataResultCallback resultCallback){
		// Calls queryChangeOrderFlag on transactionApi directly, and the items are typed
		// OSOKHttpResult<Boolean>.
		new TransactionMethodImplObj().transactionApi.queryChangeOrderFlag(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<Boolean>>(){
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult<Boolean> result) {
				if(resultCallback==null){
					return;
				}
				// Both outcomes call onDataResultSuccess. Status 0 passes the Boolean data and any
				// other status passes the message String, so the callback has to tell them apart
				// by runtime type.
				if(result.getStatus()==0){
					resultCallback.onDataResultSuccess(result.getData());
				}else{
					resultCallback.onDataResultSuccess(result.getMessage());
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}
	//获取历史交易记录
	public final <T> void loadRecords(T dataKey, final DataResultCallback resultCallback){
		new TransactionMethodImplObj().transactionApi.listDepositPayTypes(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>(){
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult result) {
				if(resultCallback==null){
					return;
				}
				// Same mapping as loadTransactionList: the raw list on status 0, handleTokenError
				// on 2, and a type-18 bean with the message otherwise. Errors go straight to the
				// callback as a string.
				if(result.getStatus()==0){
					resultCallback.onDataResultSuccess((List) result.getData());
				}else{
					if(2==result.getStatus()){
						//令牌过期
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else {
						BaseTypeBean typeBean = CustomerHelper.createTypeBean(18);
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}
	//获取交易委托,持仓
	public final <T> void loadOrderList(T dataKey, final DataResultCallback resultCallback){
		// ttdepositifsc feeds a mapping that uses type 20 on every path, including success, server
		// failure and transport error.
		new TransactionMethodImplObj().ttdepositifsc(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult result) {
				if(resultCallback!=null){
					// On success the bean carries both the list and the server message, so the
					// callback can read the message even when the request succeeded.
					if(result.getStatus()==0){
						BaseTypeBean typeBean = CustomerHelper.createTypeBean(20);
						typeBean.setDataList((List) result.getData());
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultSuccess(typeBean);
					}else{
						if(2==result.getStatus()){
							//令牌过期
							TransactionPView.this.handleTokenError(null, 2, resultCallback);
						}else {
							BaseTypeBean typeBean = CustomerHelper.createTypeBean(20);
							typeBean.setMessage(result.getMessage());
							resultCallback.onDataResultFailure(typeBean);
						}
					}
				}

			}

			@Override
			public void onError(Throwable throwable) {
				// Transport failures are also type 20 but set throwException, which the
				// server-failure branch above does not set, so the flag separates the two kinds of
				// failure.
				if(resultCallback!=null){
					BaseTypeBean typeBean = CustomerHelper.createTypeBean(20);
					typeBean.setMessage(throwable.getLocalizedMessage());
					typeBean.setThrowException(true);
					resultCallback.onDataResultFailure(typeBean);
				}
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}

		});
	}
	//获取充值记录
	public final <T> void loadDepositHistory(T dataKey, final DataResultCallback resultCallback){
		// Requests getDepositWrkindex and applies the same status handling as loadTransactionList.
		// onComplete is empty, so no disposeRequest follows.
		new TransactionMethodImplObj().getDepositWrkindex(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult result) {
				if(resultCallback==null){
					return;
				}
				// The raw list is delivered on status 0. Status 2 goes to handleTokenError, and
				// any other code becomes a type-18 bean with the message.
				if(result.getStatus()==0){
					resultCallback.onDataResultSuccess((List) result.getData());
				}else{
					if(2==result.getStatus()){
						//令牌过期
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else {
						BaseTypeBean typeBean = CustomerHelper.createTypeBean(18);
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}
	//查询墨西哥银行account信息
	public final <T> void loadWithdrawMexicoInfo(T dataKey,final DataResultCallback resultCallback){
		// Requests queryprice and delivers the WithdrawMexicoInfoBean itself on success, with no
		// wrapper.
		new TransactionMethodImplObj().queryprice(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<WithdrawMexicoInfoBean>>(){
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult<WithdrawMexicoInfoBean> result) {
				if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					WithdrawMexicoInfoBean bean = result.getData();
					resultCallback.onDataResultSuccess(bean);
				}else{
					if(2==result.getStatus()){
						//令牌过期
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else {
						// The failure bean is built directly, and its codeType is the server
						// status itself rather than a fixed type from createTypeBean. For example,
						// status 5 gives codeType 5.
						BaseTypeBean typeBean = new BaseTypeBean();
						typeBean.setCodeType(result.getStatus());
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}

				}
			}

			@Override
			public void onError(Throwable throwable) {
				// handleError receives the error first. After that, the callback separately gets a
				// BaseTypeBean with the localized message and throwException set.
				handleError(throwable, resultCallback);
				if(resultCallback!=null){
					BaseTypeBean typeBean = new BaseTypeBean();
					typeBean.setMessage(throwable.getLocalizedMessage());
					typeBean.setThrowException(true);
					resultCallback.onDataResultFailure(typeBean);
				}
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//提现申请
	public final <T> void loadWithdrawal(T dataKey, final DataResultCallback resultCallback){
		// Requests createop and passes the WithdrawalBean straight to the callback on status 0.
		new TransactionMethodImplObj().createop(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<WithdrawalBean>>(){
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult<WithdrawalBean> result) {
				if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					WithdrawalBean bean = result.getData();
					resultCallback.onDataResultSuccess(bean);
				}else{
					if(2==result.getStatus()){
						//令牌过期
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else {
						// Non-zero statuses other than 2 become type 19 with the message. The
						// onError below sends only the localized string, with no type.
						BaseTypeBean typeBean = CustomerHelper.createTypeBean(19);
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}

				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//获取余额
	public final <T> void loadBalance(T dataKey, final DataResultCallback resultCallback){
		// Uses UserMethodImplObj and has no status-2 branch, so token expiry reaches the callback
		// as a plain message.
		new UserMethodImplObj().getBalance(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<BalanceBean>>() {

			@Override
			public void onSubscribe(@NotNull Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(@NotNull OSOKHttpResult<BalanceBean> result) {
				if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					BalanceBean bean = result.getData();
					resultCallback.onDataResultSuccess(bean);
				}else{
					resultCallback.onDataResultFailure(result.getMessage());
				}
			}

			@Override
			public void onError(@NotNull Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			// The empty onComplete means a successful balance request is never followed by
			// disposeRequest.
			@Override
			public void onComplete() {

			}
		});
	}

	//获取余额和交易限制
	public final <T> void loadBalanceWithRestrictions(T dataKey, final DataResultCallback resultCallback){
		// Both requests are built up front. The zip below subscribes to them together and pairs
		// the first result of each, so the zipper runs once per pair and the slower request
		// decides when the callback fires.
		TransactionMethodImplObj transactionMethodImplObj = new TransactionMethodImplObj();
		Observable<OSOKHttpResult<BalanceBean>> balanceObservable = new UserMethodImplObj().getBalance(dataKey);
		Observable<OSOKHttpResult<RestrictionsBean>> restrictionObservable = transactionMethodImplObj.getUsertotal(dataKey);
		// These checks throw NullPointerException before anything is subscribed if either wrapper
		// returns null.
		Objects.requireNonNull(balanceObservable, "source1 is null");
		Objects.requireNonNull(restrictionObservable, "source2 is null");

		// Functions.toFunction adapts the two-argument zipper to the array form that ObservableZip
		// calls. The slots are cast back in source order, with the balance result first and the
		// restrictions result second.
		Function zipper = Functions.toFunction(new BiFunction() {
			public final Object apply(Object balanceObj, Object restrictionObj) throws Exception {
				OSOKHttpResult<BalanceBean> balanceBeanOSOKHttpResult = (OSOKHttpResult<BalanceBean>) balanceObj;
				OSOKHttpResult<RestrictionsBean> restrictionsBeanOSOKHttpResult = (OSOKHttpResult<RestrictionsBean>) restrictionObj;
				// The merged result starts at status 1 with the restrictions message. For example,
				// balance 0 with restrictions 7 stays 1, balance 2 with restrictions 0 becomes 2,
				// and both 0 become 0 with both beans set.
				OSOKHttpResult<WithdrawalBankInfoBean> result = new OSOKHttpResult<>();
				result.setMessage(restrictionsBeanOSOKHttpResult.getMessage());
				result.setStatus(1);
				WithdrawalBankInfoBean bankInfoBean = new WithdrawalBankInfoBean();
				if(balanceBeanOSOKHttpResult.getStatus()==0 && restrictionsBeanOSOKHttpResult.getStatus()==0) {
					BalanceBean balanceBean = balanceBeanOSOKHttpResult.getData();
					RestrictionsBean restrictionsBean = restrictionsBeanOSOKHttpResult.getData();
					bankInfoBean.setBalanceBean(balanceBean);
					bankInfoBean.setRestrictionsBean(restrictionsBean);
					result.setStatus(0);
				}else{

					// A 2 from either side overrides other failure codes, so token expiry is
					// reported even when the other request failed in some other way.
					if(2==balanceBeanOSOKHttpResult.getStatus()||2==restrictionsBeanOSOKHttpResult.getStatus()){
						result.setStatus(2);
					}

				}
				// The bank info bean is attached on every path, but holds the balance and
				// restrictions beans only when both requests succeeded, so getData() is never null
				// for the observer.
				result.setData(bankInfoBean);
				return result;
			}
		});
		// Flowable.bufferSize() supplies the per-source prefetch. verifyPositive throws
		// IllegalArgumentException if that value is not above zero.
		int checkInt = Flowable.bufferSize();
		ObjectHelper.verifyPositive(checkInt, "bufferSize");

		// The null iterable makes the zip use the sources array. delayError set to false means the
		// first error from either request ends the zip at once.
		new ObservableZip(new ObservableSource[]{balanceObservable, restrictionObservable}, null, zipper, checkInt, false).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<WithdrawalBankInfoBean>>() {

			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult<WithdrawalBankInfoBean> result) {
					if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					WithdrawalBankInfoBean bean = result.getData();
					resultCallback.onDataResultSuccess(bean);
				}else{
					// Status 2 from the zipper goes to handleTokenError. Status 1 becomes type 17
					// carrying the restrictions request's message, even when it was the balance
					// request that failed.
					if(2==result.getStatus()){
						TransactionPView.this.handleTokenError(null,2,resultCallback);
					}else {
						BaseTypeBean typeBean = CustomerHelper.createTypeBean(17);
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){


					// Transport errors also use type 17, flagged with throwException and carrying
					// the localized message.
					BaseTypeBean typeBean = CustomerHelper.createTypeBean(17);
					typeBean.setMessage(throwable.getLocalizedMessage());
					typeBean.setThrowException(true);
					resultCallback.onDataResultFailure(typeBean);

				}
			}

			@Override
			public void onComplete() {

			}
		});
	}

	//查询银行account信息
	public final <T> void loadWithdrawalBankInfo(T dataKey, final DataResultCallback resultCallback){
		// Requests withdrawalsinformation. The response is mapped the same way as in
		// loadWithdrawMexicoInfo, but the data type is WithdrawalBankInfoBean.
		new TransactionMethodImplObj().withdrawalsinformation(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<WithdrawalBankInfoBean>>(){
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult<WithdrawalBankInfoBean> result) {
				if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					WithdrawalBankInfoBean bean = result.getData();
					resultCallback.onDataResultSuccess(bean);
				}else{
					if(2==result.getStatus()){
						//令牌过期
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else {
						// As in loadWithdrawMexicoInfo, codeType is the raw server status, so the
						// callback can tell failure codes apart numerically.
						BaseTypeBean typeBean = new BaseTypeBean();
						typeBean.setCodeType(result.getStatus());
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}

				}
			}

			@Override
			public void onError(Throwable throwable) {
				// handleError runs first, and then a separate BaseTypeBean with throwException set
				// goes to the callback.
				handleError(throwable, resultCallback);
				if(resultCallback!=null){
					BaseTypeBean typeBean = new BaseTypeBean();
					typeBean.setMessage(throwable.getLocalizedMessage());
					typeBean.setThrowException(true);
					resultCallback.onDataResultFailure(typeBean);
				}
			}

			@Override
			public void onComplete() {
				disposeRequest();
			}
		});
	}
	//获取交易下单结果
	public final <T> void loadOrderResult(T dataKey, final DataResultCallback resultCallback){
		// Calls getDepositAppInfo on transactionApi.
		new TransactionMethodImplObj().transactionApi.getDepositAppInfo(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				TransactionPView.this.disposable=disposable;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult data) {
				// The status is not checked. The data of any result, including a null payload, is
				// delivered as success, and the message is dropped.
				if(resultCallback!=null){
					resultCallback.onDataResultSuccess(data.getData());
				}

			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				TransactionPView.this.handleError(throwable,resultCallback);

			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//获取交易限制
	public final <T> void loadRestrictions(T dataKey, final DataResultCallback resultCallback){
		// The map step unwraps the bean and stores the message in requestTag, which onError reads
		// when the bean is missing.
		Observable<OSOKHttpResult<RestrictionsBean>> observable = new TransactionMethodImplObj().getUsertotal(dataKey);
		Scheduler scheduler = Schedulers.io();
		// observeOn comes before the map below, so the unwrapping function runs on the main thread
		// as well.
		Observable<OSOKHttpResult<RestrictionsBean>> observable1 = observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
		// A new marker is created on each call. onError compares by identity, so only a missing
		// bean from this request matches it.
		final Exception emptyData = new Exception();
		Function function = new Function() {
			@Override
			public Object apply(Object data) throws Exception {
				OSOKHttpResult<RestrictionsBean> result = (OSOKHttpResult<RestrictionsBean>) data;
				RestrictionsBean bean = result.getData();
				// This is written before the null check. Moving it after the check would leave
				// onError reading the message of an earlier request, because onError runs right
				// after the throw in the same call chain.
				TransactionPView.this.requestTag = result.getMessage();
				if(bean==null){
					throw emptyData;
				}
				return bean;
			}
		};
		new ObservableMap<>(observable1, function).subscribe(new Observer<RestrictionsBean>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable=d;
			}

			@Override
			public void onNext(@NonNull RestrictionsBean restrictionsBean) {
				if(resultCallback!=null){
					if(restrictionsBean==null){
						resultCallback.onDataResultFailure(TransactionPView.this.requestTag);
					}else{
						resultCallback.onDataResultSuccess(restrictionsBean);
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				if(e==emptyData){
					if(resultCallback!=null){
						resultCallback.onDataResultFailure(TransactionPView.this.requestTag);
					}
					return;
				}
				// Anything other than the marker, including network failures, is left to
				// handleError.
				TransactionPView.this.handleError(e, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//查看订单详情
	public final <T> void loadDetailResult(T dataKey, final DataResultCallback resultCallback){
		// Calls updateChangeOrderDetails on transactionApi.
		new TransactionMethodImplObj().transactionApi.updateChangeOrderDetails(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>(){
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult result) {
				if(resultCallback==null){
					return;
				}
				// Non-zero statuses also call onDataResultSuccess, passing the message string
				// instead of the data.
				if(result.getStatus()==0){
					resultCallback.onDataResultSuccess(result.getData());
				}else{
					resultCallback.onDataResultSuccess(result.getMessage());
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}
	//撤销交易
	public final <T> void loadCancelResult(T dataKey, final DataResultCallback resultCallback){
		// Calls checkUnusedDepositOrder on transactionApi.
		new TransactionMethodImplObj().transactionApi.checkUnusedDepositOrder(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				TransactionPView.this.disposable=disposable;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback!=null){
					// Only status 0 reaches the callback. Any other status, 2 included, produces
					// no callback at all, though onComplete still runs disposeRequest.
					if(result.getStatus()==0){
						resultCallback.onDataResultSuccess(result.getData());
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				TransactionPView.this.handleError(throwable, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//获取交易限制和金额区间
	public final <T> void loadDepositOptions(T dataKey,final DataResultCallback resultCallback){
		// getUsertotal and listDepositAmounts run side by side through mergeArray. Their results
		// reach onNext one at a time, in the order they are emitted, so the callback can be called
		// once for each.
		TransactionMethodImplObj transactionMethodImplObj = new TransactionMethodImplObj();
		Observable<OSOKHttpResult<RestrictionsBean>> source1 = transactionMethodImplObj.getUsertotal(dataKey);
		Observable<OSOKHttpResult<DepositAmountAreaBean>> source2 = transactionMethodImplObj.transactionApi.listDepositAmounts(dataKey);
		ObservableSource[] sources = {source1, source2};
		Observable.<OSOKHttpResult>mergeArray(sources).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult osokHttpResult) {
				if(resultCallback!=null){
					// Status 2 on either result goes to handleTokenError. No other status is
					// checked, and the payload's runtime type picks the branch.
					if(osokHttpResult.getStatus()==2){
						TransactionPView.this.handleTokenError(null,2,resultCallback);
					}else{
						// A result with null data, or data of any type not listed here, matches no
						// branch and is dropped without a callback, whatever its status.
						if(osokHttpResult.getData() instanceof RestrictionsBean) {
							RestrictionsBean bean = (RestrictionsBean) osokHttpResult.getData();
							resultCallback.onDataResultSuccess(bean);
						}else if(osokHttpResult.getData() instanceof DepositAmountAreaBean){
							DepositAmountAreaBean areaBean = (DepositAmountAreaBean) osokHttpResult.getData();
							resultCallback.onDataResultSuccess(areaBean);
						}else if(osokHttpResult.getData() instanceof DepositTypeBean){
							resultCallback.onDataResultSuccess(osokHttpResult.getData());
						}

					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				TransactionPView.this.handleError(throwable,resultCallback);
			}

			// Merge completes only after both sources complete. An error from either one ends the
			// merge, so this is skipped and handleError runs instead.
			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//校验订单
	public final <T> void checkDepositOrder(T dataKey, final DataResultCallback resultCallback){
		// Calls checkBrazilDepositOrder on transactionApi.
		new TransactionMethodImplObj().transactionApi.checkBrazilDepositOrder(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<DepositCheckOrderBean>>() {
			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				TransactionPView.this.disposable=disposable;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult<DepositCheckOrderBean> result) {
				// The status is tested before the callback's null check. Each non-zero status, 2
				// included, sends only the message string.
				if(result.getStatus()==0){
					if(resultCallback!=null){
						resultCallback.onDataResultSuccess(result.getData());
					}
				}else{
					if(resultCallback!=null)
					resultCallback.onDataResultFailure(result.getMessage());
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				TransactionPView.this.handleError(throwable, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//获取充值订单
	public final <T> void loadDepositOrder(T dataKey,final DataResultCallback resultCallback){
		// Calls cancelWithdrawal on transactionApi.
		new TransactionMethodImplObj().transactionApi.cancelWithdrawal(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				TransactionPView.this.disposable=disposable;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback!=null) {
					// The data goes out on status 0, status 2 goes to handleTokenError, and any
					// other code sends the message string.
					if (result.getStatus() == 0) {
						resultCallback.onDataResultSuccess(result.getData());
					} else if (result.getStatus()==2) {
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else {
						resultCallback.onDataResultFailure(result.getMessage());
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				TransactionPView.this.handleError(throwable,resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});


	}
	//获取自定义充值数据
	public final <T> void loadDepositCustom(T dataKey,final DataResultCallback resultCallback){
		// Calls checkFirstOrder on transactionApi.
		new TransactionMethodImplObj().transactionApi.checkFirstOrder(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				TransactionPView.this.disposable=disposable;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback!=null){
					// Same split as loadDepositOrder: data on 0, handleTokenError on 2, and the
					// message string otherwise.
					if(result.getStatus()==0){
						resultCallback.onDataResultSuccess(result.getData());
					}else if(result.getStatus()==2){
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else{
						resultCallback.onDataResultFailure(result.getMessage());
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				TransactionPView.this.handleError(throwable,resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//获取入金详情
	public final <T> void loadDepositDetail(T dataKey,final DataResultCallback resultCallback){
		// Calls submitWithdrawalV3 on transactionApi and delivers the DepositOrderDetailBean on
		// success.
		new TransactionMethodImplObj().transactionApi.submitWithdrawalV3(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<DepositOrderDetailBean>>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult<DepositOrderDetailBean> result) {
				if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					resultCallback.onDataResultSuccess(result.getData());
				}else{
					// Failures split three ways: 2 goes to handleTokenError, 1 to a type-4001
					// bean, and any other non-zero code to type 18, with each bean carrying the
					// message. For example, status 7 becomes type 18.
					if(2==result.getStatus()){
						//令牌过期
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else if(1==result.getStatus()){
						BaseTypeBean typeBean =  CustomerHelper.createTypeBean(4001);
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}else {
						BaseTypeBean typeBean = CustomerHelper.createTypeBean(18);
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}

				}
			}

			@Override
			public void onError(Throwable throwable) {
				// Transport errors send only the localized message. With onComplete empty,
				// disposeRequest is called on neither path.
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}
	//查询充值订单详情
	public final <T> void loadOrderDetail(T dataKey, final DataResultCallback resultCallback){
		// Same mapping as loadDepositDetail, but calls submitWithdrawal.
		new TransactionMethodImplObj().transactionApi.submitWithdrawal(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<DepositOrderDetailBean>>(){
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult<DepositOrderDetailBean> result) {
				if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					resultCallback.onDataResultSuccess(result.getData());
				}else{
					if(2==result.getStatus()){
						//令牌过期
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else if(1==result.getStatus()){
						BaseTypeBean typeBean =  CustomerHelper.createTypeBean(4001);
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}else {
						BaseTypeBean typeBean = CustomerHelper.createTypeBean(18);
						typeBean.setMessage(result.getMessage());
						resultCallback.onDataResultFailure(typeBean);
					}

				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}

	//获取通用数据
	public final <T> void loadData(T dataKey,final DataResultCallback resultCallback){
		// Calls submitChangeOrder on transactionApi.
		new TransactionMethodImplObj().transactionApi.submitChangeOrder(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult s) {
				if(resultCallback!=null){
					// Any non-zero status still calls onDataResultSuccess, passing the message
					// string instead of the data, so the callback must check the runtime type.
					if(s.getStatus()==0){
						resultCallback.onDataResultSuccess(s.getData());
					}else{
						resultCallback.onDataResultSuccess(s.getMessage());
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}

	//获取金额区间
	public final <T> void loadAmountArea(T dataKey,final DataResultCallback resultCallback){
		// Follows the same map-and-marker pattern as loadRestrictions, but for listDepositAmounts
		// and DepositAmountAreaBean.
		TransactionMethodImplObj transactionMethodImplObj = new TransactionMethodImplObj();
		Observable<OSOKHttpResult<DepositAmountAreaBean>> observable = transactionMethodImplObj.transactionApi.listDepositAmounts(dataKey);
		Scheduler scheduler = Schedulers.io();
		Observable<OSOKHttpResult<DepositAmountAreaBean>> observable1 = observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
		final Exception emptyData = new Exception();
		Function function = new Function() {
			@Override
			public Object apply(Object data) throws Exception {
				OSOKHttpResult<DepositAmountAreaBean> result = (OSOKHttpResult<DepositAmountAreaBean>) data;
				DepositAmountAreaBean bean = result.getData();
				// Written before the null check for the same reason as in loadRestrictions. Both
				// methods share requestTag, so each one overwrites the message the other stored.
				TransactionPView.this.requestTag = result.getMessage();
				if(bean==null){
					throw emptyData;
				}
				return bean;
			}
		};
		new ObservableMap<>(observable1, function).subscribe(new Observer<DepositAmountAreaBean>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable=d;
			}

			@Override
			public void onNext(@NonNull DepositAmountAreaBean areaBean) {
				if(resultCallback!=null){
					if(areaBean==null){
						resultCallback.onDataResultFailure(TransactionPView.this.requestTag);
					}else{
						resultCallback.onDataResultSuccess(areaBean);
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				if(e==emptyData){
					if(resultCallback!=null){
						resultCallback.onDataResultFailure(TransactionPView.this.requestTag);
					}
					return;
				}
				// Other errors are tagged BAD_NETWORK whatever their cause, and handleError runs
				// afterwards as well.
				if(resultCallback!=null){
					resultCallback.onDataResultThrowable(e, ErrorType.BAD_NETWORK, e.getLocalizedMessage());
				}
				TransactionPView.this.handleError(e, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}

	//获取list
	public final <T> void loadListData(T dataKey,final DataResultCallback resultCallback){
		// Calls listIndonesiaDepositChannels on transactionApi.
		new TransactionMethodImplObj().transactionApi.listIndonesiaDepositChannels(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				TransactionPView.this.disposable=disposable;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback!=null){
					// Status 0 casts the data to List. Any other status, 2 included, sends only
					// the message string.
					if (result.getStatus()==0){
						List listBean = (List) result.getData();
						if(resultCallback!=null){
							resultCallback.onDataResultSuccess(listBean);
						}
					}else{
						resultCallback.onDataResultFailure(result.getMessage());
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				TransactionPView.this.handleError(throwable,resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//获取列表中的第一笔订单
	public final <T> void loadFirstOrder(T dataKey,final DataResultCallback resultCallback){
		TransactionMethodImplObj transactionMethodImplObj = new TransactionMethodImplObj();
		// Calls checkOrderStatus, whose payload is a list of DepositOrderDetailBean.
		Observable<OSOKHttpResult<List<DepositOrderDetailBean>>> observable = transactionMethodImplObj.transactionApi.checkOrderStatus(dataKey);
		Scheduler scheduler = Schedulers.io();
		Observable<OSOKHttpResult<List<DepositOrderDetailBean>>> observable1 = observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
		final Exception emptyData = new Exception();
		// Copies the envelope's status and message onto every bean before returning the list, so
		// the one bean passed on still carries them. The status is not otherwise checked, so a
		// non-zero status with a list still reaches onDataResultSuccess.
		Function function = new Function() {
			@Override
			public Object apply(Object data) throws Exception {
				OSOKHttpResult<List<DepositOrderDetailBean>> result = (OSOKHttpResult<List<DepositOrderDetailBean>>) data;
				List<DepositOrderDetailBean> detailBean = result.getData();
				if(detailBean==null){
					throw emptyData;
				}
				for (DepositOrderDetailBean bean:detailBean
					 ) {
					bean.setCode(result.getStatus());
					bean.setMessage(result.getMessage());
				}
				return detailBean;
			}
		};
		new ObservableMap<>(observable1, function).subscribe(new Observer<List<DepositOrderDetailBean>>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable=d;
			}

			@Override
			public void onNext(@NonNull List<DepositOrderDetailBean> listBean) {
				if(resultCallback==null){
					return;
				}
				if(listBean!=null){
					// An empty list sends nothing to the callback, and only index 0 is delivered
					// from a longer one. For example, with three beans the callback gets the first
					// one, stamped with the envelope's status and message.
					if(listBean.size()>0){
						DepositOrderDetailBean bean = listBean.get(0);
						resultCallback.onDataResultSuccess(bean);
					}

				}else{
					resultCallback.onDataResultFailure("errorCode:9000");
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				// A null list makes the map throw the per-call marker, which turns into the fixed
				// string errorCode:9000 here. Other errors go to handleError.
				if(e==emptyData){
					if(resultCallback!=null){
						resultCallback.onDataResultFailure("errorCode:9000");
					}
					return;
				}
				TransactionPView.this.handleError(e, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}

	//创建充值订单
	public final <T> void createDepositOrder(T dataKey,final DataResultCallback resultCallback){
		// Uses depositInniApi from DepositInniImplObj instead of the transaction API.
		new DepositInniImplObj().depositInniApi.createDepositOrder(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable = d;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					// Status 0 is delivered only when the data is a DepositOrderCreateBean. Null
					// or differently typed data on success produces no callback.
					if(result.getData() instanceof DepositOrderCreateBean){
						resultCallback.onDataResultSuccess(result.getData());
					}
				}else{
					if(result.getStatus()==2){
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else {
						resultCallback.onDataResultFailure(result.getMessage());
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				TransactionPView.this.handleError(e, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}

	//创建订单
	public final <T> void createOrder(T dataKey,final DataResultCallback resultCallback){
		// Calls createPaytmDepositOrder on transactionApi and applies the same success check as
		// createDepositOrder.
		new TransactionMethodImplObj().transactionApi.createPaytmDepositOrder(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable = d;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					if(result.getData() instanceof DepositOrderCreateBean){
						resultCallback.onDataResultSuccess(result.getData());
					}
				}else{
					if(result.getStatus()==2){
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else if(result.getStatus()==3){
						resultCallback.onDataResultFailure(result.getData());
					}else {
						resultCallback.onDataResultFailure(result.getMessage());
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				TransactionPView.this.handleError(e, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}

	//查询下单结果
	public final <T> void loadOrderInfo(T dataKey,final DataResultCallback resultCallback){
		// Calls getChangeOrderDetail on transactionApi.
		new TransactionMethodImplObj().transactionApi.getChangeOrderDetail(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult result) {
				if(resultCallback!=null){
					// A non-zero status is still sent as success, carrying the message string
					// instead of the data.
					if(result.getStatus()==0){
						resultCallback.onDataResultSuccess(result.getData());
					}else{
						resultCallback.onDataResultSuccess(result.getMessage());
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}

	//获取渠道自定义数据
	public final <T> void loadCustomBean(T dataKey,final DataResultCallback resultCallback){
		// Calls getDepositAccount on transactionApi and delivers a DepositCustomBean on success.
		new TransactionMethodImplObj().transactionApi.getDepositAccount(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<DepositCustomBean>>(){
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable = d;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult<DepositCustomBean> result) {
				if(resultCallback==null){
					return;
				}
				// A null result sends an empty failure message. Non-zero statuses, 2 included,
				// send the server message.
				if(result==null){
					resultCallback.onDataResultFailure("");
					return;
				}
				if(result.getStatus()==0){
					resultCallback.onDataResultSuccess(result.getData());
				}else {
					resultCallback.onDataResultFailure(result.getMessage());
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				TransactionPView.this.handleError(e, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//更新订单状态
	public final <T> void updateOrder(T dataKey,final DataResultCallback resultCallback){
		// Calls getTradeowrkindex and delivers UpdateOrderInfo on success.
		new TransactionMethodImplObj().getTradeowrkindex(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<UpdateOrderInfo>>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable=d;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult<UpdateOrderInfo> result) {
				if(resultCallback!=null){
					// Every failure, whether a null result, a non-zero status or a transport error
					// below, reaches the callback as the same empty string. There is no
					// handleError call and no status-2 branch.
					if(result != null && result.getStatus() ==0){
						resultCallback.onDataResultSuccess(result.getData());
					}else {
						resultCallback.onDataResultFailure("");
					}

				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure("");
				}
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//获取列表,返回list
	public final <T> void loadList(T dataKey,final DataResultCallback resultCallback){
		// Calls getDepositorderlist.
		new TransactionMethodImplObj().getDepositorderlist(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable=d;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback!=null){
					// Same handling as updateOrder, except that success casts the data to List.
					// Each failure sends the same empty string.
					if(result!=null && result.getStatus()==0){
						resultCallback.onDataResultSuccess((List) result.getData());
					}else{
						resultCallback.onDataResultFailure("");
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure("");
				}
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//获取交易数据
	public final <T> void loadResult(T dataKey,final DataResultCallback resultCallback){
		// Calls listChangeOrders on transactionApi.
		new TransactionMethodImplObj().transactionApi.listChangeOrders(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult s) {
				if(resultCallback!=null){
					// A non-zero status is reported through onDataResultSuccess with the message
					// string.
					if(s.getStatus()==0){
						resultCallback.onDataResultSuccess(s.getData());
					}else{
						resultCallback.onDataResultSuccess(s.getMessage());
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}

	//获取消息
	public final <T> void loadMessage(T dataKey,final DataResultCallback resultCallback){
		// Calls listDropImages on transactionApi.
		new TransactionMethodImplObj().transactionApi.listDropImages(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult s) {
				if(resultCallback!=null){
					// As in loadResult, a non-zero status sends the message as a success value.
					if(s.getStatus()==0){
						resultCallback.onDataResultSuccess(s.getData());
					}else{
						resultCallback.onDataResultSuccess(s.getMessage());
					}
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					resultCallback.onDataResultFailure(throwable.getLocalizedMessage());
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}
	//交易状态
	public final <T> void loadStatusResult(T dataKey,final DataResultCallback resultCallback){
		// Calls updateOrderTimeStatus on transactionApi.
		new TransactionMethodImplObj().transactionApi.updateOrderTimeStatus(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable=d;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback!=null){
					// Failures pass the status code itself, not the message. Status 2 arrives here
					// as the number 2 instead of going to handleTokenError.
					if(result.getStatus()==0){
						resultCallback.onDataResultSuccess(result.getData());
					}else {
						resultCallback.onDataResultFailure(result.getStatus());
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				TransactionPView.this.handleError(e, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//获取充值渠道
	public final <T> void loadDepositChannel(T dataKey,final DataResultCallback resultCallback){
		// Calls getDepositChannel on transactionApi.
		new TransactionMethodImplObj().transactionApi.getDepositChannel(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<DepositChannel>>(){
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable = d;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult<DepositChannel> result) {
				// The status is tested before the callback null check. Each non-zero status, 2
				// included, sends the message string.
				if(result.getStatus()==0){
					if(resultCallback!=null){
						resultCallback.onDataResultSuccess(result.getData());
					}
				}else{
					if(resultCallback!=null)

					resultCallback.onDataResultFailure(result.getMessage());
					}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				TransactionPView.this.handleError(e, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//查询状态
	public final <T> void loadStatus(T dataKey,final DataResultCallback resultCallback){
		// Calls getDepositBonusRules on transactionApi.
		new TransactionMethodImplObj().transactionApi.getDepositBonusRules(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {
				TransactionPView.this.disposable=d;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback!=null){
					// As in loadStatusResult, failures hand the numeric status, not the message,
					// to onDataResultFailure.
					if(result.getStatus()==0){
						resultCallback.onDataResultSuccess(result.getData());
					}else {
						resultCallback.onDataResultFailure(result.getStatus());
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable e) {
				TransactionPView.this.handleError(e, resultCallback);
			}


			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//查询提现状态
	public final <T> void loadWithdrawStatus(T dataKey,final DataResultCallback resultCallback){
		// A null key returns before any request is made, so the callback receives neither success
		// nor failure.
		if(dataKey==null){
			return;
		}
		new TransactionMethodImplObj().transactionApi.getOrderDetails(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>(){
			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback!=null){
					if(result.getStatus()==0){
						resultCallback.onDataResultSuccess(result.getData());
					}else {
						resultCallback.onDataResultFailure(result.getStatus());
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				TransactionPView.this.handleError(throwable, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}
	//获取充值结果
	public final <T> void loadPayResult(T dataKey,final DataResultCallback resultCallback){
		// Calls listCapitalOrders on transactionApi.
		new TransactionMethodImplObj().transactionApi.listCapitalOrders(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult>(){
			@Override
			public void onSubscribe(@NonNull Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(@NonNull OSOKHttpResult result) {
				if(resultCallback!=null){
					// The data goes out on 0, status 2 goes to handleTokenError, and other codes
					// send the message string.
					if(result.getStatus()==0){
						resultCallback.onDataResultSuccess(result.getData());
					}else if(result.getStatus()==2){
						TransactionPView.this.handleTokenError(null, 2, resultCallback);
					}else{
						resultCallback.onDataResultFailure(result.getMessage());
					}
				}
			}

			@Override
			public void onError(@NonNull Throwable throwable) {
				TransactionPView.this.handleError(throwable, resultCallback);
			}

			@Override
			public void onComplete() {
				TransactionPView.this.disposeRequest();
			}
		});
	}

	//查询用户phone
	public final <T> void loadUserMobile(T dataKey, final DataResultCallback resultCallback){
		// Calls getUserMobile and delivers the UserMobileBean itself on success.
		new TransactionMethodImplObj().getUserMobile(dataKey).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<OSOKHttpResult<UserMobileBean>>(){
			@Override
			public void onSubscribe(Disposable disposable) {
				TransactionPView.this.disposable = disposable;
			}

			@Override
			public void onNext(OSOKHttpResult<UserMobileBean> result) {
				if(resultCallback==null){
					return;
				}
				if(result.getStatus()==0){
					UserMobileBean bean = result.getData();
					resultCallback.onDataResultSuccess(bean);
				}else{
					// Server failures use type 1 from createTypeBean. There is no status-2 branch,
					// so token expiry also arrives as type 1.
					BaseTypeBean typeBean = CustomerHelper.createTypeBean(1);
					typeBean.setMessage(result.getMessage());
					resultCallback.onDataResultFailure(typeBean);
				}
			}

			@Override
			public void onError(Throwable throwable) {
				if(resultCallback!=null){
					// The same type 1 is built by hand here with throwException set. It reads
					// getMessage rather than the getLocalizedMessage used elsewhere.
					BaseTypeBean typeBean = new BaseTypeBean();
					typeBean.setCodeType(1);
					typeBean.setThrowException(true);
					typeBean.setMessage(throwable.getMessage());
					resultCallback.onDataResultFailure(typeBean);
				}
			}

			@Override
			public void onComplete() {

			}

		});
	}
}

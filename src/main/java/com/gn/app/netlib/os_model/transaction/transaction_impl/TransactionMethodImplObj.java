/*
 * Forwards transaction requests to an OSTransactionApi made once in the constructor by
 * OSOKHttpManage's instance. Each public method passes its untyped params straight to one api
 * method and returns that method's Observable of OSOKHttpResult unchanged, so no validation,
 * mapping or threading happens here. The methods are final and read the public transactionApi
 * field on every call, so replacing that field redirects all of them.
 */
package com.gn.app.netlib.os_model.transaction.transaction_impl;

import com.obberex.app.beanlib.net.os_transaction.DepositChannelBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.IFSCCodeBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_transaction.UpdateOrderInfo;
import com.obberex.app.beanlib.net.os_transaction.WithdrawMexicoInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBean;
import com.obberex.app.beanlib.net.os_user.UserMobileBean;
import com.gn.app.netlib.okhttp.OSOKHttpManage;
import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_api.OSTransactionApi;
import com.gn.app.netlib.os_model.transaction.TransactionMethod;

import io.reactivex.Observable;

import java.util.List;

public class TransactionMethodImplObj implements TransactionMethod {

    /**
     * Public and non-final; this class sets it only in the constructor, and every method
     * dereferences it at call time.
     */
    public OSTransactionApi transactionApi;

    public TransactionMethodImplObj() {
        this.transactionApi = OSOKHttpManage.getInstance().create(OSTransactionApi.class);
    }

    public final Observable<OSOKHttpResult<UpdateOrderInfo>> getTradeowrkindex(Object params) {
        return transactionApi.reviewChangeOrder(params);
    }

    /**
     * Forwards to listMexicoDepositChannels; getWrkoinChannel and getChanelOfdeposit return the
     * same List<DepositChannelBean> type from the Indonesia and Brazil calls, so only the choice
     * of wrapper decides which channel list arrives.
     */
    public final Observable<OSOKHttpResult<List<DepositChannelBean>>> getDepositWrkindex(Object params) {
        return transactionApi.listMexicoDepositChannels(params);
    }

    public final Observable<OSOKHttpResult<List<DepositOrderDetailBean>>> getDepositorderlist(Object params) {
        return transactionApi.listLiveChatOrders(params);
    }

    public final Observable<OSOKHttpResult<List<DepositChannelBean>>> getWrkoinChannel(Object params) {
        return transactionApi.listIndonesiaDepositChannels(params);
    }

    public final Observable<OSOKHttpResult<List<DepositChannelBean>>> getChanelOfdeposit(Object params) {
        return transactionApi.listBrazilDepositChannels(params);
    }

    public final Observable<OSOKHttpResult<UserMobileBean>> getUserMobile(Object params) {
        return transactionApi.getIndonesiaDepositAccount(params);
    }

    /**
     * ttdepositifsc, depositifsc and recharge_getifsc all yield List<IFSCCodeBean>, but from
     * listIfscCodes, listBanks and listBrazilBankBranches respectively, so the bean type alone
     * does not tell which list it holds.
     */
    public final Observable<OSOKHttpResult<List<IFSCCodeBean>>> ttdepositifsc(Object params) {
        return transactionApi.listIfscCodes(params);
    }

    public final Observable<OSOKHttpResult<List<IFSCCodeBean>>> depositifsc(Object params) {
        return transactionApi.listBanks(params);
    }

    /**
     * Forwards to trialWithdrawal, handing back its WithdrawalBean payload as is.
     */
    public final Observable<OSOKHttpResult<WithdrawalBean>> createop(Object params) {
        return transactionApi.trialWithdrawal(params);
    }

    public final Observable<OSOKHttpResult<List<IFSCCodeBean>>> recharge_getifsc(Object params) {
        return transactionApi.listBrazilBankBranches(params);
    }

    public final Observable<OSOKHttpResult<WithdrawMexicoInfoBean>> queryprice(Object params) {
        return transactionApi.getMexicoWithdrawalAccount(params);
    }

    public final Observable<OSOKHttpResult<WithdrawalBankInfoBean>> withdrawalsinformation(Object params) {
        return transactionApi.getWithdrawalBankAccount(params);
    }

    /**
     * Forwards to getPaymentRestrictions and returns its RestrictionsBean payload unchanged.
     */
    public final Observable<OSOKHttpResult<RestrictionsBean>> getUsertotal(Object params) {
        return transactionApi.getPaymentRestrictions(params);
    }
}

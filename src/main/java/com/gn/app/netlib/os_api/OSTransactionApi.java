/*
 * Declares the Retrofit POST calls for moving money. These cover per-country deposit channels and
 * pay types, deposit order creation and status checks, withdrawal trial, submission and
 * cancellation, bank and IFSC lookups, KYC updates, and a change-order flow of submitting,
 * reviewing, listing and imaging supplementary orders. Every call posts a converter-serialized
 * request object to a fixed path. The py/ and ou/ paths alike resolve against the one base URL of
 * the Retrofit instance that builds this interface. Results are wrapped in OSOKHttpResult and
 * typed by the expected bean or list, and calls with a raw OSOKHttpResult declare no payload type.
 */
package com.gn.app.netlib.os_api;

import com.obberex.app.beanlib.net.os_transaction.BonusRuleBean;
import com.obberex.app.beanlib.net.os_transaction.DepositAmountAreaBean;
import com.obberex.app.beanlib.net.os_transaction.DepositChannel;
import com.obberex.app.beanlib.net.os_transaction.DepositChannelBean;
import com.obberex.app.beanlib.net.os_transaction.DepositCheckOrderBean;
import com.obberex.app.beanlib.net.os_transaction.DepositCustomBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.DepositPayTypeBean;
import com.obberex.app.beanlib.net.os_transaction.DropImgBean;
import com.obberex.app.beanlib.net.os_transaction.DropOrderDetailDataBean;
import com.obberex.app.beanlib.net.os_transaction.FirstOrderBean;
import com.obberex.app.beanlib.net.os_transaction.IFSCCodeBean;
import com.obberex.app.beanlib.net.os_transaction.OrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_transaction.UpdateOrderInfo;
import com.obberex.app.beanlib.net.os_transaction.WithdrawMexicoInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBean;
import com.obberex.app.beanlib.net.os_user.UserMobileBean;
import com.gn.app.netlib.okhttp.OSOKHttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Some calls share an endpoint. One deposit-creation call uses the same path and result type as
 * DepositInniApi.createDepositOrder. getWithdrawalBankAccount and getMexicoWithdrawalAccount both
 * post to ou/user/collection/getAccount but ask the converter for different beans, so the method
 * the caller picks decides how the response is parsed. Each returned Observable does nothing until
 * subscribed. With Retrofit's RxJava adapter, every new subscription sends the request again.
 */
public interface OSTransactionApi {
    /**
     * 印度充值方式
     * method POST
     */
    @POST("py/paytm/getPayChannelList")
    Observable<OSOKHttpResult<List<DepositPayTypeBean>>> listDepositPayTypes(@Body Object reqMap);

    /**
     * 印度充值会员
     * method POST
     */
    @POST("py/paytm/isfirst")
    Observable<OSOKHttpResult<FirstOrderBean>> checkFirstOrder(@Body Object reqMap);

    /**
     * 获取有效的订单
     * method POST
     */
    @POST("py/paytm/deposit/orderUnused/auth")
    Observable<OSOKHttpResult> checkUnusedDepositOrder(@Body Object reqMap);

    /**
     * method POST
     */
    @POST("py/paytm/deposit/appInfo/auth")
    Observable<OSOKHttpResult> getDepositAppInfo(@Body Object reqMap);

    /**
     * 印尼渠道列表
     * method POST
     */
    @POST("py/paytm/getIndonesiaChannelList")
    Observable<OSOKHttpResult<List<DepositChannelBean>>> listIndonesiaDepositChannels(@Body Object reqMap);

    /**
     * 墨西哥渠道列表
     * method POST
     */
    @POST("py/paytm/getMexicoChannelList")
    Observable<OSOKHttpResult<List<DepositChannelBean>>> listMexicoDepositChannels(@Body Object reqMap);

    /**
     * 巴西渠道列表
     * method POST
     */
    @POST("py/paytm/getBrazilChannelList")
    Observable<OSOKHttpResult<List<DepositChannelBean>>> listBrazilDepositChannels(@Body Object reqMap);

    /**
     * 检查巴西充值状态
     * method POST
     */
    @POST("py/paytm/brazilDeposit/check")
    Observable<OSOKHttpResult<DepositCheckOrderBean>> checkBrazilDepositOrder(@Body Object reqMap);

    /**
     * 充值奖励规则
     * method POST
     */
    @POST("ou/activity/getDepositRuleList")
    Observable<OSOKHttpResult<BonusRuleBean>> getDepositBonusRules(@Body Object reqMap);

    /**
     * 交易信息
     * method POST
     */
    @POST("ou/order/details")
    Observable<OSOKHttpResult<OrderDetailBean>> getOrderDetails(@Body Object reqMap);

    /**
     * 提交提现 v3
     * method POST
     */
    @POST("ou/fundtrade/v3/withdraw")
    Observable<OSOKHttpResult<DepositOrderDetailBean>> submitWithdrawalV3(@Body Object reqMap);

    /**
     * pyt充值
     * method POST
     */
    @POST("py/paytm/deposit")
    Observable<OSOKHttpResult<DepositOrderCreateBean>> createPaytmDepositOrder(@Body Object reqMap);

    /**
     * 取消提现
     * method POST
     */
    @POST("ou/fundtrade/cancelWithdraw")
    Observable<OSOKHttpResult<DepositOrderDetailBean>> cancelWithdrawal(@Body Object reqMap);

    /**
     * 更新kyc信息
     * method POST
     */
    @POST("ou/kyc/updateKyc")
    Observable<OSOKHttpResult> updateKyc(@Body Object reqMap);

    /**
     * 提交提现
     * method POST
     */
    @POST("ou/fundtrade/withdrawNew")
    Observable<OSOKHttpResult<DepositOrderDetailBean>> submitWithdrawal(@Body Object reqMap);

    /**
     * 提现验证
     * method POST
     */
    @POST("ou/fundtrade/withdraw/trial")
    Observable<OSOKHttpResult<WithdrawalBean>> trialWithdrawal(@Body Object reqMap);

    /**
     * ifsc列表
     * method POST
     */
    @POST("ou/ifsc/list")
    Observable<OSOKHttpResult<List<IFSCCodeBean>>> listIfscCodes(@Body Object reqMap);

    /**
     * 银行列表
     * method POST
     */
    @POST("ou/fundtrade/bankList")
    Observable<OSOKHttpResult<List<IFSCCodeBean>>> listBanks(@Body Object reqMap);

    /**
     * This call posts to the Brazil bank-branch path and, like listIfscCodes and listBanks, parses
     * each entry into IFSCCodeBean. All three lookups therefore hand callers the same item type.
     */
    @POST("ou/fundtrade/brazilBankBranchList")
    Observable<OSOKHttpResult<List<IFSCCodeBean>>> listBrazilBankBranches(@Body Object reqMap);

    /**
     * 充值账户
     * method POST
     */
    @POST("ou/user/deposit/getAccount/auth")
    Observable<OSOKHttpResult<DepositCustomBean>> getDepositAccount(@Body Object reqMap);

    /**
     * 订单列表
     * method POST
     */
    @POST("ou/fundtrade/capital/v1/list")
    Observable<OSOKHttpResult<List<DepositOrderDetailBean>>> listCapitalOrders(@Body Object reqMap);

    /**
     * 本地账户-提现
     * method POST
     */
    @POST("ou/user/collection/getAccount")
    Observable<OSOKHttpResult<WithdrawalBankInfoBean>> getWithdrawalBankAccount(@Body Object reqMap);

    /**
     * 墨西哥-提现
     * method POST
     */
    @POST("ou/user/collection/getAccount")
    Observable<OSOKHttpResult<WithdrawMexicoInfoBean>> getMexicoWithdrawalAccount(@Body Object reqMap);

    /**
     * 印尼-充值
     * method POST
     */
    @POST("py/paytm/indonesia/getDepositAccount")
    Observable<OSOKHttpResult<UserMobileBean>> getIndonesiaDepositAccount(@Body Object reqMap);

    /**
     * 检查订单状态
     * method POST
     */
    @POST("py/paytm/checkOrderStatus")
    Observable<OSOKHttpResult<List<DepositOrderDetailBean>>> checkOrderStatus(@Body Object reqMap);

    /**
     * 充值金额列表
     * method POST
     */
    @POST("ou/fundtrade/deposit/amountList")
    Observable<OSOKHttpResult<DepositAmountAreaBean>> listDepositAmounts(@Body Object reqMap);

    /**
     * 获取充值渠道
     * method POST
     */
    @POST("py/paytm/getPayChannel")
    Observable<OSOKHttpResult<DepositChannel>> getDepositChannel(@Body Object reqMap);

    /**
     * 更新补单详情
     * method POST
     */
    @POST("ou/user/apply/updateChangeOrderDetails")
    Observable<OSOKHttpResult<DropOrderDetailDataBean>> updateChangeOrderDetails(@Body Object reqMap);

    /**
     * 充值限额
     * method POST
     */
    @POST("ou/payInfo/getPayConf")
    Observable<OSOKHttpResult<RestrictionsBean>> getPaymentRestrictions(@Body Object reqMap);

    /**
     * 获取异常补单详情
     * method POST
     */
    @POST("ou/user/apply/getChangeOrderDetails")
    Observable<OSOKHttpResult<DropOrderDetailDataBean>> getChangeOrderDetail(@Body Object reqMap);

    /**
     * 提交补单信息
     * method POST
     */
    @POST("ou/user/apply/changeOrder")
    Observable<OSOKHttpResult<DropOrderDetailDataBean>> submitChangeOrder(@Body Object reqMap);

    /**
     * 补单信息列表
     * method POST
     */
    @POST("ou/user/apply/getChangeOrderList")
    Observable<OSOKHttpResult<List<DropOrderDetailDataBean>>> listChangeOrders(@Body Object reqMap);

    /**
     * 更改补充订单信息
     * method POST
     */
    @POST("ou/user/apply/review/changeOrder")
    Observable<OSOKHttpResult<UpdateOrderInfo>> reviewChangeOrder(@Body Object reqMap);

    /**
     * 查询补单图片列表
     * method POST
     */
    @POST("ou/user/apply/queryAppNameImgList")
    Observable<OSOKHttpResult<List<DropImgBean>>> listDropImages(@Body Object reqMap);

    /**
     * 查询补单标志 true常亮
     * method POST
     */
    @POST("ou/user/apply/queryChangeOrderList")
    Observable<OSOKHttpResult<Boolean>> queryChangeOrderFlag(@Body Object reqMap);

    /**
     * 更改提现状态
     * method POST
     */
    @POST("ou/order/update/orderTimeStatus")
    Observable<OSOKHttpResult> updateOrderTimeStatus(@Body Object reqMap);

    /**
     * 插入印度pan 的验证信息
     * method POST
     */
    @POST("ou/kyc/updateKycPan")
    Observable<OSOKHttpResult> updatePanKyc(@Body Object reqMap);

    /**
     * 获取所有订单信息，token
     * method POST
     */
    @POST("ou/livechat/orderList")
    Observable<OSOKHttpResult<List<DepositOrderDetailBean>>> listLiveChatOrders(@Body Object reqMap);

}

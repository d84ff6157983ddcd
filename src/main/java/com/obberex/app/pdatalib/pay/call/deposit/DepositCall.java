/*
 * Starts a deposit by one of three routes chosen by payType. OPEN_URL and OPEN_SELF_PAGE only hand
 * the order data to the IDeposit listener. OPEN_SDK launches either the paytm flow through
 * PaytmCall or a cashfree UPI intent payment. Both SDK flows report back later through the inner
 * callback classes, which forward to whatever depositListener holds at that moment. The IDepositIn
 * methods onPaymentFailure, onPaymentStatus and onPaymentVerify are reached only when the listener
 * also implements that interface.
 */
package com.obberex.app.pdatalib.pay.call.deposit;

import android.app.Activity;
import android.text.TextUtils;

import com.obberex.app.beanlib.pdata.PTMModelBean;
import com.obberex.app.pdatalib.pay.call.pay.PaytmCall;
import com.obberex.app.pdatalib.pay.callback.PayTmCallBackUtils;
import com.obberex.app.pdatalib.pay.callback.deposit.IDeposit;
import com.obberex.app.pdatalib.pay.callback.deposit.IDepositIn;
import com.obberex.app.pdatalib.pay.callback.deposit.IDepositTrade;
import com.obberex.app.pdatalib.pay.callback.paytm.PayTmCallback;
import com.cashfree.pg.api.CFPaymentGatewayService;
import com.cashfree.pg.core.api.CFCorePaymentGatewayService;
import com.cashfree.pg.core.api.CFSession;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.upi.CFUPI;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.paytm.pgsdk.PaytmOrder;

public class DepositCall implements IDepositTrade {

    /**
     * Created and registered on the first cashfree launch only; later launches on this instance
     * reuse it.
     */
    public CFCheckoutResponseCallback cfCheckoutCallback;
    public Activity activity;
    /**
     * May be null, because every call to it is guarded by a null or instanceof check; a null
     * listener drops all results.
     */
    public IDeposit depositListener;

    public DepositCall(Activity activity, IDeposit depositListener) {
        this.activity = activity;
        this.depositListener = depositListener;
    }

    /**
     * ptmModelBean is read on the paytm and cashfree routes whether or not a listener is set, so
     * it must be non-null there; an unrecognised or null payType or payway does nothing.
     */
    public void openPayService(String payType, String payway, PTMModelBean ptmModelBean, boolean isPaytmWeb, String orderName) {
        if("OPEN_URL".equals(payType)) {
            if(depositListener != null) {
                // Forwards the bean's apiurl, notifyurl and orderid together with payway and
                // orderName; nothing is launched here.
                depositListener.onSuccess(ptmModelBean.getApiurl(), ptmModelBean.getNotifyurl(), payway, ptmModelBean.getOrderid(), orderName);
            }
        } else if("OPEN_SELF_PAGE".equals(payType)) {
            if(depositListener != null) {
                depositListener.onResult(ptmModelBean, payway, orderName);
            }
        } else if("OPEN_SDK".equals(payType)) {
            if("paytm".equals(payway)) {
                String checksumhash = ptmModelBean.getTxnToken();
                String orderId = ptmModelBean.getOrderid();
                String mid = ptmModelBean.getMid();
                String amount = ptmModelBean.getAmount();
                // The tag open_ptm goes out through onPaymentFailure before the launch, and only
                // to listeners that implement IDepositIn.
                IDepositIn depositIn = null;
                if(depositListener instanceof IDepositIn) {
                    depositIn = (IDepositIn) depositListener;
                }
                if(depositIn != null) {
                    depositIn.onPaymentFailure("open_ptm");
                }
                // Each paytm launch replaces the callback held by
                // PayTmCallBackUtils.getInstance(), so later paytm events go to this instance's
                // CallPayTmBack.
                PayTmCallBackUtils.getInstance().callback = new CallPayTmBack();
                PaytmCall paytmCall = new PaytmCall(activity);
                // A fixed gateway address with this order's id appended as the ORDER_ID query
                // value.
                String callBackUrl = "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId;
                try {
                    PaytmOrder order = new PaytmOrder(orderId, mid, checksumhash, amount, callBackUrl);
                    // isPaytmWeb forces startSdkService. Otherwise app invoke is used when
                    // androidMajorVersion is 7 or more; for example, 6 falls back to
                    // startSdkService.
                    if(isPaytmWeb) {
                        paytmCall.startSdkService(order);
                    } else {
                        if(paytmCall.androidMajorVersion >= 7) {
                            paytmCall.startAppInvoke(order);
                        } else {
                            paytmCall.startSdkService(order);
                        }
                    }
                } catch (Exception e) {
                    // Errors from building the order or starting either flow go through the
                    // callback set above to depositListener.onError.
                    e.printStackTrace();
                    if(PayTmCallBackUtils.getInstance().callback != null) {
                        PayTmCallBackUtils.getInstance().callback.onError(e.getMessage());
                    }
                }
            } else if("cashfree_sdk".equals(payway)) {
                Activity activity = this.activity;

                String orderId = ptmModelBean.getOrderid();
                // The cashfree order token comes from the bean's apiurl field, and the UPI app id
                // from upiAppId.
                String orderToken = ptmModelBean.getApiurl();
                String upiID = ptmModelBean.getUpiAppId();
                // open_cashfree_sdk is sent before any input check, so it goes out even when the
                // launch below is skipped.
                IDepositIn depositIn = null;
                if(depositListener instanceof IDepositIn) {
                    depositIn = (IDepositIn) depositListener;
                }
                if(depositIn != null) {
                    depositIn.onPaymentFailure("open_cashfree_sdk");
                }
                // The field is set before registration, so a failed registration is not retried on
                // later calls to this instance.
                if(cfCheckoutCallback == null) {
                    cfCheckoutCallback = new CFreeCheckPayResCallBack();
                    try {
                        CFPaymentGatewayService.getInstance().setCheckoutCallback(cfCheckoutCallback);
                    } catch (CFException e) {
                        // Registration errors carry the err:cashFree: prefix, unlike the
                        // error:cashFree: prefix used for launch errors, and the launch is still
                        // attempted afterwards.
                        e.printStackTrace();
                        if(depositListener instanceof IDepositIn) {
                            ((IDepositIn) depositListener).onPaymentStatus("err:cashFree:" + e.getLocalizedMessage(), orderId);
                        }
                    }
                }
                try {
                    // If any of the three is empty, for example when the bean has no upiAppId, no
                    // payment starts and neither onProgress nor an error is sent.
                    if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(orderToken) && !TextUtils.isEmpty(upiID)) {
                        // A PRODUCTION session built from the token and order id, wrapped with a
                        // UPI intent for the given app id into one payment request.
                        CFSession cfSession = new CFSession.CFSessionBuilder()
                                .setEnvironment(CFSession.Environment.PRODUCTION)
                                .setOrderToken(orderToken)
                                .setOrderId(orderId)
                                .build();
                        CFUPI cfupi = new CFUPI.CFUPIBuilder()
                                .setMode(CFUPI.Mode.INTENT)
                                .setUPIID(upiID)
                                .build();
                        CFUPIPayment cfUpiPayment = new CFUPIPayment.CFUPIPaymentBuilder()
                                .setSession(cfSession)
                                .setCfUPI(cfupi)
                                .build();
                        // onProgress fires as soon as doPayment returns, before the outcome is
                        // known. The outcome arrives later through CFreeCheckPayResCallBack.
                        CFCorePaymentGatewayService.getInstance().doPayment(activity, cfUpiPayment);
                        if(depositListener != null) {
                            depositListener.onProgress("cashfree_sdk");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(depositListener instanceof IDepositIn) {
                        ((IDepositIn) depositListener).onPaymentStatus("error:cashFree:" + e.getLocalizedMessage(), orderId);
                    }
                }
            }
        }
    }

    /**
     * Not static, so each method reads depositListener when it fires.
     */
    public class CallPayTmBack implements PayTmCallback {

        @Override
        public void onStart() {
            if(depositListener != null) {
                depositListener.onStart();
            }
        }

        /**
         * Paytm completion is reported as onProgress with an empty tag, unlike the cashfree_sdk
         * tag sent after a cashfree launch.
         */
        @Override
        public void onComplete() {
            if(depositListener != null) {
                depositListener.onProgress("");
            }
        }

        @Override
        public void onCancel() {
            if(depositListener != null) {
                depositListener.onCancel();
            }
        }

        @Override
        public void onBack() {
            if(depositListener != null) {
                depositListener.onBack();
            }
        }

        @Override
        public void onDismiss() {
            if(depositListener != null) {
                depositListener.onDismiss();
            }
        }

        /**
         * A paytm launch is reported to the listener as onComplete.
         */
        @Override
        public void onPaymentLaunched() {
            if(depositListener != null) {
                depositListener.onComplete();
            }
        }

        @Override
        public void onFailure(String msg) {
            if(depositListener != null) {
                depositListener.onFailure(msg);
            }
        }

        @Override
        public void onError(String errMsg) {
            if(depositListener != null) {
                depositListener.onError(errMsg);
            }
        }
    }

    /**
     * Reaches only IDepositIn listeners; a plain IDeposit hears nothing about the cashfree
     * outcome.
     */
    public class CFreeCheckPayResCallBack implements CFCheckoutResponseCallback {

        @Override
        public void onPaymentVerify(String orderId) {
            if(depositListener instanceof IDepositIn) {
                ((IDepositIn) depositListener).onPaymentVerify(orderId);
            }
        }

        /**
         * The SDK's message goes to onPaymentStatus without a prefix, which sets it apart from the
         * locally caught exceptions sent with cashFree prefixes.
         */
        @Override
        public void onPaymentFailure(CFErrorResponse cfErrorResponse, String orderId) {
            if(depositListener instanceof IDepositIn) {
                ((IDepositIn) depositListener).onPaymentStatus(cfErrorResponse.getMessage(), orderId);
            }
        }
    }
}

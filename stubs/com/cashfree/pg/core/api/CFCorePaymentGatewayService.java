// Stand-in for the Cashfree Android SDK (com.cashfree.pg, not served by any registry): its payment service. A UPI payment is verified
// through the given checkout code: its config is fetched through ConfigRepo, then, while the order is ACTIVE, the bottom sheet polls the order's recon state from PaymentServerStandIn,
// which answers pending until the order is paid or expired; the outcome reaches the checkout callback.
package com.cashfree.pg.core.api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cashfree.pg.cf_analytics.CFAnalyticsService;
import com.cashfree.pg.cf_analytics.R;
import com.cashfree.pg.cf_analytics.database.CFDbEvent;
import com.cashfree.pg.cf_analytics.database.PaymentEvent;
import com.cashfree.pg.core.api.base.CFPayment;
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.persistence.CFPersistence;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.upi.CFUPIPayment;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.image_caching.ImageCachingService;
import com.cashfree.pg.ui.api.CFDropCheckoutPayment;
import com.cashfree.pg.ui.hidden.checkout.PaymentInitiationData;
import com.cashfree.pg.ui.hidden.checkout.dialog.ContextHelper;
import com.cashfree.pg.ui.hidden.checkout.dialog.PVBottomSheetDialog;
import com.cashfree.pg.ui.hidden.network.IConfigResponseListener;
import com.cashfree.pg.ui.hidden.network.response.models.ConfigResponse;
import com.cashfree.pg.ui.hidden.persistence.CFUIPersistence;
import com.cashfree.pg.ui.hidden.repo.ConfigRepo;
import com.cashfree.pg.ui.hidden.utils.OrderStatus;

import java.util.concurrent.Executors;

public class CFCorePaymentGatewayService {
    private static final CFCorePaymentGatewayService INSTANCE = new CFCorePaymentGatewayService();

    private CFCheckoutResponseCallback checkoutCallback;

    public static CFCorePaymentGatewayService getInstance() {
        return INSTANCE;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback checkoutCallback) throws CFException {
        if (checkoutCallback == null) {
            throw new CFInvalidArgumentException("The checkout callback is missing.");
        }
        this.checkoutCallback = checkoutCallback;
    }

    /** Starts verifying the payment and returns at once; the outcome arrives through the callback. */
    public void doPayment(Activity activity, CFPayment cfPayment) throws CFException {
        CFCheckoutResponseCallback callback = checkoutCallback;
        if (callback == null) {
            throw new CFException("Set the checkout callback before the payment.");
        }
        // Unlike the Cashfree SDK, whose core service also takes card, net banking and wallet
        // payments, this stub rejects every payment but a UPI one with CFInvalidArgumentException.
        if (!(cfPayment instanceof CFUPIPayment)) {
            throw new CFInvalidArgumentException("Only UPI payments are supported.");
        }
        CFSession session = ((CFUPIPayment) cfPayment).getCfSession();
        String orderId = session.getOrderId();
        String requestId = CFUtil.getRequestId(session.getToken(), String.valueOf(System.currentTimeMillis()));
        CFPersistence.getInstance().setRequestId(requestId);
        CFUIPersistence.INSTANCE.checkoutPayment = new CFDropCheckoutPayment(session);
        ImageCachingService.initialize(activity);
        if (activity.getResources().getBoolean(R.bool.cashfree_pg_core_reporting_enabled)) {
            long now = System.currentTimeMillis();
            CFAnalyticsService analytics = CFAnalyticsService.getInstance(activity);
            analytics.addEvent(new PaymentEvent(session.getToken(), session.getCFEnvironment().name(), "stand-in",
                            "upi_intent", requestId, "stand-in", "{}", now, null),
                    new CFDbEvent(session.getToken(), "payment_initiated", networkType(activity), "", "{\"order_id\":\"" + orderId + "\"}", now));
            analytics.sendEvents();
        }
        PVBottomSheetDialog.PaymentVerificationListener listener = new PVBottomSheetDialog.PaymentVerificationListener() {
            @Override
            public void onSuccess() {
                callback.onPaymentVerify(orderId);
            }

            @Override
            public void onTimeout() {
                callback.onPaymentFailure(new CFErrorResponse("Payment verification timed out"), orderId);
            }

            @Override
            public void onError(String eventArgs) {
                callback.onPaymentFailure(new CFErrorResponse(eventArgs), orderId);
            }
        };
        // The checkout's config is fetched for the session before the sheet shows; without it, or unless the order
        // is still active, the payment fails.
        new ConfigRepo(Executors.newSingleThreadExecutor(), new ContextHelper(activity)).fetchConfig(CFUIPersistence.INSTANCE.checkoutPayment, new IConfigResponseListener() {
            @Override
            public void onResponse(ConfigResponse configResponse) {
                OrderStatus status = configResponse.orderDetails == null ? null : configResponse.orderDetails.status;
                activity.runOnUiThread(() -> {
                    if (status == OrderStatus.ACTIVE) {
                        // The payment's UPI details go unused here: the sheet always starts as a
                        // UPI intent and only polls the order, so no UPI app is launched and no
                        // collect request is sent to the given UPI id, as the SDK would do.
                        new PVBottomSheetDialog(activity, new PaymentInitiationData(PaymentMode.UPI_INTENT), new CFTheme("#FFC107", "#FFFFFF"), listener).show();
                    } else {
                        callback.onPaymentFailure(new CFErrorResponse(String.valueOf(status)), orderId);
                    }
                });
            }

            @Override
            public void onError(CFErrorResponse errorResponse) {
                activity.runOnUiThread(() -> callback.onPaymentFailure(errorResponse != null ? errorResponse
                        : new CFErrorResponse("The checkout config could not be fetched"), orderId));
            }
        }, false);
    }

    private static String networkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? "NONE" : info.getTypeName();
    }
}

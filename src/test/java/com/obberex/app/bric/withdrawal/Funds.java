package com.obberex.app.bric.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.transaction.transaction_impl.TransactionMethodImplObj;
import com.gn.app.netlib.os_model.user.user_impl.UserMethodImplObj;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.req.ReqDepositCreate;
import com.obberex.app.bric.req.ReqLogin;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.BackendState;

/** What the money tests share: a logged-in user of a country with money on the account, and what the user sees. */
final class Funds {
    private Funds() {
    }

    /**
     * Starts the app as Android does with a new e-mail user of the country, registered by the call the app's
     * register makes and saved as its login saves it, who has deposited the amount (paid by the backend).
     */
    static AppDriver start(String country, String language, int currency, String channel, String amount) {
        AppDriver app = new AppDriver();
        UserManager.sInstance = null; // the JVM keeps singletons between tests; each test starts with no user
        ReqLogin req = new ReqLogin();
        req.setAccountNumber("u" + System.nanoTime() + "@mail.test");
        req.setPassword("secret12");
        req.setSource("email");
        req.setCountry(country);
        req.setLanguage(language);
        UserInfoBean user = new UserMethodImplObj().userApi.registerUser(req).blockingFirst().getData();
        user.setSimulate(false);
        CurrencyManage.getInstance().setCurrency(RuntimeEnvironment.getApplication().getString(currency), country, !"INDIA".equals(country));
        UserManager.getInstance().saveUserEntity(user);
        if (amount != null) deposit(channel, amount);
        app.start();
        return app;
    }

    /** A deposit order made by the call the app's deposit makes, then paid; returns its number. */
    static String deposit(String channel, String amount) {
        ReqDepositCreate req = new ReqDepositCreate();
        req.setAmount(amount);
        req.setChannelCode(channel);
        OSOKHttpResult<DepositOrderCreateBean> result = new TransactionMethodImplObj().transactionApi.createPaytmDepositOrder(req).blockingFirst();
        assertTrue(result.getMessage(), result.getData() != null && BackendServer.state().markPaid(result.getData().getOrderid()));
        return result.getData().getOrderid();
    }

    static BackendState.User user() {
        return BackendServer.state().userByEmail(UserManager.getInstance().getUserEntity().getAccountNumber());
    }

    /** Opens a screen as BaseActivity.startActivity(Class, Bundle) does. */
    static Activity open(AppDriver app, Class<? extends Activity> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) intent.putExtras(extras);
        app.current = app.open(intent);
        app.settle(1500);
        return app.current;
    }

    /** Taps a view, then lets the app answer; a pause keeps the app's double-tap guard from dropping the next tap. */
    static void tap(AppDriver app, View view) {
        app.settle(1100);
        assertTrue("tapped view is disabled", view.isEnabled());
        view.performClick();
        app.settle(1500);
    }

    /** Taps a row of a list, laid out as on screen. */
    static void tapRow(AppDriver app, RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, row != null);
        tap(app, row.itemView);
    }

    static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The title of the in-app notification (OSTradeApp.showNotification). */
    static String notification() {
        View v = OSTradeApp.instance.notificationView;
        return v == null ? null : ((TextView) v.findViewById(R.id.tv_notification_title)).getText().toString();
    }

    static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    static void assertText(String expected, TextView view) {
        assertEquals(expected, view.getText().toString());
    }
}

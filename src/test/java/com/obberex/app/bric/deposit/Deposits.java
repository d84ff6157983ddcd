package com.obberex.app.bric.deposit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import backend.BackendServer;
import backend.BackendState;

/** Steps of a deposit as a user takes them, and what the stand-in backend holds for that user. */
final class Deposits {
    private static long lastTap;
    private static String userId;

    private Deposits() {
    }

    /**
     * A new user of the country, registered with the call the app sends and kept as LoginBaseActivity keeps
     * a login; then the app's start and the trade tab's deposit button, which opens the country's screen.
     */
    static Activity open(AppDriver app, CountryTool country) {
        JsonObject body = new JsonObject();
        body.addProperty("accountNumber", "d" + UUID.randomUUID().toString().substring(0, 8) + "@mail.test");
        body.addProperty("password", "secret123");
        body.addProperty("country", country.getCountry());
        body.addProperty("language", country.getLanguage());
        UserInfoBean user = new Gson().fromJson(post("ou/user/userRegist", body).get("data"), UserInfoBean.class);
        user.setSimulate(false);
        userId = user.getUserId();
        int currency = country == CountryTool.INDONESIA ? R.string.tv_indonesia_currency : country == CountryTool.BRAZIL
                ? R.string.tv_brazil_currency : country == CountryTool.MEXICO ? R.string.tv_mexico_currency : R.string.tv_indian_currency;
        CurrencyManage.getInstance().setCurrency(RuntimeEnvironment.getApplication().getString(currency), country.getCountry(),
                country != CountryTool.INDIA);
        UserManager.getInstance().saveUserEntity(user);
        app.start();
        tap(app.current.findViewById(R.id.img_deposit_btn));
        return next(app);
    }

    /** Taps a view, after the one second that the app's double-tap guard (ButtonClickUtil, wall clock) asks. */
    static void tap(View view) {
        long wait = lastTap + 1100 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        view.performClick();
        lastTap = System.currentTimeMillis();
    }

    /** Lets the app answer, then opens what it started; returns the screen in front. */
    static Activity next(AppDriver app) {
        app.settle(1500);
        app.follow();
        app.settle(500);
        return app.current;
    }

    /** A screen that was opened for a result closes: Android hands its result to the screen below. */
    static Activity back(AppDriver app, Activity closed, Activity below) {
        shadowOf(below).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        app.current = below;
        return next(app);
    }

    /** Taps the first view that shows this text, or the row that holds it. */
    static void tapText(View root, String text) {
        View found = find(root, text);
        while (found != null && !found.isClickable()) found = (View) found.getParent();
        tap(found);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the app's last toast (ToastUtil shows its own view). */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView view = toast == null || toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_content);
        return view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The signed-in user as the backend keeps it. */
    static BackendState.User user() {
        return BackendServer.state().users.get(userId);
    }

    /** The user's newest deposit order on the backend, or null. */
    static BackendState.Order lastOrder() {
        BackendState.Order last = null;
        synchronized (BackendServer.state()) {
            for (BackendState.Order o : BackendServer.state().orders.values()) {
                if (o.user.userId.equals(userId) && "01".equals(o.type)) last = o;
            }
        }
        return last;
    }

    /**
     * Waits, without running the app's main thread, for the order that the app's request creates: a test can
     * then settle the payment before the app hears back.
     */
    static BackendState.Order awaitOrder() {
        for (int i = 0; i < 500 && lastOrder() == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return lastOrder();
    }

    private static JsonObject post(String path, JsonObject body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("backend.url") + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

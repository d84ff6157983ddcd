package com.obberex.app.bric.network;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.req.ReqLogin;
import com.gn.app.netlib.os_presenter.UserPView;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/** The first answer a presenter hands its callback: "success", "failure" or "throwable", with its value. */
final class Reply implements DataResultCallback {
    volatile String kind;
    volatile Object value;
    volatile ErrorType errorType;

    @Override
    public <T> void onDataResultSuccess(T data) {
        answer("success", data, null);
    }

    @Override
    public <T> void onDataResultFailure(T data) {
        answer("failure", data, null);
    }

    @Override
    public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
        answer("throwable", data, type);
    }

    private synchronized void answer(String kind, Object value, ErrorType type) {
        if (this.kind != null) return;
        this.value = value;
        this.errorType = type;
        this.kind = kind;
    }

    /** Runs the app's main looper until the answer comes; returns its value, asserting its kind. */
    @SuppressWarnings("unchecked")
    <V> V await(AppDriver driver, String expectedKind) {
        driver.until(() -> kind != null, 15000);
        assertEquals("answer " + value, expectedKind, kind);
        return (V) value;
    }

    /** Logs out the user of an earlier call, and drops the one that an earlier test left in UserManager's singleton. */
    static void noEarlierUser() {
        UserManager.sInstance = null;
        UserManager.getInstance().initUser(RuntimeEnvironment.getApplication());
        UserManager.getInstance().logout();
    }

    /** A new e-mail user in the country, registered and logged in as the app's register screen does. */
    static UserInfoBean newUser(AppDriver driver, String country, String password) {
        noEarlierUser();
        ReqLogin req = new ReqLogin();
        req.setAccountNumber("net" + System.nanoTime() + "@example.com");
        req.setPassword(password);
        req.setCountry(country);
        req.setLanguage("en");
        Reply reply = new Reply();
        new UserPView<ReqLogin>().loadUserInfoOrMessage(req, reply);
        UserInfoBean user = reply.await(driver, "success");
        UserManager.getInstance().saveUserEntity(user);
        return user;
    }
}

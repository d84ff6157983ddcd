package com.obberex.app.bric.account;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.os_presenter.NormalPView;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.login.RegisterNActivity;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.tools.AppDestroyTool;
import com.obberex.app.plib.net.InitPresent;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Base of the account tests: the state the start flow leaves, a new user's taps and typing, the screens the app
 * opens, and a gallery that hands back a picture.
 */
abstract class AccountTest {
    AppDriver app;

    @Before
    public void launch() {
        app = new AppDriver();
    }

    /** What LauchActivity and WelActivity leave behind: the normal-start mark and a demo user of the country. */
    UserInfoBean startAs(String country, String language) {
        AppDestroyTool.getInstance().destroyState = 1;
        ReqLogin req = new ReqLogin();
        req.setSource("simulation");
        req.setCountry(country);
        req.setLanguage(language);
        AtomicReference<Object> answer = new AtomicReference<>();
        new NormalPView().fetchUserProfile(CommonConfig.getInstance().inApiUrl + "ou/user/userLogin", req, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                answer.set(data);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                answer.set(data);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                answer.set(message);
            }
        });
        app.until(() -> answer.get() != null, 10000);
        UserInfoBean demo = (UserInfoBean) answer.get();
        InitPresent.applyCountry(demo.getCountry());
        demo.setSimulate(true);
        UserManager.getInstance().saveUserEntity(demo);
        return demo;
    }

    /** Registers on RegisterNActivity as a new user does (terms ticked), then follows the app to its main screen. */
    Activity register(String email, String password) {
        Activity register = open(RegisterNActivity.class);
        type(register, R.id.view_email_input, email);
        type(register, R.id.view_pwd_input, password);
        tap(register.findViewById(R.id.view_check_img));
        tap(register.findViewById(R.id.view_submit));
        app.until(() -> !UserManager.getInstance().getUserEntity().isSimulate(), 10000);
        return follow();
    }

    /** A demo user of the country who then registers: the state in which a user opens the account screens. */
    Activity registered(String country, String language, String email) {
        startAs(country, language);
        return register(email, "secret12");
    }

    /** Opens a screen as the app's startActivity(Class) does. */
    Activity open(Class<? extends Activity> screen) {
        app.current = app.open(new Intent(RuntimeEnvironment.getApplication(), screen));
        app.settle(300);
        return app.current;
    }

    Activity follow() {
        app.settle(300);
        return app.follow();
    }

    /** A tap, a second after the last one (the app drops repeated taps within a second). */
    void tap(View view) {
        assertNotNull(view);
        pause();
        view.performClick();
        app.settle(200);
    }

    private static long lastTap;

    private static void pause() {
        long wait = lastTap + 1050 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.currentTimeMillis();
    }

    /** A tap on the part of a text where the words stand, as on a link drawn inside a TextView. */
    void tapText(TextView view, String words) {
        Layout layout = view.getLayout();
        int at = view.getText().toString().indexOf(words);
        int line = layout.getLineForOffset(at);
        float x = (layout.getPrimaryHorizontal(at) + layout.getPrimaryHorizontal(at + words.length())) / 2 + view.getTotalPaddingLeft();
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + view.getTotalPaddingTop();
        pause();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        app.settle(200);
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The dialog in front, if one shows. */
    static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Every text shown in a view and its children, one after the other. */
    static String texts(View view) {
        StringBuilder all = new StringBuilder();
        collect(view, all);
        return all.toString();
    }

    /** The view that shows the text, or the nearest of its parents that takes a tap. */
    static View viewWithText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            View view = root;
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Hands the result that a finished screen set back to the screen that started it for one, as Android does. */
    static void returnResult(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return "";
        return toast.getView() != null ? texts(toast.getView()) : String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static void collect(View view, StringBuilder all) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), all);
        }
    }
}

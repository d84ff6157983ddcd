package com.obberex.app.bric.withdrawal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gn.app.netlib.okhttp.OSOKHttpResult;
import com.gn.app.netlib.os_model.transaction.transaction_impl.TransactionMethodImplObj;
import com.gn.app.netlib.os_model.user.user_impl.UserMethodImplObj;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderCreateBean;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.AppDriver;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.req.ReqDepositCreate;
import com.obberex.app.bric.req.ReqLogin;
import com.obberex.app.bric.req.ReqWithdrawalAmount;
import com.obberex.app.bric.tools.TempHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import backend.BackendServer;
import backend.BackendState;

/** What the money tests share: a logged-in user of a country with money on the account, and what the user sees. */
public final class Funds {
    private Funds() {
    }

    /**
     * Starts the app as Android does with a new e-mail user of the country, registered by the call the app's
     * register makes and saved as its login saves it, who has deposited the amount (paid by the backend).
     */
    public static AppDriver start(String country, String language, int currency, String channel, String amount) {
        AppDriver app = new AppDriver();
        // the JVM keeps the app's static state between tests; each test starts as a new process with no user
        UserManager.sInstance = null;
        TempHolder.instance = null;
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
        app.until(() -> app.follow() instanceof MainActivity, 5000);
        main = (MainActivity) app.current;
        return app;
    }

    private static MainActivity main;

    /** Back on the main screen, opens its me tab, taps the entry with the id, and returns the screen it opens. */
    public static Activity fromMe(AppDriver app, int id) {
        app.current = main;
        main.binding.meRadioButton.performClick();
        app.settle(300);
        tap(app, main.meFragment.getView().findViewById(id));
        return app.follow();
    }

    /** A deposit order made by the call the app's deposit makes, then paid; returns its number. */
    public static String deposit(String channel, String amount) {
        String orderNo = order(channel, amount);
        assertTrue(BackendServer.state().markPaid(orderNo));
        return orderNo;
    }

    /** A deposit order made by the call the app's deposit makes, not paid yet; returns its number. */
    public static String order(String channel, String amount) {
        ReqDepositCreate req = new ReqDepositCreate();
        req.setAmount(amount);
        req.setChannelCode(channel);
        OSOKHttpResult<DepositOrderCreateBean> result = new TransactionMethodImplObj().transactionApi.createPaytmDepositOrder(req).blockingFirst();
        assertTrue(result.getMessage(), result.getData() != null);
        return result.getData().getOrderid();
    }

    /** A withdrawal to an India bank account as the confirmation dialog sends it; returns the order. */
    public static DepositOrderDetailBean withdraw(String amount) {
        ReqWithdrawalAmount req = new ReqWithdrawalAmount();
        req.setAmount(amount);
        req.setCollectionAccountType("01");
        req.setHolderName("Ravi Kumar");
        req.setBankAccountNumber("123456789012");
        req.setIfscCode("HDFC0000060");
        req.setMobile("9876543210");
        return withdraw(req);
    }

    /** A withdrawal as the app's confirmation sends it; returns the order. */
    public static DepositOrderDetailBean withdraw(ReqWithdrawalAmount req) {
        OSOKHttpResult<DepositOrderDetailBean> result = new TransactionMethodImplObj().transactionApi.submitWithdrawalV3(req).blockingFirst();
        assertTrue(result.getMessage(), result.getData() != null);
        return result.getData();
    }

    /** The user's newest order of the type ("01" deposit, "10" withdrawal) on the backend. */
    public static BackendState.Order lastOrder(String type) {
        BackendState.Order last = null;
        for (BackendState.Order o : BackendServer.state().orders.values()) {
            if (o.user == user() && type.equals(o.type)) last = o;
        }
        assertTrue("no such order reached the backend", last != null);
        return last;
    }

    public static BackendState.User user() {
        return BackendServer.state().userByEmail(UserManager.getInstance().getUserEntity().getAccountNumber());
    }

    /** Opens a screen as BaseActivity.startActivity(Class, Bundle) does. */
    public static Activity open(AppDriver app, Class<? extends Activity> type, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extras != null) intent.putExtras(extras);
        app.current = app.open(intent);
        app.settle(1500);
        return app.current;
    }

    /**
     * Taps a view, then lets the app answer. A user's taps are a moment apart: the app's double-tap guard,
     * which reads the real clock, starts each tap afresh.
     */
    public static void tap(AppDriver app, View view) {
        app.settle(500);
        assertTrue("tapped view is disabled", view.isEnabled());
        try {
            java.lang.reflect.Field lastTap = ButtonClickUtil.class.getDeclaredField("lastClickTime");
            lastTap.setAccessible(true);
            lastTap.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        view.performClick();
        app.settle(1500);
    }

    /** Taps a row of a list, laid out as on screen. */
    public static void tapRow(AppDriver app, RecyclerView list, int position) {
        tap(app, row(list, position));
    }

    /** A row of a list, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertTrue("no row " + position, row != null);
        return row.itemView;
    }

    public static String toast() {
        android.widget.Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_content)).getText().toString();
    }

    /** The title of the in-app notification (OSTradeApp.showNotification). */
    public static String notification() {
        View v = OSTradeApp.instance.notificationView;
        return v == null ? null : ((TextView) v.findViewById(R.id.tv_notification_title)).getText().toString();
    }

    public static String text(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }

    public static void assertText(String expected, TextView view) {
        assertEquals(expected, view.getText().toString());
    }

    /**
     * The user picks a picture from the phone's gallery: taps the picker, allows the photo permission when
     * the app asks, and chooses the gallery's photo, which the pick returns to the activity.
     */
    public static void pickPicture(AppDriver app, Activity activity, View picker) {
        Uri photo = galleryPhoto();
        tap(app, picker);
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        if (asked != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            int[] granted = new int[asked.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // the permission prompt and the gallery are no activities of the app
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null && next.getComponent() == null; ) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        app.settle(1500);
    }

    /** The content address of the gallery's photo, which the gallery stand-in answers. */
    public static Uri galleryPhoto() {
        Uri photo = Uri.parse("content://media/external/images/media/1");
        Robolectric.setupContentProvider(Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(Gallery.PHOTO));
        return photo;
    }

    /** Stand-in for the phone's gallery (the media provider): one JPEG photo, whose bytes the resolver streams. */
    public static class Gallery extends ContentProvider {
        static final byte[] PHOTO;

        static {
            Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366AA);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            PHOTO = out.toByteArray();
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{"photo.jpg", PHOTO.length});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}

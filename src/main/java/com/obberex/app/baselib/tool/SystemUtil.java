/*
 * Holds static helpers for the device and its locale. They switch the app's language by rewriting
 * the resource configuration, read the current locale and region, derive device identifiers,
 * measure the screen size, run a shell command and send the messaging token to the server.
 * deviceInfo and userUUID cache their results in the two static fields, where an empty string
 * means the value is not computed yet. The first call does the work and later calls return the
 * stored value. The random user id is kept through SPUtils under "user_uuid", while deviceUUID
 * recomputes the build-derived id on every call.
 */
package com.obberex.app.baselib.tool;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.bric.req.ReqLogin;
import com.gn.app.netlib.os_presenter.UserPView;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.UUID;

public class SystemUtil {

    /**
     * Cache for userUUID. It stays empty until the first call, then holds the stored or newly
     * generated id for the life of the process.
     */
    private static String strDeviceID = "";
    /**
     * Cache for deviceInfo, filled on its first call.
     */
    private static String strDeviceInfo = "";

    /**
     * Updates the context's resources in place. Nothing changes when the language is empty or
     * already matches.
     */
    public static void changeLanguageApiLowO(Context context, String language) {
        if (TextUtils.isEmpty(language)) return;
        Locale current = getLocale(context);
        Locale _new = new Locale(language);
        // Only language codes are compared, so asking for "en" on an "en_GB" configuration leaves
        // it untouched.
        if (!current.getLanguage().equals(_new.getLanguage())) {
            Locale locale = new Locale(language);
            // This also changes the process-wide default Locale, which every formatter built
            // without an explicit locale then uses.
            Locale.setDefault(locale);
            Resources resources = context.getResources();
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics dm = resources.getDisplayMetrics();
            // setLocale exists from API 24 on; older versions use the public locale field instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                configuration.setLocale(locale);
            } else {
                configuration.locale = locale;
            }
            resources.updateConfiguration(configuration, dm);
        }
    }

    public static String deviceInfo() {
        if (!TextUtils.isEmpty(strDeviceInfo)) return strDeviceInfo;
        strDeviceInfo = Build.MODEL + "-" + Build.BRAND + "-" + deviceUUID();
        return strDeviceInfo;

    }

    public static String deviceUUID() {
        // The result is "35" followed by 13 digits, each being the length of one Build field
        // modulo 10. A BOARD of 7 characters adds "7", and one of 12 adds "2".
        StringBuilder devIDShort = new StringBuilder("35");
        devIDShort.append(Build.BOARD.length() % 10)
                .append(Build.BRAND.length() % 10)
                .append(Build.CPU_ABI.length() % 10)
                .append(Build.DEVICE.length() % 10)
                .append(Build.DISPLAY.length() % 10)
                .append(Build.HOST.length() % 10)
                .append(Build.ID.length() % 10)
                .append(Build.MANUFACTURER.length() % 10)
                .append(Build.MODEL.length() % 10)
                .append(Build.PRODUCT.length() % 10)
                .append(Build.TAGS.length() % 10)
                .append(Build.TYPE.length() % 10)
                .append(Build.USER.length() % 10);
        // The hash of the digit string becomes the high 64 bits and the fixed constant the low 64
        // bits. The same build values therefore give the same id, and devices whose field lengths
        // match give equal ids.
        return new UUID(devIDShort.toString().hashCode(), -905839116).toString();

    }

    /**
     * Returns a new context that carries the requested locale. Below API 24, for an empty
     * language, or when the language already matches, the given context is returned unchanged.
     */
    public static Context getConfigLocaleContextApiO(Context context, String language) {
        if (TextUtils.isEmpty(language)) return context;
        Context mContext = context;
        Locale current = getLocale(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (!current.getLanguage().equals(new Locale(language).getLanguage())) {
                Locale locale = new Locale(language);
                Locale.setDefault(locale);
                Configuration configuration = context.getResources().getConfiguration();
                configuration.setLocale(locale);
                mContext = context.createConfigurationContext(configuration);
            }
        }
        return mContext;
    }

    public static String getDeviceInfo() {
        return "board:" + Build.BOARD +
                ",CPU_ABI:" + Build.CPU_ABI +
                ",id:" + Build.ID +
                ",model:" + Build.MODEL +
                ",product:" + Build.PRODUCT;
    }

    /**
     * On API 24 and above this takes the first entry of the locale list, which has the highest
     * priority. It falls back to the single locale field on older versions or when the list is
     * empty.
     */
    public static Locale getLocale(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = context.getResources().getConfiguration().getLocales();
            if (localeList.size() > 0) {
                return localeList.get(0);
            }
        }
        return context.getResources().getConfiguration().locale;
    }

    /**
     * Reads a system property by reflection on SystemProperties. If that fails or returns empty,
     * the country of the current locale is used instead, e.g. "US" for en_US.
     */
    public static String getPhoneRegion(Context context) {
        String strRegion = "";
        try {
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getMethod("get", String.class);
            Object result = getMethod.invoke(classType, "ro.miui.region");
            strRegion = (String) result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(strRegion)) return getLocale(context).getCountry();
        return strRegion;
    }

    /**
     * Returns the process's standard output followed by its error output. It returns null for an
     * empty command or when the process can't be started or read.
     */
    public static String getPingMessage(String cmd) {
        if (TextUtils.isEmpty(cmd)) return null;
        Process process = null;
        Runtime runtime = Runtime.getRuntime();
        try {
            process = runtime.exec(cmd);
            // Standard output is read to its end before the error stream is read at all.
            String inMsg = inputStream2String(process.getInputStream());
            if (TextUtils.isEmpty(inMsg)) inMsg = "";
            String errMsg = inputStream2String(process.getErrorStream());
            if (TextUtils.isEmpty(errMsg)) errMsg = "";
            return inMsg + errMsg;

        } catch (IOException e) {
            e.getLocalizedMessage();
        }
        return null;
    }

    /**
     * When the stored id is null or empty, a random UUID is created and saved with apply, so later
     * launches reuse it.
     */
    private static String initUUID() {
        String uuid = SPUtils.getString("user_uuid", "");
        String uuidString;
        if (uuid != null) {
            uuidString = uuid.toString();
            if (TextUtils.isEmpty(uuidString)) {
                uuidString = UUID.randomUUID().toString();
                SPUtils.putApplyString("user_uuid", uuidString);
            }
        } else {
            uuidString = UUID.randomUUID().toString();
            SPUtils.putApplyString("user_uuid", uuidString);
        }
        return uuidString;
    }

    /**
     * Reads in 4096-byte chunks and decodes each chunk with the platform default charset. An empty
     * stream gives "" and a read error gives null.
     */
    public static String inputStream2String(InputStream in) {
        try {
            StringBuffer out = new StringBuffer();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) != -1; ) {
                out.append(new String(b, 0, n));
            }
            return out.toString();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Computes the diagonal in inches from pixels divided by dpi on each axis. For example, 1200
     * by 1920 pixels at 240 dpi is 5 by 8 inches, a diagonal of about 9.43, so the device counts
     * as a pad. Any exception leaves the result false.
     */
    public static boolean isPad(Context context) {
        boolean isPad = false;
        try {
            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
            double screenInches = Math.sqrt(x + y);// 屏幕尺寸
            if (screenInches >= 7.0)
                isPad = true;
        } catch (Exception e) {
        }
        return isPad;
    }

    public static String userUUID() {
        if (!TextUtils.isEmpty(strDeviceID)) return strDeviceID;
        strDeviceID = initUUID();
        return strDeviceID;

    }

    /**
     * 取得推送令牌，保存为"user_gp_token"并上报服务端。会阻塞等待令牌，须在后台线程调用。
     */
    public static void uploadGoogleToken() {
        try {
            // A failed token task makes Tasks.await throw, and that exception lands in the catch
            // below.
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken());
            // Without a token, nothing is stored or sent.
            if (TextUtils.isEmpty(token)) return;
            SPUtils.putApplyString("user_gp_token", token);
            ReqLogin reqLogin = new ReqLogin();
            reqLogin.setGoogleToken(token);
            // The request outcome is ignored because all three callbacks are empty.
            new UserPView<>().loadRawResultData(reqLogin, new DataResultCallback() {
                @Override
                public <T> void onDataResultSuccess(T data) {
                }

                @Override
                public <T> void onDataResultFailure(T data) {
                }

                @Override
                public <T> void onDataResultThrowable(T data, ErrorType errorType, String msg) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Finds installed apps that handle a view intent for the configured UPI scheme and turns each into
 * a bean holding its package name, label and Base64 PNG icon. The list is then ordered and
 * annotated using the parallel lists packageIds, sourceIds and classNames, and cached.
 * queryUpiApps scans on the io scheduler and reports on the main thread, and later calls reuse the
 * cache until setUpiScheme changes the scheme. launchUpiApp resolves a pay URL and starts a chosen
 * package's matching activity directly; the methods at the end only forward to these.
 */
package com.obberex.app.bric.tools;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.obberex.app.beanlib.UPIPriorityAppBean;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UPICheckUtils {

    public String upiScheme = "upi://pay";

    /**
     * Filled only after a successful scan with a non-null callback. An empty result leaves the
     * cache empty, so the next query scans again.
     */
    public ArrayList<UPIPriorityAppBean> cachedApps = new ArrayList<>();

    /**
     * Parallel lists: position i in packageIds pairs with position i in sourceIds and classNames,
     * and each of those two is applied only when its size equals that of packageIds.
     */
    public List<String> packageIds = new ArrayList<>();
    public List<Integer> sourceIds = new ArrayList<>();
    public List<String> classNames = new ArrayList<>();

    public void queryUpiApps(Context context, OnUpiAppCallBack callBack) {
        try {
            // A cache hit calls back synchronously on the caller's thread, unlike a scan, which
            // calls back on the main thread.
            if (cachedApps.size() > 0) {
                callBack.onAppsLoaded(cachedApps);
                return;
            }

            // Restores the default scheme if the public field was set to empty directly.
            if (TextUtils.isEmpty(upiScheme)) {
                upiScheme = "upi://pay";
            }

            Observable observable =
                    new ObservableCreate<>((ObservableOnSubscribe<List<UPIPriorityAppBean>>) emitter -> {
                        long time = System.currentTimeMillis();

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(upiScheme));

                        PackageManager packageManager = context.getPackageManager();
                        // Each matching activity yields its own entry in the loop, so one package
                        // can appear more than once in the list.
                        List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);

                        List<UPIPriorityAppBean> list = new ArrayList<>();
                        for (ResolveInfo info : apps) {
                            CharSequence charSequence = packageManager.getApplicationLabel(info.activityInfo.applicationInfo);
                            Drawable drawable = info.activityInfo.loadIcon(packageManager);
                            // A drawable without an intrinsic size reports -1, which makes
                            // createBitmap throw; that ends the whole scan in the error consumer
                            // with an empty list.
                            Bitmap icon_bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(icon_bitmap);
                            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                            drawable.draw(canvas);
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            // The icon is re-encoded as a full-quality PNG, then as Base64 without
                            // line breaks, so it fits in one string field.
                            icon_bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                            byte[] appIcon = baos.toByteArray();
                            byte[] encode = Base64.encode(appIcon, Base64.NO_WRAP);

                            String packageName = info.activityInfo.packageName;
                            UPIPriorityAppBean bean = new UPIPriorityAppBean();
                            bean.setAppId(packageName);
                            bean.setDisplayName(charSequence.toString());
                            bean.setBase64Icon(new String(encode));
                            list.add(bean);
                        }

                        if (packageIds != null && packageIds.size() > 0) {
                            // Sorts by descending position in packageIds, and apps not listed get
                            // -1 and go last. For packageIds [A, B] and installed C, A, B, the
                            // order becomes B, A, C; the stable sort keeps unlisted apps in query
                            // order.
                            Collections.sort(list, (o1, o2) -> {
                                int hisIndexOfInfoFirst = packageIds.indexOf(o1.getAppId());
                                int hisIndexOfInfoSecond = packageIds.indexOf(o2.getAppId());
                                return Integer.compare(hisIndexOfInfoSecond, hisIndexOfInfoFirst);
                            });

                            if (sourceIds != null && sourceIds.size() == packageIds.size()) {
                                for (int i = 0; i < list.size(); i++) {
                                    UPIPriorityAppBean bean = list.get(i);
                                    String appId = bean.getAppId();
                                    int index = packageIds.indexOf(appId);
                                    if (index >= 0 && index < sourceIds.size()) {
                                        int sourceId = sourceIds.get(index);
                                        bean.setSourceId(sourceId);
                                    }
                                }
                            }

                            if (classNames != null && classNames.size() == packageIds.size()) {
                                for (int i = 0; i < list.size(); i++) {
                                    UPIPriorityAppBean bean = list.get(i);
                                    String appId = bean.getAppId();
                                    int index = packageIds.indexOf(appId);
                                    if (index >= 0 && index < classNames.size()) {
                                        String name = classNames.get(index);
                                        // An empty class name leaves the bean's class name as it
                                        // was.
                                        if (!TextUtils.isEmpty(name)) {
                                            bean.setClassName(name);
                                        }
                                    }
                                }
                            }
                        }

                        emitter.onNext(list);
                    });

            // The scan runs on an io thread, and its result is delivered on the main thread.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    List<UPIPriorityAppBean> list = (List<UPIPriorityAppBean>) o;
                    if (callBack != null) {
                        // The cache is replaced by the newest scan, not merged with it.
                        cachedApps.clear();
                        cachedApps.addAll(list);
                        callBack.onAppsLoaded(list);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Any failure during the scan is recorded and reported to the callback as an
                    // empty list, which is not cached.
                    FirebaseCrashlytics.getInstance().recordException(throwable);
                    if (callBack != null) {
                        callBack.onAppsLoaded(new ArrayList<UPIPriorityAppBean>());
                    }
                }
            });

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            // Errors thrown while setting up the subscription also produce an empty list for the
            // callback.
            callBack.onAppsLoaded(new ArrayList<UPIPriorityAppBean>());
        }
    }

    /**
     * Returns true only when the given package resolves the pay URL, then pins the intent to that
     * package's activity so no chooser is shown. It returns false for a null context or when no
     * activity matches.
     */
    public boolean launchUpiApp(Context context, String packageName, String upiPayUrl) {
        if (context == null) return false;
        boolean appInstalled = false;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(upiPayUrl));

        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> results = pm.queryIntentActivities(intent, 0);
        ResolveInfo resolveInfo = null;
        for (ResolveInfo info : results) {
            String apkPackageName = info.activityInfo.packageName;
            if (apkPackageName.equals(packageName)) {
                appInstalled = true;
                resolveInfo = info;
                break;
            }
        }

        if (appInstalled) {
            // Uses the first activity of that package that the query returned.
            intent.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    public void setUpiScheme(String scheme) {
        if (TextUtils.isEmpty(scheme)) return;

        // Switching to a different scheme drops the cache so the next query rescans; setting the
        // same value keeps it.
        if (!scheme.equals(upiScheme)) {
            upiScheme = scheme;
            cachedApps.clear();
        }
    }

    // The names below are the forms the deposit screens call.
    public void setPayUrl(String payUrl) {
        // The whole pay URL becomes the scheme used for scanning, so each different URL clears the
        // cache.
        setUpiScheme(payUrl);
    }

    public void checkUpiApps(Context context, OnUpiAppCallBack callBack) {
        queryUpiApps(context, callBack);
    }

    public boolean openUpiApp(Context context, String packageName, String upiPayUrl) {
        return launchUpiApp(context, packageName, upiPayUrl);
    }

    /**
     * Receives the app list; after a scan it runs on the main thread.
     */
    public interface OnUpiAppCallBack {
        void onAppsLoaded(List<UPIPriorityAppBean> apps);
    }
}

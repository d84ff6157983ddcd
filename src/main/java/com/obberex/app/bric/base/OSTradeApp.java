/*
 * Sets up the application globally and is the app-wide hub for slide-in notifications and for some
 * cached account and deposit data. A static block sets SmartRefreshLayout's default header and
 * footer texts and builders once, when the class loads. init then stores the singleton, installs
 * the crash handler, starts the user session and registers this class for activity lifecycle
 * callbacks. Those callbacks keep currentActivity on the last resumed activity and clear any
 * notification when it pauses. The show methods all pass through showNotification, which attaches
 * its view to that activity's decor view or to a caller's ViewGroup. Loaders fetch deposit
 * restrictions and amount options into the TempHolder singleton, and lazy getters build the KYC
 * and GAID objects on first use.
 */
package com.obberex.app.bric.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositAmountAreaBean;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_transaction.RestrictionsBean;
import com.obberex.app.beanlib.net.os_user.UserGAIDBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.req.ReqDepositAmount;
import com.obberex.app.bric.tools.CrashHandler;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.util.AppFontBackUtils;
import com.obberex.app.plib.pdata.db.DBContract;
import com.gn.app.netlib.config.CommonConfig;
import com.gn.app.netlib.os_presenter.OtherPView;
import com.gn.app.netlib.os_presenter.TransactionPView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.util.SmartUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The DBContract.View side is met by dismissLoading, which does nothing, and init registers this
 * class as its own activity lifecycle callback.
 */
public class OSTradeApp  extends BaseApplication implements DBContract.View, Application.ActivityLifecycleCallbacks {
    /**
     * Assigned in init, so it is null until the application's init has run.
     */
    public static OSTradeApp instance;

    static {
        // Runs once when the class loads, before any SmartRefreshLayout builds a header or footer,
        // so every ClassicsHeader created afterwards shows these texts.
        ClassicsHeader.REFRESH_HEADER_PULLING = "Pull to refresh";
        ClassicsHeader.REFRESH_HEADER_REFRESHING = "Refreshing...";
        ClassicsHeader.REFRESH_HEADER_LOADING = "Loading...";
        ClassicsHeader.REFRESH_HEADER_RELEASE = "Release to fresh";
        ClassicsHeader.REFRESH_HEADER_FINISH = "Done";
        ClassicsHeader.REFRESH_HEADER_FAILED = "Refresh fail";
        // The quoted part is literal text in the date pattern, and the rest formats month, day and
        // 24-hour time; the header built below hides this line anyway.
        ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";

        //设置 Classics 全局字符串
        ClassicsFooter.REFRESH_FOOTER_PULLING = "Pull to refresh";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "Release to fresh";

        ClassicsFooter.REFRESH_FOOTER_REFRESHING = "Refreshing...";
        ClassicsFooter.REFRESH_FOOTER_LOADING = "Loading...";

        // The finish text reads as an end-of-list message rather than as a refresh result.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "No more";
        ClassicsFooter.REFRESH_FOOTER_FAILED = "Load fail";

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public final RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // This runs for every layout that uses the default header, so the colour pair is
                // set on that layout and not only on the header.
                layout.setPrimaryColorsId(R.color.color_main,R.color.color_text_blue_light);
                ClassicsHeader classicsHeader = new ClassicsHeader(context);
                // 关闭并隐藏上次更新时间
                View lastTimeView = classicsHeader.findViewById(ClassicsHeader.ID_TEXT_UPDATE);
                // Both steps are used: disabling stops the header from tracking the time, and GONE
                // takes the text view out of the header's layout.
                classicsHeader.setEnableLastTime(false);
                lastTimeView.setVisibility(View.GONE);
                return classicsHeader;

            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public final RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                View arrowView = classicsFooter.findViewById(ClassicsFooter.ID_IMAGE_ARROW);
                View progressView = classicsFooter.findViewById(ClassicsFooter.ID_IMAGE_PROGRESS);

                // 获取LayoutParams并修改宽高
                ViewGroup.LayoutParams layoutParams1 = arrowView.getLayoutParams();
                ViewGroup.LayoutParams layoutParams2 = progressView.getLayoutParams();
                // dp2px scales by screen density, so both icons are 20 dp square on any device; at
                // density 3, for example, this is 60 px.
                layoutParams1.width = layoutParams2.width = SmartUtil.dp2px(20);
                layoutParams1.height = layoutParams2.height = SmartUtil.dp2px(20);

                // 应用修改后的LayoutParams
                arrowView.setLayoutParams(layoutParams1);
                progressView.setLayoutParams(layoutParams2);

                return classicsFooter;
            }
        });
    }

    //用于跨页面的view提示
    public View notificationView;
    //notificationView的动画
    public AnimatorSet notificationAnimator;
    //当前活动的activity
    public Activity currentActivity;
    //用户的GAID封装对象
    public UserGAIDBean userGaid;
    //kyc 信息对象
    public KycInfoStepBean kycInfoStep;


    /**
     * Creates an empty bean on first use, so callers get a non-null object even before any KYC
     * data has been stored.
     */
    public final KycInfoStepBean getKycInfoStep() {
        if (kycInfoStep == null) {
            kycInfoStep = new KycInfoStepBean();
        }
        return kycInfoStep;
    }

    /**
     * Same object as getKycInfoStep, including its lazy creation.
     */
    public final KycInfoStepBean getKycInfo() {
        return getKycInfoStep();
    }

    /**
     * 获取新统计包的GAID
     */
    public final UserGAIDBean getUserGaid() {
        // The bean is built once. After a non-null result, the cached object is returned even if
        // the user or the GAID changes, unless something resets the public field.
        if (userGaid == null) {
            UserInfoBean userEntityNearBy = UserManager.getInstance().getUserEntityNearBy();
            if (userEntityNearBy != null) {
                String gaid = BuriedNewTool.getInstance().getGaid();
                // Without a GAID nothing is cached, so a later call tries again. A null user also
                // leads to a null return.
                if (TextUtils.isEmpty(gaid)) return null;
                UserGAIDBean userGAIDBean = new UserGAIDBean();
                userGAIDBean.setAccountNumber(userEntityNearBy.getAccountNumber());
                userGAIDBean.setGaid(gaid);
                userGAIDBean.setSource(userEntityNearBy.getSource());
                userGAIDBean.setUserName(userEntityNearBy.getName());
                userGaid = userGAIDBean;
            }
        }
        return userGaid;
    }

    @Override
    public final void init() {
        instance = this;
        //init lib
        CommonConfig.getInstance().init(this);
        //崩溃处理
        CrashHandler crashHandler = CrashHandler.getInstance();
        // The current default handler is read before the new one is installed; in the other order,
        // the saved value would be crashHandler itself.
        CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        //init user
        UserManager.getInstance().initUser(this);
        //注册字体大小改变监听
        new AppFontBackUtils().registerLifecycleCallbacks(this);
        Log.v("ooo","1.9.9release20240129");
        // Resume and pause events reach this class only after this call, so currentActivity stays
        // null, and notifications are skipped, until an activity resumes.
        registerActivityLifecycleCallbacks(this);
    }

    /**
     * 固定字体大小，不进行自适应
     *
     * @return 正常大小应用于应用内部
     */
    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        // Any scale other than 1 is forced back; a system setting of 1.3, for example, becomes 1,
        // so sp sizes render at the default size. This check runs on every getResources call.
        if (resources != null && resources.getConfiguration().fontScale != 1) {//非默认值
            Configuration config = resources.getConfiguration();
            config.fontScale = 1;
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * No group is passed, so the notification is attached to the current activity's decor view.
     */
    public final void showSuccess(String success) {
        showNotificationInGroup(success, true, null);
    }
    //在视图群组中显示
    public final void showNotificationInGroup(String message, boolean success, ViewGroup viewGroup) {
        // No highlight and empty content are passed, which selects the title-only layout.
        showNotification(message, null,"",success, "", "", viewGroup);
    }

    public final void showDepositNotification(String message, String hightMark, String hightMarkColor, boolean success, String content, String attention, ViewGroup viewGroup) {
        showNotification(message, hightMark, hightMarkColor, success, content, attention, viewGroup);
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public final void showToast(String message, int duration) {
        // Uses the application context, so the toast does not depend on any activity being
        // resumed.
        Toast.makeText(this, message, duration).show();
    }

    /***
     * 支持存在子标题的提示
     */
    public final void showNotificationWithDetail(String string, String attention, boolean success) {
        // The attention text goes into the content slot, so it becomes the body of the content
        // layout and the separate attention line stays hidden.
        showNotification(string, "","",success, attention, "", null);
    }

    /**
     * 显示notification提示信息
     *
     * @param message string
     * @param hightMark  高亮数字：47.47  需要特殊显示的字符串
     * @param hightMarkColor   高亮的颜色值：#d81e06
     * @param success 是否成功
     */
    public final void showNotification(String message,String hightMark ,String hightMarkColor, boolean success, String content, String attention, final ViewGroup viewGroup) {
        // Any exception while building or showing the notification is sent to Crashlytics, and
        // that notification is dropped.
        try {
            // This is null until the first activity resumes, so nothing is shown before then.
            if (currentActivity == null) return;
            if (notificationView != null) {
                // Only one notification is kept at a time. The old view is taken out of the given
                // group, or out of the decor view when the group is null.
                removeViewFromGroup(viewGroup, notificationView);
            }
            if (notificationAnimator != null) {
                // Cancelling ends the old set and runs its end listener while notificationView
                // still points at the old view.
                notificationAnimator.cancel();
            }
            // 检查 content 是否为空，调用不同的 inflater


            if (!TextUtils.isEmpty(content)) {
                // 使用 notification_layout_with_content 用于填充内容

                notificationView = LayoutInflater.from(currentActivity)
                        .inflate(R.layout.notification_layout_with_content, null);
                //内容文字
                TextView tvMessageContent =  notificationView.findViewById(R.id.tv_notification_content);
                tvMessageContent.setText(content);


                // 如果 attention 部分存在，加载附加文字，这里为注意事项
                if (!TextUtils.isEmpty(attention)) {
                    // The attention line is made visible only here, so it never appears in the
                    // title-only layout.
                    TextView tvMessageContentAttention =  notificationView.findViewById(R.id.tv_notification_content_attention);
                    tvMessageContentAttention.setVisibility(View.VISIBLE);
                    tvMessageContentAttention.setText(attention);
                }
            } else {
                // 如果 content 为空，加载只含标题的布局
                notificationView = LayoutInflater.from(currentActivity)
                        .inflate(R.layout.notification_layout_only_title, null);
            }

            // icon
            ImageView icon = notificationView.findViewById(R.id.icon_state);
            // 显示文字
            TextView textView = notificationView.findViewById(R.id.tv_notification_title);
            // 关闭按钮
            ImageView antiButton = notificationView.findViewById(R.id.icon_toast_close_icon);
            // An empty message leaves the title text as defined in the layout.
            if (!TextUtils.isEmpty(message)) {

                String formatDate;
                // Both highlight text and colour must be present. For example, message "Amount ",
                // hightMark "47.47" and colour "#d81e06" give Amount <font
                // color='#d81e06'>47.47</font>, so only the number is coloured.
                if(!TextUtils.isEmpty(hightMark) && !TextUtils.isEmpty(hightMarkColor)){
                    formatDate = message + "<font color='" + hightMarkColor + "'>" + hightMark + "</font>";
                }else{
                    formatDate = message;
                }
                // The whole string, message included, is parsed as HTML, so any tags in message
                // are rendered rather than shown as text.
                Spanned htmlText = Html.fromHtml(formatDate);
                textView.setText(htmlText);

            }

            if (success) icon.setImageResource(R.mipmap.icon_toast_right);
            else icon.setImageResource(R.mipmap.icon_toast_error);

            // This listener reads the field notificationView when it runs, so it acts on whichever
            // view is current at that moment.
            antiButton.setOnClickListener(new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View view) {
                    if (viewGroup != null) {
                        removeViewFromGroup(viewGroup, notificationView);
                    } else {
                        hideView(notificationView);
                    }
                }
            });
            // The two animators run as one timeline. objectAnimatorOut plays first, 0–500 ms,
            // moving the view from -SmartUtil.dp2px(80) to 0. objectAnimatorIn waits for both that
            // animator and the 5000 ms delay, so it runs 5000–5500 ms, moving the view from 0 to
            // -SmartUtil.dp2px(120).
            ObjectAnimator objectAnimatorIn = ObjectAnimator.ofFloat(notificationView, "translationY", 0f, -SmartUtil.dp2px(120)).setDuration(500);
            ObjectAnimator objectAnimatorOut = ObjectAnimator.ofFloat(notificationView, "translationY", -SmartUtil.dp2px(80), 0f).setDuration(500);
            notificationAnimator = new AnimatorSet();
            notificationAnimator.play(objectAnimatorIn).after(objectAnimatorOut).after(5000);
            // Fires after the slide-out, about 5.5 s after start, and also when the set is
            // cancelled; it removes the view from wherever it was attached.
            notificationAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (viewGroup != null) {
                        removeViewFromGroup(viewGroup, notificationView);
                    } else {
                        hideView(notificationView);
                    }
                }
            });
            if (viewGroup != null) {
                // The view was just inflated with no parent, so addView does not throw for an
                // already attached child.
                viewGroup.addView(notificationView);
            } else {
                showView(notificationView);
            }
            notificationAnimator.start();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * With a group, item is removed only if it is a direct child of that group. With no group,
     * this falls back to the decor view through hideView.
     */
    public final void removeViewFromGroup(ViewGroup viewGroup, View item) {
        if (viewGroup != null) {
            if (item == null) return;
            int i = viewGroup.indexOfChild(item);
            if (i != -1) {
                viewGroup.removeView(item);
            }
        } else {
            hideView(item);
        }
    }

    /**
     * 隐藏布局
     */
    public void hideView(View layout) {
        if (layout == null) return;
        // Skipped while the activity is finishing, so the view goes away along with its window.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            // The decor view is the window's top-level view, so a notification added there
            // overlays the whole activity content.
            ViewGroup gp = (ViewGroup) currentActivity.getWindow().getDecorView();
            int i = gp.indexOfChild(layout);
            if (i != -1) {
                gp.removeView(layout);
            }
        }
    }

    /**
     * 显示布局
     */
    public void showView(View layout) {
        // Callers pass a view with no parent; adding a view that already has a parent would throw.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            ViewGroup gp = (ViewGroup) currentActivity.getWindow().getDecorView();
            gp.addView(layout);
        }
    }

    /**
     * The application shows no loading view of its own, so there is nothing to dismiss.
     */
    @Override
    public final void dismissLoading() {
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
        // Each resume replaces the reference, so it follows the foreground activity; pause and
        // destroy do not clear it.
        currentActivity = activity;
        String className = currentActivity.getLocalClassName();
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
        // Cancel runs the end listener, which removes a view hosted in a group. The next steps
        // remove a decor-level view and drop the reference.
        if (notificationAnimator != null) {
            notificationAnimator.cancel();
        }
        if (notificationView != null) {
            hideView(notificationView);
            // Cleared so the next showNotification has no old view to remove.
            notificationView = null;
        }
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }



    /**
     * Any exception, such as a missing user entity, counts as not a target country.
     */
    public final boolean isTargetCountry() {
        try {
            String country = UserManager.getInstance().getUserEntity().getCountry();
            // Calling equals on the constant means a null country gives false instead of throwing.
            if (CountryTool.INDONESIA.getCountry().equals(country))
                return true;
            if (CountryTool.BRAZIL.getCountry().equals(country))
                return true;
            if (CountryTool.MEXICO.getCountry().equals(country))
                return true;
            // Only Indonesia, Brazil, Mexico and India return true.
            return CountryTool.INDIA.getCountry().equals(country);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Deposits are open for the same countries that isTargetCountry accepts.
     */
    public final boolean isPayOpen() {
        return isTargetCountry();
    }

    public final void loadDepositAmount() {
        ReqDepositAmount reqDepositAmount = new ReqDepositAmount();
        TransactionPView transactionPView = new TransactionPView();
        // The callback may deliver either bean type, and each one is cached in the TempHolder
        // singleton. The failure and error callbacks do nothing, so earlier cached values stay in
        // place.
        transactionPView.loadDepositOptions(reqDepositAmount, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T value) {
                if (value instanceof RestrictionsBean) {
                    RestrictionsBean restrictionsBean = (RestrictionsBean) value;
                    TempHolder.getInstance().restrictions = restrictionsBean;
                } else if (value instanceof DepositAmountAreaBean) {
                    DepositAmountAreaBean depositAmount = (DepositAmountAreaBean) value;
                    TempHolder.getInstance().depositAmountArea = depositAmount;
                }
            }

            @Override
            public <T> void onDataResultFailure(T value) {

            }

            @Override
            public <T> void onDataResultThrowable(T value, ErrorType type, String msg) {

            }

        });
    }

    /**
     * 存款和提款引用的数据
     */
    public final void loadTempList() {
        BaseReqBean baseReqBean = new BaseReqBean();
        OtherPView otherPView = new OtherPView();
        otherPView.queryAmounts(baseReqBean, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T value) {
                if (value instanceof List) {
                    // Unchecked cast: the list elements are taken to be strings.
                    List<String> amounts = (List<String>) value;
                    TempHolder temp = TempHolder.getInstance();
                    if (temp.amountOptions == null) {
                        temp.amountOptions = new ArrayList<String>();
                    }
                    // Cleared before refilling, so repeated loads do not duplicate entries.
                    temp.amountOptions.clear();
                    if (amounts.size() <= 0) {
                        // An empty server list falls back to TempHolder's own default options.
                        temp.loadAmountOptions();
                    } else {
                        temp.amountOptions.addAll(amounts);
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T value) {

            }

            @Override
            public <T> void onDataResultThrowable(T value, ErrorType type, String msg) {

            }

        });

    }

}

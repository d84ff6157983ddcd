/*
 * Base for the app's fragments: it builds the view once from the subclass's layout through data
 * binding and keeps it for later onCreateView calls. It times layout and data setup into a JSON
 * object that onStart reports once after each onCreate. Subclasses supply the layout id and the
 * initView and initData steps, which run in that order right after binding. Lifecycle callbacks
 * send page and click events to the tracking tools. Helpers show a two-button alert that calls
 * onDialogPositive or onDialogNegative with a tag, remove a loading overlay, and pick a deposit or
 * login screen from the country or the stored install source.
 */
package com.obberex.app.bric.base;

import shared.MessageBuilder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.activity.BaseFragment;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.AutoBuriedTool;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.beanlib.net.os_user.UserGAIDBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.LoginActivity;
import com.obberex.app.bric.activity.customer.login.LoginFBActivity;
import com.obberex.app.bric.activity.customer.login.LoginNActivity;
import com.obberex.app.bric.activity.customer.login.RegisterNActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositBrazilActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositINActivity;
import com.obberex.app.bric.activity.transaction.deposit.DepositMexicoActivity;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogControlAlert;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.obberex.app.plib.BaseContract;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AppBaseFragment extends BaseFragment implements View.OnClickListener, BaseContract.BaseView {

    /**
     * Set on the first onCreateView and kept with rootView for every later call.
     */
    public ViewDataBinding binding = null;
    public View rootView = null;
    public LottieAnimationView loadingView;
    public View loadingLayout;
    public DialogControlAlert alertDialog;
    /**
     * Set true in each onCreate and cleared at the end of every onStart, so the load report goes
     * out only on the first start after creation.
     */
    public boolean pendingLoadReport;
    /**
     * Timing data from onCreateView and onStart, created by whichever of them runs first and sent
     * as a string in the load report.
     */
    public JSONObject pageInfo;
    /**
     * Milliseconds at onCreate, the start point for layout_init_time, init_data_time and pageT.
     */
    public long createTime = 0;

    public abstract int getLayoutId();

    public AppBaseFragment() {

    }

    /**
     * Called with the tag given to showAlertDialog, as is onDialogPositive; both are empty here
     * for subclasses to override.
     */
    public void onDialogNegative(String callbackTag) {

    }

    public void onDialogPositive(String callbackTag) {

    }

    /**
     * Passes each view to the controller's removeTouchEffect; an empty argument list does nothing.
     */
    public final void enableTouchEfficacy(View... views) {
        for (View view : views) {
            ViewTouchEfficacyController.getInstance().removeTouchEffect(view);
        }
    }

    public final void disableTouchEfficacy(View view) {
        ViewTouchEfficacyController.getInstance().applyScaleEffect(view);
    }

    public final void releaseTouchEfficacy(View... views) {
        ViewTouchEfficacyController.getInstance().applyAlphaEffectToAll(views);
    }

    public final Resources getAppResources() {
        return BaseApplication.getInstance().getResources();
    }

    /**
     * The fragment's context while attached, else the application's, so strings can be read after
     * the fragment is detached.
     */
    public final Context getSafeContext() {
        Context context = getContext();
        return context != null ? context : BaseApplication.getInstance();
    }

    /**
     * Builds a new dialog on each call and stores it in alertDialog so the click listeners can
     * cancel it; nothing happens while the activity is missing, finishing or destroyed.
     */
    public final void showAlertDialog(String headTitle, String title, String msg, String positive, String negative, String callbackTag) {
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            alertDialog = new DialogControlAlert(getActivity());
            alertDialog.updateContent(headTitle, title, msg, positive, negative, new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    // The logout event is logged on the positive button's click when the negative
                    // label equals the tv_log_out string.
                    if (getAppResources().getString(R.string.tv_log_out).equals(negative))
                        BuriedTool.getInstance().logEvent("logout", "more", "click", "");
                    onDialogPositive(callbackTag);
                    alertDialog.cancel();
                }
            }, new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    onDialogNegative(callbackTag);
                    alertDialog.cancel();
                }
            });
            /*
             *当屏不可见 不显示弹框
             */
            if (!isFragmentVisible()) {
                // The caller still gets the same callback as a negative click, though the dialog
                // is never shown.
                onDialogNegative(callbackTag);
                return;
            }
            alertDialog.showDialog();
        }
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    @Override
    public final void dismissLoading() {
        // With a live activity, starts MainActivity in a new task with tab_position and
        // token_invalid both set to 2.
        if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
            Bundle bundle = new Bundle();
            bundle.putInt("tab_position", 2);
            bundle.putInt("token_invalid", 2);
            startNewTaskActivity(MainActivity.class, bundle);
        }
    }

    public final boolean isActivityAlive() {
        return getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed();
    }

    public final boolean isFragmentVisible() {
        // True only while resumed and not hidden by a hide transaction.
        return isResumed() && !isHidden();
    }

    /**
     * 遮罩加载视图
     *
     * @param rl_content
     */
    public final void removeLoadingView(RelativeLayout rl_content) {
        // Returns quietly when the container, the activity or loadingLayout is absent; any
        // exception while removing is printed, not thrown.
        if (rl_content == null) return;
        try {
            if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed())
                return;

            if (loadingLayout == null) return;

            // Stops the Lottie animation before its layout is detached.
            if (loadingView != null) loadingView.cancelAnimation();

            rl_content.removeView(loadingLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createTime = System.currentTimeMillis();
        pendingLoadReport = true;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //cached every view
        if (rootView != null) {
            // On a later call the kept view may still sit in its old parent; it must be detached
            // first, or adding it to the new container throws IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            try {
                rootView = inflater.inflate(getLayoutId(), null);
                int layoutId = getLayoutId();
                // attachToRoot is false, so the container only supplies layout params and the
                // fragment manager adds the returned view itself.
                binding = DataBindingUtil.inflate(inflater, layoutId, container, false);

                // Example: created at 1000 ms and bound at 1150 ms gives layout_init_time 150.
                long layoutInitTime = System.currentTimeMillis() - createTime;
                try {
                    if (pageInfo == null)
                        pageInfo = new JSONObject();
                    pageInfo.put("layout_init_time", layoutInitTime);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                rootView = binding.getRoot();
                // Page event code 1 goes out once per built view, before the subclass hooks run.
                AutoBuriedTool.getInstance().sendPageEvent(1, getClass().getSimpleName());

                // Both hooks run after binding is set, so they can read binding and its views.
                initView(savedInstanceState);
                initData();

                try {
                    // Subtracts the layout time so only the two hooks are counted: creation at
                    // 1000, layout 150 and hooks done at 1400 give 1400 - 1000 - 150 = 250 ms.
                    long initDataTime = System.currentTimeMillis() - createTime - layoutInitTime;
                    pageInfo.put("init_data_time", initDataTime);
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rootView;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Code 4 marks destruction; codes 2 and 3 come from onHiddenChanged.
        AutoBuriedTool.getInstance().sendPageEvent(4, getClass().getSimpleName());
    }


    @Override
    @CallSuper
    public void onClick(View v) {
        // The method is marked CallSuper, so overrides must call it for every click id to reach
        // the tracker.
        AutoBuriedTool.getInstance().sendClickEvent(v.getId());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isHidden()) {
            // Code 2 when hidden and 3 when shown again; this fires only on hide or show
            // transactions.
            AutoBuriedTool.getInstance().sendPageEvent(2, getClass().getSimpleName());
        } else {
            AutoBuriedTool.getInstance().sendPageEvent(3, getClass().getSimpleName());
        }
    }

    //agin 进来的 onHiddenChanged 不会回调，2.用于页面打点
    @Override
    public final void onStart() {
        super.onStart();

        if (pendingLoadReport) {    //fragment每次触发此方法仅在真正onCreate()调用一次
            try {
                if (pageInfo == null) {
                    pageInfo = new JSONObject();
                }

                if (pageInfo != null) {
                    int sdkInt = Build.VERSION.SDK_INT;

                    // Example: created at 1000 and started at 1600 gives pageT 600, sent with the
                    // API level and the earlier timing keys.
                    long pageT = System.currentTimeMillis() - createTime;
                    pageInfo.put("pageT", pageT);
                    pageInfo.put("sdkInt", sdkInt);

                    String content = pageInfo.toString();
                    // The class's full name is passed as both the first and second argument of the
                    // loadComplete event.
                    BuriedTool.getInstance().logEvent(getClass().getName(), getClass().getName(), "loadComplete", content);
                }
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                e.printStackTrace();
            }
        }
        // Cleared outside the check so later starts, such as returning from another screen, send
        // nothing until a new onCreate.
        pendingLoadReport = false;
    }

    public final void startDeposit(String action_name) {
        String country = MessageBuilder.getCountry();
        Bundle bundle = MessageBuilder.bundleOf("action_name", action_name);
        // Indonesia and Mexico screens start without extras; Brazil and every other country get
        // action_name in the bundle.
        if (CountryTool.INDONESIA.getCountry().equals(country)) {
            startActivity(DepositINActivity.class);
        } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
            startActivity(DepositBrazilActivity.class, bundle);
        } else if (CountryTool.MEXICO.getCountry().equals(country)) {
            startActivity(DepositMexicoActivity.class);
        } else {
            startActivity(DepositActivity.class, bundle);
        }
    }

    public final void startLoginActivity(Bundle extras) {
        Class clz;
        try {
            //new user login
            UserGAIDBean gaidBean = OSTradeApp.instance.getUserGaid();
            int login_type = 1; //default
            if (null != gaidBean) {
                String gaid = gaidBean.getGaid();
                String source = gaidBean.getSource();
                if (!(TextUtils.isEmpty(gaid) || TextUtils.isEmpty(source))) {
                    if ("facebook".equals(source.toLowerCase())) {
                        login_type = 3; //facebook login
                    } else if ("email".equals(source.toLowerCase())) {
                        login_type = 2; //native login
                    }
                }
            }

            // 3 opens LoginFBActivity, 2 LoginNActivity and anything else RegisterNActivity; a
            // source of "Email" with a gaid gives 2.
            switch (login_type) {
                case 3:
                    clz = LoginFBActivity.class;
                    break;
                case 2:
                    clz = LoginNActivity.class;
                    break;
                default:
                    clz = RegisterNActivity.class;
                    break;
            }
        } catch (Exception e) {
            // Any exception while reading the source falls back to LoginActivity, still passing
            // extras.
            clz = LoginActivity.class;
        }

        startActivity(clz, extras);
    }



}

/*
 * Hosts the five bottom tabs (about, help, trade, history, me) as fragments that are hidden and
 * shown within one container, and coordinates the start-up checks. initData builds the fragments
 * and then sends the alert-list, version, GAID, GAID-prohibition, IP-limit and invalid-order
 * requests, each answered by a small callback class in this package. Later work is scheduled by
 * posting delayed tasks for the activity-manager hook and the notification check. The activity
 * also reacts to network state by driving the trade fragment's socket, shows the restriction,
 * update and risk dialogs, and tracks account deletion through MyAccountDeleteProcessCallBack,
 * which polls in onResume and submits from the progress dialog. State such as fragments,
 * fragmentTags, currentTabIndex and lastBackPressTime is shared with the listener classes through
 * public fields.
 */
package com.obberex.app.bric.activity.home;

import outline.MessageBuilder;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.StringUtil;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.baselib.view.dialog.DialogManager;
import com.obberex.app.beanlib.BaseFailureBean;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.RequestBaseBean;
import com.obberex.app.beanlib.net.os_other.AlertBean;
import com.obberex.app.beanlib.net.os_other.VersionDataBean;
import com.obberex.app.beanlib.net.os_user.AccountDeleteBean;
import com.obberex.app.beanlib.net.os_user.UserGAIDBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.NotificationsActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.ActivityMainBinding;
import com.obberex.app.bric.iterface.DepositEvent;
import com.obberex.app.bric.iterface.DepositResultEventManager;
import com.obberex.app.bric.iterface.INotificationCallBack;
import com.obberex.app.bric.iterface.NotificationEvent;
import com.obberex.app.bric.iterface.NotificationEventManager;
import com.obberex.app.bric.req.ReqAppVersion;
import com.obberex.app.bric.req.ReqCheckIpLimit;
import com.obberex.app.bric.req.ReqCheckProhibitGaid;
import com.obberex.app.bric.req.ReqGaid;
import com.obberex.app.bric.req.ReqInvalidAppInfo;
import com.obberex.app.bric.tools.ServiceFixUtils;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedNewTool;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.tab.about.AboutFragment;
import com.obberex.app.bric.ui.tab.help.HelpFragment;
import com.obberex.app.bric.ui.tab.history.HistoryDemoFragment;
import com.obberex.app.bric.ui.tab.history.HistoryFragment;
import com.obberex.app.bric.ui.tab.history.HistoryRealFragment;
import com.obberex.app.bric.ui.tab.me.MeFragment;
import com.obberex.app.bric.ui.tab.trade.TradeBaseFragment;
import com.obberex.app.bric.ui.tab.trade.TradeFragment;
import com.obberex.app.bric.ui.view.dialog.AccountDeleteProcessDialog;
import com.obberex.app.bric.ui.view.dialog.DialogDepositRiskAlert;
import com.obberex.app.bric.ui.view.dialog.DialogNetLimit;
import com.obberex.app.bric.ui.view.dialog.DialogUpdate;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.bric.util.MyNotificationManager;
import com.obberex.app.bric.util.NotificationInfoUtils;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;
import com.obberex.app.plib.net.user.OSAccountDeletePresent;
import com.obberex.app.plib.net.welcome.WelcomePresent;
import com.obberex.app.plib.pdata.db.DBContract;
import com.gn.app.netlib.os_presenter.AccountDeletePView;
import com.gn.app.netlib.os_presenter.OtherPView;
import com.gn.app.netlib.os_presenter.UserPView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppBaseActivity implements DBContract.View, NotificationEvent, INotificationCallBack {

    public static final int NO_ARG;

    /**
     * Time of the last back press that showed the exit toast. Both handleBackPress and the update
     * dialog's back handler read and write it, so a press in either one counts toward the same
     * double press.
     */
    public long lastBackPressTime;

    /**
     * Created lazily in onResume or in AccountDeleteDialogListener. The requests themselves go
     * through AccountDeletePView.
     */
    public OSAccountDeletePresent deletePresenter;

    /**
     * Built once, on the first "00" status, with AccountDeleteDialogListener attached. It is null
     * until that status arrives.
     */
    public AccountDeleteProcessDialog deleteProcessDialog;

    /**
     * One instance handles both the status query from onResume and the submit from the dialog.
     */
    public MyAccountDeleteProcessCallBack deleteCallBack;

    public ActivityMainBinding binding;

    /**
     * The index order is fixed: 0 about, 1 help, 2 trade, 3 history, 4 me. TabChangeListener,
     * updateTabBackground and the tab_position extra all rely on it.
     */
    public ArrayList<Fragment> fragments;

    /**
     * Tags are stored in the same order as fragments. Each one ends with languageSwitchCount, so
     * the fragments rebuilt after a language switch get tags that differ from the old ones.
     */
    public ArrayList fragmentTags;

    /**
     * Index of the visible tab. TabChangeListener hides this fragment before it shows the new one.
     */
    public int currentTabIndex;

    public TradeFragment tradeFragment;

    public HelpFragment helpFragment;

    public MeFragment meFragment;

    public int languageSwitchCount = 0;

    /**
     * Created as a field while the activity is built, so it posts to the thread that builds the
     * activity. onDestroy clears it, which cancels any pending notification jump.
     */
    public Handler handler2 = new Handler();

    // 网络检查使用的 ping 命令
    public String[] pingHosts = {"ping -w 5 google.com", "ping6 -w 5 ipv6.google.com"};

    static {
        NO_ARG = 0;
    }

    /**
     * vpn或者代理检查
     */
    public static void startVpnCheck(MainActivity activity) {
        // The Handler uses Looper.myLooper(), so the calling thread must have a Looper.
        // VpnCheckTask reports its result back through this handler.
        Handler handler = new Handler(Looper.myLooper(), new VpnCheckHandlerCallback(activity));
        new Thread(new VpnCheckTask(activity, handler)).start();
    }

    /**
     * 显示入金风险提示弹窗
     */
    public static void showRiskAlert(MainActivity activity, AlertBean alertBean) {
        // Uses the same interval rule as the type 1 alert in AlertListCallback, but stores its
        // timestamp under "user_show_deposit_risk", so the two dialogs are throttled
        // independently.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            String userKey = MessageBuilder.userKey();
            String interval = alertBean.getInterval();
            if (!TextUtils.isEmpty(interval)) {
                try {
                    // A non-numeric interval is swallowed by the empty catch and the dialog is
                    // shown. An interval of 0 skips the check entirely.
                    int intervalDays = Integer.parseInt(interval);
                    if (intervalDays != 0) {
                        long currentTimeMillis = System.currentTimeMillis();
                        int subTime = TimeUtil.subTime(Long.valueOf(SPUtils.getLong("user_show_deposit_risk" + userKey, 0L)),
                            currentTimeMillis);
                        // 未达到展示间隔时不再弹出
                        if (subTime == 0) {
                            return;
                        }
                        // Example with interval "7": a subTime of 6 gives 0 and returns, while a
                        // subTime of 7 gives 1 and shows. A subTime of 0 already returned above.
                        if (subTime > 0 && intervalDays > 0 && subTime / intervalDays <= 0) {
                            return;
                        }
                    }
                } catch (Exception e) {
                }
            }
            String tagBeanString = TagBeanM.getInstance().createBean("trade_config_risk_dialog_show");
            String tagJsonString = TagBeanM.getInstance().tagBeanToString(tagBeanString);
            BuriedTool.getInstance().logEventWithAction("show_risk_dialog", "main", "loadStart", "", tagJsonString);
            // The user key is passed to the dialog, the same key the interval lookup above is
            // built from.
            DialogDepositRiskAlert alert = new DialogDepositRiskAlert(activity, userKey);
            String title = alertBean.getTitle();
            String subtitle = alertBean.getSubtitle();
            String content = alertBean.getContent();
            String buttonText = alertBean.getButtonText();
            if (!TextUtils.isEmpty(title)) {
                TextView titleView = alert.title;
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            if (!TextUtils.isEmpty(subtitle)) {
                TextView subtitleView = alert.subtitle;
                if (subtitleView != null) {
                    subtitleView.setText(subtitle);
                }
            }
            // Content is written to both bodyContent and maxText, but only when bodyContent
            // exists.
            if (!TextUtils.isEmpty(content) && alert.bodyContent != null) {
                TextView contentDetailView = alert.maxText;
                if (contentDetailView != null) {
                    contentDetailView.setText(content);
                }
                alert.bodyContent.setText(content);
            }
            if (!TextUtils.isEmpty(buttonText)) {
                TextView buttonView = alert.bodyButton;
                if (buttonView != null) {
                    buttonView.setText(buttonText);
                }
            }
            alert.showDialog();
            String endTagJsonString = TagBeanM.getInstance().endNormalToStringJson(tagBeanString);
            // The bean's toString goes into the complete event, so the logged text reflects the
            // configured alert.
            BuriedTool.getInstance().logEventWithAction("show_risk_dialog", "main", "loadComplete", alertBean.toString(), endTagJsonString);
        }
    }

    /**
     * The only button on this dialog, NetLimitExitListener, exits the app, so a user who sees it cannot
     * continue.
     */
    public static void showNetLimitDialog(MainActivity activity, String tag) {
        // If building or showing the dialog throws, the catch logs the error and exits the app. A
        // restricted user therefore never gets past this point without the dialog.
        try {
            if (!activity.isFinishing()) {
                DialogNetLimit dialog = new DialogNetLimit(activity);
                dialog.bodyButton.setOnClickListener(new NetLimitExitListener(activity));
                dialog.showDialog();
                // The tag was opened by the caller, either IpCheckCallback or
                // VpnCheckHandlerCallback, and is closed here with an error-end marker.
                String endTagJsonString = TagBeanM.getInstance().endErrorToStringJson(tag);
                BuriedTool.getInstance().logEventWithAction("showLimitDialog", "main", "loadComplete", "", endTagJsonString);
            }
        } catch (Exception e) {
            BuriedTool.getInstance().logEvent("showLimitDialog", "main", "loadComplete",
                MessageBuilder.appendError(e, MessageBuilder.newBuilder("error:")));
            //防止弹窗崩溃,导致活动销毁
            activity.exitAppCompletely();
        }
    }

    /**
     * Runs the start-up sequence. Fragments are built first so that the trade tab is visible
     * before any network reply can show a dialog over it; each request after that completes
     * asynchronously in its own callback class.
     */
    @Override
    public final void initData(Bundle savedInstanceState) {
        BuriedTool.getInstance().logSimpleEvent("main_container", "main", "loadStart");
        // dataBinding is inflated by the base activity from getLayoutId, and every later view
        // access goes through this binding.
        binding = (ActivityMainBinding) this.dataBinding;

        String actionName;
        Intent intent = getIntent();
        Bundle bundle;
        // With no intent or no extras the action name is "". When extras exist but lack the key,
        // getString yields null.
        if (intent != null && (bundle = intent.getExtras()) != null) {
            actionName = bundle.getString("action_name");
        } else {
            actionName = "";
        }
        initFragments(actionName);

        // 获取通告
        new OtherPView().queryAlertList(new BaseReqBean(), new AlertListCallback(this));

        // The same upgrade check runs again from IpCheckCallback when the IP check throws.
        ServiceFixUtils.getInstance(this).checkServiceUpgrade();
        OSTradeApp.instance.loadTempList();

        // 检查更新
        if (!TempHolder.getInstance().stateFlag) {
            // stateFlag is set by VersionCheckCallback once a version reply arrives, so the check
            // is skipped for the rest of the process. A cached versionData skips the request and
            // shows the dialog at once.
            BuriedTool.getInstance().logSimpleEvent("version_check", "main", "request");
            if (TempHolder.getInstance().versionData != null) {
                showUpdateDialog(TempHolder.getInstance().versionData);
            } else {
                new WelcomePresent<>().checkVersion(new ReqAppVersion(), new VersionCheckCallback(this));
            }
        }
        // 有GAID时：本地有用户则直接组装，否则请求
        String gaid = BuriedNewTool.getInstance().getGaid();
        // With an empty GAID, userGaid is left untouched. With a local user, the bean is built
        // from that user's fields; otherwise GaidResultCallback fills it asynchronously.
        if (!TextUtils.isEmpty(gaid)) {
            // getUserEntityNearBy is read here, while the language and IP-check blocks below read
            // getUserEntity.
            UserInfoBean userEntity = UserManager.getInstance().getUserEntityNearBy();
            if (userEntity != null) {
                UserGAIDBean gaidBean = new UserGAIDBean();
                gaidBean.setAccountNumber(userEntity.getAccountNumber());
                gaidBean.setGaid(gaid);
                gaidBean.setSource(userEntity.getSource());
                gaidBean.setUserName(userEntity.getName());
                OSTradeApp.instance.userGaid = gaidBean;
            } else {
                RequestBaseBean reqGaid = new ReqGaid();
                reqGaid.setGaid(gaid);
                new UserPView<>().loadStringData(reqGaid, new GaidResultCallback());
            }
        }

        // Only tab label text and size are refreshed here. onResume applies the locale itself.
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            updateLanguage(userEntity.getLanguage());
        }
        // 检查是否需要跳转到通知列表
        checkNotificationJump(2000);

        // NotificationEventManager holds this activity so that onNotification can be called from
        // elsewhere. onDestroy sets it back to null.
        NotificationEventManager.notificationEvent = this;

        // After 1 s, ActivityManagerHookTask installs the activity manager hook. Failures are only
        // reported.
        binding.tradeRadioButton.postDelayed(new ActivityManagerHookTask(), 1000L);

        // GAID 黑名单检查
        String checkGaid = BuriedNewTool.getInstance().getGaid();
        // The prohibition check is sent whether or not the GAID is empty, unlike the lookup above.
        RequestBaseBean prohibitReq = new ReqCheckProhibitGaid();
        prohibitReq.setGaid(checkGaid);
        new UserPView<>().verifyCode(prohibitReq, new GaidLimitCallback(this));

        // The IP check runs only when markFlag is set and a user exists. The first argument is
        // true for Brazil or Mexico users.
        if (TempHolder.getInstance().markFlag) {
            WelcomePresent present = new WelcomePresent<>();
            BuriedTool.getInstance().logSimpleEvent("country_limit", "main", "request");
            ReqCheckIpLimit reqCheckIpLimit = new ReqCheckIpLimit();
            UserInfoBean user = UserManager.getInstance().getUserEntity();
            if (user != null) {
                present.checkIpSecurity(CountryTool.BRAZIL.getCountry().equals(user.getCountry())
                        || CountryTool.MEXICO.getCountry().equals(user.getCountry()), reqCheckIpLimit,
                    new IpCheckCallback(this));
            }
        }

        // Order numbers saved under ORDER_INVALID_LIST are resent on each start. InvalidOrderCallback
        // clears the list only on success, so failed batches are retried.
        if (UserManager.getInstance()
            .isLogin()) {
            // A null or empty saved list sends nothing.
            List<String> orderInvalidList = SPUtils.getDataList("ORDER_INVALID_LIST");
            if (orderInvalidList != null && orderInvalidList.size() != 0) {
                OSTransactionPresent present = new OSTransactionPresent<>();
                ReqInvalidAppInfo info = new ReqInvalidAppInfo();
                info.setOrderNos(orderInvalidList);
                present.requestInvoice(info, new InvalidOrderCallback(orderInvalidList));
            }
        }

        //校验通知权限
        binding.tradeRadioButton.postDelayed(new NotificationCheckTask(), 5000L);
    }

    /**
     * Closes overlays that belong to tabs other than the one given. Leaving trade (index 2)
     * cancels the trade fragment's dialogs and sends a "cancel" deposit event, leaving history (3)
     * dismisses the popups of the history sub-fragments, and leaving me (4) cancels that
     * fragment's dialog.
     */
    public final void cancelDialogsExcept(int currentTabIndex) {
        if (currentTabIndex != 2) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof TradeFragment) {
                    TradeFragment fragment1 = (TradeFragment) fragment;
                    if (fragment1.confirmDialog != null) {
                        fragment1.confirmDialog.cancel();
                    }
                    if (fragment1.refillDialog != null) {
                        fragment1.refillDialog.cancel();
                    }

                    if (fragment1.alertDialog2 != null) {
                        fragment1.alertDialog2.cancel();
                    }

                    if (fragment1.commonDialog != null) {
                        fragment1.commonDialog.cancel();
                    }

                    if (fragment1.keyboardDialog != null) {
                        fragment1.keyboardDialog.cancel();
                    }
                    if (fragment1.alertDialog != null) {
                        if (fragment1.alertDialog.isShowing()) {
                            // The trade lock is released only when the alert was actually showing.
                            // Cancelling a hidden dialog leaves the lock untouched.
                            fragment1.uncheckTradeLock();
                        }
                        fragment1.alertDialog.cancel();
                    }

                    // The deposit listener gets "cancel" every time the user leaves the trade tab,
                    // even when no dialog was open.
                    DepositEvent depositUIEvent = DepositResultEventManager.depositEvent;
                    if (depositUIEvent != null) {
                        depositUIEvent.onDepositEvent("cancel");
                    }
                }
            }
        }

        if (currentTabIndex != 3) {
            for (Fragment frag : fragments) {
                if (frag instanceof HistoryFragment) {
                    HistoryFragment historyFragment = (HistoryFragment) frag;
                    // Only sub-fragments that are added are checked, because a popup can only be
                    // open on an attached page.
                    if (historyFragment.fragments != null && historyFragment.fragments.size() > 0) {
                        for (Fragment fragment : (ArrayList<Fragment>) historyFragment.fragments) {
                            if (fragment.isAdded()) {
                                if (fragment instanceof HistoryDemoFragment) {
                                    HistoryDemoFragment fragment1 = (HistoryDemoFragment) fragment;
                                    if (fragment1.popupWindow != null && fragment1.popupWindow.isShowing()) {
                                        fragment1.popupWindow.dismiss();
                                    }
                                } else if (fragment instanceof HistoryRealFragment) {
                                    HistoryRealFragment fragment1 = (HistoryRealFragment) fragment;
                                    if (fragment1.popupWindow != null && fragment1.popupWindow.isShowing()) {
                                        fragment1.popupWindow.dismiss();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (currentTabIndex != 4) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof MeFragment) {
                    // Cancelling a Dialog that is not showing does nothing, so no isShowing check
                    // is needed here.
                    Dialog alertDialog = ((MeFragment) fragment).alertDialog;
                    if (alertDialog != null) {
                        alertDialog.cancel();
                    }
                }
            }
        }
    }

    /**
     * 判断是否需要跳转到通知列表页面
     *
     * @param delay 延迟跳转的毫秒数
     */
    public final void checkNotificationJump(int delay) {
        // The entity is read before the login check but only used after it, when a logged-in user
        // is present.
        UserInfoBean entity = UserManager.getInstance().getUserEntity();
        String content = NotificationInfoUtils.getInstance().content;
        // The notification content is logged even when no jump follows.
        if (!TextUtils.isEmpty(content)) {
            BuriedTool.getInstance().logEvent("click_notification", "main",
                "click", content);
        }
        // The "jump" title is cleared on every path that will not jump, so a stale flag cannot
        // fire on a later call.
        if (!UserManager.getInstance().isLogin()) {
            NotificationInfoUtils.getInstance().title = "";
            return;
        }
        // Only users whose country is Brazil or India are sent to the notifications list.
        if (!CountryTool.BRAZIL.getCountry().equals(entity.getCountry()) &&
            !CountryTool.INDIA.getCountry().equals(entity.getCountry())) {
            NotificationInfoUtils.getInstance().title = "";
            return;
        }
        String title = NotificationInfoUtils.getInstance().title;
        if (!TextUtils.isEmpty(title) && "jump".equals(title)) {
            // Posting on handler2 lets onDestroy cancel a jump that is still pending. initData
            // passes a delay of 2000 ms and onNotification passes 0.
            handler2.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // 跳转到通知列表页面
                    Intent intent = new Intent(MainActivity.this, NotificationsActivity.class);
                    MainActivity.this.startActivity(intent);
                    // The flag is cleared after the jump so it happens only once per notification.
                    NotificationInfoUtils.getInstance().title = "";
                }
            }, delay);
        }
    }

    /**
     * Rebuilds the five fragments and their tags, and shows the trade tab directly instead of
     * going through TabChangeListener. It is called from initData and again after a language
     * switch.
     */
    public final void initFragments(String actionName) {

        binding.tradeRadioButton.setChecked(true);
        // A new list is created on each call, so fragments from a previous build are no longer
        // referenced from here.
        fragments = new ArrayList<>();

        fragmentTags = new ArrayList();

        fragments.add(new AboutFragment());
        helpFragment = new HelpFragment();
        fragments.add(helpFragment);

        //交易
        {
            // The action name reaches the trade fragment as an argument, which makes it available
            // once the fragment attaches.
            Bundle bundle = MessageBuilder.bundleOf("action_name", actionName);
            TradeFragment tradeFragment = new TradeFragment();

            tradeFragment.setArguments(bundle);
            this.tradeFragment = tradeFragment;
            fragments.add(tradeFragment);
        }

        HistoryFragment historyFragment = new HistoryFragment();
        fragments.add(historyFragment);
        meFragment = new MeFragment();
        fragments.add(meFragment);

        {
            // The tags must be added in the same order as the fragments above, because every
            // lookup pairs the two lists by index.
            fragmentTags.add(AboutFragment.class.getName() + languageSwitchCount);
            fragmentTags.add(helpFragment.getClass().getName() + languageSwitchCount);
            fragmentTags.add(tradeFragment.getClass().getName() + languageSwitchCount);
            fragmentTags.add(HistoryFragment.class.getName() + languageSwitchCount);
            fragmentTags.add(meFragment.getClass().getName() + languageSwitchCount);
        }

        // 第一次初始化，默认显示交易页
        try {
            if (fragments.size() < 2) {
                return;
            }
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            Fragment lastFragment0 = fragments.get(2);
            String tag0 = (String) fragmentTags.get(2);
            // A fragment with this tag can already exist in the manager, for example after the
            // activity is recreated. When it is a different instance it is removed, so two trade
            // pages never share the container.
            Fragment frgamentLrTag0 = getSupportFragmentManager().findFragmentByTag(tag0);
            StringBuilder stringBuilder = new StringBuilder();
            if (frgamentLrTag0 != null) {//已经存在
                if (frgamentLrTag0 != lastFragment0) {
                    //移除之前fragment
                    beginTransaction.remove(frgamentLrTag0);
                    stringBuilder.append("removeFragment:" + frgamentLrTag0.toString());
                }
            }

            if (!lastFragment0.isAdded()) {
                //添加到FragmentManager
                beginTransaction.add(R.id.frame_container, lastFragment0, tag0);
                stringBuilder.append(",addFragment");
            } else {
                //显示指定的fragment
                beginTransaction.show(lastFragment0);
                stringBuilder.append(",showFragment");
            }
            // executePendingTransactions runs the commit at once, so isAdded is accurate for the
            // next tab change.
            if (!isFinishing()) {
                beginTransaction.commitAllowingStateLoss();
                getSupportFragmentManager().executePendingTransactions();
            }
            // The index and background are set even when the activity is finishing and nothing was
            // committed.
            currentTabIndex = 2;
            updateTabBackground(2);
            stringBuilder.append(",trade page load");
            BuriedTool.getInstance()
                .logEvent("main_container", "main", "response", stringBuilder.toString());
        } catch (Exception e) {
            BuriedTool.getInstance().logEvent("main_container", "main", "response",
                MessageBuilder.appendError(e, MessageBuilder.newBuilder("error:")));
        }
    }

    //双击退出
    public final void handleBackPress() {
        // Example: a press at 10,000 ms shows the toast and stores the time. A press at 11,500 ms
        // is 1,500 ms later, which is at most 2000 and above 0, so the app exits. A difference of
        // 0 or less does nothing.
        if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
            Toast.makeText(this, getResources().getString(R.string.confirm_exit_app), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else if ((System.currentTimeMillis() - lastBackPressTime) > 0L) {
            BuriedTool.getInstance().logEvent("exitApp", "main", "loadComplete", "twoBack");
            BuriedNewTool.getInstance().trackSimpleEvent("05");
            // The app exits before TempHolder is cleared, so cached start-up state such as
            // stateFlag and versionData is reset afterwards.
            exitAppCompletely();
            TempHolder.getInstance().clear();
        }
    }

    //fragment切换时初始化
    public final void onFragmentSelected(Fragment fragment) {
        // Only the history tab needs set-up on selection. Every other fragment is ignored.
        if (fragment instanceof HistoryFragment) {
            String tagBeanString = TagBeanM.getInstance().createBean("main_tab_history_click");
            String tagJsonString = TagBeanM.getInstance().tagBeanToString(tagBeanString);
            BuriedTool.getInstance().logEventWithAction("history", "main", "click", "", tagJsonString);

            // The history page opens on the trade fragment's current account type, or -1 when
            // trade is not attached.
            int subTab = tradeFragment != null && tradeFragment.isAdded() ? tradeFragment.accountType : -1;

            HistoryFragment historyFragment = (HistoryFragment) fragment;
            historyFragment.selectTab(subTab, tagBeanString);
        }
    }

    /**
     * All five buttons are reset to the selector background first, then the selected one has its
     * background removed. A tag outside 0 to 4 leaves all five with the selector.
     */
    public final void updateTabBackground(int tag) {
        binding.aboutRadioButton.setBackgroundResource(R.drawable.selector_radio_bottom_bg);
        binding.helpRadioButton.setBackgroundResource(R.drawable.selector_radio_bottom_bg);
        binding.tradeRadioButton.setBackgroundResource(R.drawable.selector_radio_bottom_bg);
        binding.historyRadioButton.setBackgroundResource(R.drawable.selector_radio_bottom_bg);
        binding.meRadioButton.setBackgroundResource(R.drawable.selector_radio_bottom_bg);
        if (tag == 0) {
            binding.aboutRadioButton.setBackground(null);
        }
        if (tag == 1) {
            binding.helpRadioButton.setBackground(null);
        }
        if (tag == 2) {
            binding.tradeRadioButton.setBackground(null);
        }
        if (tag == 3) {
            binding.historyRadioButton.setBackground(null);
        }
        if (tag == 4) {
            binding.meRadioButton.setBackground(null);
        }
    }

    public final void updateUnreadCount(int unreadCount, int subTab, String tagBeanString, String extraInfo) {
        // subTab is kept on the badge view as its tag.
        binding.historyTipsText.setTag(Integer.valueOf(subTab));

        int finalDismissCount = unreadCount;
        // Example: 20 unread shows "15" and 3 shows "3". Zero or a negative count hides the badge,
        // and that value is still passed on below.
        if (unreadCount > 0) {
            // 最多显示15
            if (finalDismissCount > 15) {
                finalDismissCount = 15;
            }
            binding.historyTipsText.setVisibility(View.VISIBLE);
            binding.historyTipsText.setText("" + finalDismissCount);
        } else {
            binding.historyTipsText.setText("");
            binding.historyTipsText.setVisibility(View.GONE);
        }

        for (Fragment fragment : fragments) {
            if (fragment instanceof TradeFragment) {
                TradeBaseFragment tradeBaseFragment = (TradeFragment) fragment;
                // subTab 10 stores the count as popupType. Any other value stores it as
                // extraCount.
                if (10 == subTab) {
                    tradeBaseFragment.popupType = finalDismissCount;
                } else {
                    tradeBaseFragment.extraCount = finalDismissCount;
                }
            }
        }
        BuriedTool.getInstance()
            .logEventWithAction("unComplete_order_count", "main", "loadComplete",
                MessageBuilder.concatNumber("count:", finalDismissCount),
                TagBeanM.getInstance().endSynNormalToStringJson(tagBeanString, extraInfo));

    }

    @Override
    public final void onNetUnavailable() {
        // The fragment is marked as having lost the network, and its socket is stopped only when
        // one is connected.
        if (tradeFragment != null && tradeFragment.isAdded()) {
            TradeBaseFragment tf = tradeFragment;
            tf.netLost = true;
            if (tf.isSocketConnected()) {
                BuriedTool.getInstance().logEvent("net_receive", "main", "loadComplete", "no netWork: preCloseSocket");
                tf.homePresent.stopSocket(tf);
            } else {
                BuriedTool.getInstance().logEvent("net_receive", "main", "loadComplete", "no netWork: socketConnect:false");
            }
        }

        // Either way the network error dialog is shown. When trade is visible it also swaps the
        // chart for a placeholder.
        if (tradeFragment != null && tradeFragment.isAdded() && tradeFragment.isVisible()) {
            TradeFragment tf = tradeFragment;
            MainActivity activity = (MainActivity) tf.getActivity();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.showNetErrorDialog();
            }
            tf.showChartPlaceholder("showNetErrorDialog");
        } else {
            showNetErrorDialog();
        }
    }

    public final void showUpdateDialog(VersionDataBean versionDataBean) {

        // The dialog appears only when StringUtil.compareVersions returns true for the server
        // version against the built-in "1.9.9".
        if (StringUtil.compareVersions(versionDataBean.getVersion(), "1.9.9")) {
            String tagBeanString = TagBeanM.getInstance().createBean("trade_version_dialog");
            String tagJsonString = TagBeanM.getInstance().tagBeanToString(tagBeanString);
            BuriedTool.getInstance().logEventWithAction("show_update_dialog", "main", "loadStart",
                MessageBuilder.newBuilder("app current version:1.9.9, update version:").append(versionDataBean.getVersion()).toString(),
                tagJsonString);

            DialogUpdate dialog = new DialogUpdate(this);

            // Three handlers are given: open the store at the download URL, UpdateLaterListener
            // for the later button, and the back handler below.
            dialog.bindUpdateInfo(versionDataBean, new ViewOnClickBaseListener() {
                @Override
                public final void onViewClick(View view) {
                    dialog.openAppStore(MainActivity.this, versionDataBean.getDownloadUrl());
                    BuriedTool.getInstance().logSimpleEvent("update_go_gp", "welcome", "click");
                }
            }, new UpdateLaterListener(dialog), new DialogUpdate.OnBackPressedClick() {
                @Override
                public final void onPressed() {
                    BuriedTool.getInstance().logSimpleEvent("backPress", "welcome", "click");
                    long now = System.currentTimeMillis();
                    // This uses the same two-second double-press rule and the same
                    // lastBackPressTime as handleBackPress, but it also cancels the dialog before
                    // exiting.
                    if (now - lastBackPressTime > 2000L) {
                        Toast.makeText(MainActivity.this, getResources().getString(R.string.confirm_exit_app), Toast.LENGTH_SHORT).show();
                        lastBackPressTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - lastBackPressTime > 0L) {
                        BuriedTool.getInstance().logEvent("exitApp", "main", "loadComplete", "twoBack");
                        BuriedNewTool.getInstance().trackSimpleEvent("05");
                        dialog.cancel();
                        exitAppCompletely();
                        TempHolder.getInstance().clear();
                    }
                }
            });

            // The start tag opened above is closed after the dialog is shown.
            dialog.showDialog();
            String endTagJsonString = TagBeanM.getInstance().endNormalToStringJson(tagBeanString);
            BuriedTool.getInstance().logEventWithAction("show_update_dialog", "welcome", "loadComplete", "", endTagJsonString);
        }
    }

    /**
     * Checking a button fires the radio listener, TabChangeListener, which performs the actual
     * fragment switch. Any tag outside 0 to 4 does nothing.
     */
    public final void selectTab(int tag) {

        if (tag == 0) {
            binding.aboutRadioButton.setChecked(true);
        } else if (tag == 1) {
            binding.helpRadioButton.setChecked(true);
        } else if (tag == 2) {
            binding.tradeRadioButton.setChecked(true);
        } else if (tag == 3) {
            binding.historyRadioButton.setChecked(true);
        } else if (tag == 4) {
            binding.meRadioButton.setChecked(true);
        }
    }

    /**
     * The labels are read from resources, so the locale must already have been switched for new
     * text to appear. The lang argument only selects the size: 9sp for Indonesian, 10sp otherwise.
     */
    public final void updateLanguage(String lang) {
        binding.aboutRadioButton.setText(getResources().getString(R.string.tv_about));
        binding.helpRadioButton.setText(getResources().getString(R.string.tv_help));
        binding.tradeRadioButton.setText(getResources().getString(R.string.tv_trade));
        binding.historyRadioButton.setText(getResources().getString(R.string.tv_history));
        binding.meRadioButton.setText(getResources().getString(R.string.tv_me));

        if (CountryTool.INDONESIA.getLanguage().equals(lang)) {
            binding.aboutRadioButton.setTextSize(9f);
            binding.helpRadioButton.setTextSize(9f);
            binding.tradeRadioButton.setTextSize(9f);
            binding.historyRadioButton.setTextSize(9f);
            binding.meRadioButton.setTextSize(9f);
        } else {
            binding.aboutRadioButton.setTextSize(10f);
            binding.helpRadioButton.setTextSize(10f);
            binding.tradeRadioButton.setTextSize(10f);
            binding.historyRadioButton.setTextSize(10f);
            binding.meRadioButton.setTextSize(10f);
        }

    }

    /**
     * 网络超时
     */
    @Override
    public final void onNetDisconnected() {
        // A timeout only changes the trade fragment's display: a placeholder with an empty reason
        // and an error toast. The socket is not touched.
        if (tradeFragment != null && tradeFragment.isAdded()) {
            TradeFragment tf = tradeFragment;
            BuriedTool.getInstance().logEvent("net_receive", "main", "loadComplete", "net_time_out");
            tf.showChartPlaceholder("");
            tf.showErrorToast("netTimeOut");
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permission-setting results are passed on only while the activity is alive, so the
        // manager never acts on a dead activity.
        if (!isDestroyed() && !isFinishing()) {
            MyNotificationManager.getInstance().handleSettingsResultIfNeeded(requestCode);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pending dialogs, delayed jumps and the static notification hook are all released, so
        // none of them outlive the activity.
        DialogManager.getInstance().clearDialog();
        Handler handler = this.handler2;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        NotificationEventManager.notificationEvent = null;
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press counts, so holding back down does not count as a double
        // press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
            return true; // 返回true表示已处理该事件
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BuriedTool.getInstance().logSimpleEvent("onNewIntent", "main", "loadComplete");
        // The me tab is refreshed on every new intent, before the intent content is examined.
        if (meFragment != null && meFragment.isAdded()) {
            meFragment.refreshUserView();
        }
        if (intent != null) {
            String action = intent.getDataString(); // 获取传入的 Deep Link URL

            // A deep link with this prefix only switches to trade and returns, so its extras are
            // not read.
            if (!TextUtils.isEmpty(action) && action.startsWith("t://000066m")) {
                BuriedTool.getInstance().logEvent("web_call_back", "main", "click", "to trade");
                selectTab(2);
                return;
            }

            Bundle extras = intent.getExtras();
            if (extras != null) {
                String actionName = extras.getString("action_name");

                // log_action 1 marks a return from login. It is passed to trade along with whether
                // the requested tab is trade (tab_position 2).
                int logAction = extras.getInt("log_action", -1);
                if (logAction == 1) {
                    boolean isTab = extras.getInt("tab_position", -1) == 2;
                    if (tradeFragment != null && tradeFragment.isAdded()) {
                        tradeFragment.onLoginSuccess(actionName, isTab);
                    }
                }

                int tag = extras.getInt("tab_position", -1);
                // A tab_position of 0 or more selects that tab, which goes through
                // TabChangeListener. The language-switch branch runs only when no tab is given.
                if (tag >= 0) {
                    if (actionName != null && actionName.contains("deposit_payment_processing_have_problem_click")) {
                        String tagJsonString = TagBeanM.getInstance().endNormalToStringJson(actionName);
                        BuriedTool.getInstance().logEventWithAction("help_show", "help", "response", "", tagJsonString);
                    }

                    selectTab(tag);
                    int tokenInvalid = extras.getInt("token_invalid", -1);
                    // token_invalid 2 tells the trade fragment to handle the expired session and
                    // drops the help tab's chat data.
                    if (tokenInvalid == 2) {
                        if (tradeFragment != null && tradeFragment.isAdded()) {
                            tradeFragment.handleTokenInvalid(actionName);
                        }
                        // 清除聊天内容
                        if (helpFragment != null && helpFragment.isAdded()) {
                            helpFragment.chatInfo = null;
                        }
                    }
                } else if (extras.getBoolean("changeLanguage", false)) {//切换了语言环境，重新创建Fragment，使新语言生效

                    UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
                    // The user entity must be present in this branch, because its language is read
                    // right away.
                    String sys_language = userEntity.getLanguage();
                    String language = getResources().getString(R.string.tv_locale_language);
                    // The locale is changed only when the user's language differs from the one the
                    // current resources were loaded in.
                    if (!language.equals(sys_language)) {
                        SystemUtil.changeLanguageApiLowO(this, sys_language);
                    }
                    extras.remove("changeLanguage");

                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Every tagged fragment from the previous build is removed, so the rebuilt set
                    // starts in an empty container.
                    for (int index = 0; index < fragments.size(); index++) {
                        Fragment fragment = fragments.get(index);
                        if (fragment == null) continue;

                        String tag0 = (String) fragmentTags.get(index);
                        Fragment frgamentLrTag0 = getSupportFragmentManager().findFragmentByTag(tag0);
                        if (frgamentLrTag0 != null) {//已经存在

                            if (!frgamentLrTag0.isDetached())
                                frgamentLrTag0.onDetach();

                            if (frgamentLrTag0.isAdded()) {
                                transaction.remove(frgamentLrTag0);
                            }
                        }
                    }
                    // Without a listener, the setChecked call inside initFragments cannot start a
                    // tab switch against the half-rebuilt lists.
                    binding.radioGroup.setOnCheckedChangeListener(null);//防止由于fragment删除导致的onCheckedChanged方法

                    // The count is raised before initFragments. Example: the old tag ends in
                    // "TradeFragment0" and the new one in "TradeFragment1", so the lookup does not
                    // find the removed instance.
                    languageSwitchCount++;
                    transaction.commitAllowingStateLoss();

                    updateLanguage(userEntity.getLanguage());
                    initFragments("");

                    // The listener is attached again only after the new fragments and tags exist.
                    binding.radioGroup.setOnCheckedChangeListener(new TabChangeListener(this));
                }
            }
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!isDestroyed() && !isFinishing()) {
            MyNotificationManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The user's language is applied to both the activity and the application context on every
        // resume, so both read resources in the same locale.
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        if (userEntity != null) {
            String language = userEntity.getLanguage();
            SystemUtil.changeLanguageApiLowO(this, language);
            SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), language);
        }

        if (UserManager.getInstance().isLogin()) {
            // The value "1" means a deletion request was sent earlier. Its status is queried on
            // every resume while logged in.
            if ("1".equals(UserManager.getInstance().isSendDeleteAccountRequest())) { // 账号已经请求删除
                if (deletePresenter == null) {
                    deletePresenter = new OSAccountDeletePresent<>();
                }
                if (deleteCallBack == null) {
                    deleteCallBack = new MyAccountDeleteProcessCallBack();
                }
                new AccountDeletePView<>().queryAccountDelete(new BaseReqBean(), deleteCallBack);
            }
        } else {
            // After logout a progress dialog still showing is cancelled.
            if (deleteProcessDialog != null && deleteProcessDialog.isShowing()) {
                deleteProcessDialog.cancel();
            }
        }
    }

    @Override
    public final void onNetConnected() {
        super.onNetConnected();
        // The network flag is cleared at once. The socket is reconnected only when the trade page
        // is resumed, not hidden, and disconnected.
        if (tradeFragment != null && tradeFragment.isAdded()) {
            TradeFragment tf = tradeFragment;
            tf.netLost = false;
            boolean socketConnected = tf.isSocketConnected();
            if (tf.isResumed() && !tf.isHidden()) {
                if (!socketConnected) {
                    BuriedTool.getInstance().logEvent("net_receive", "main", "loadComplete", "net_success;preReconnect");
                    tf.showChartPlaceholder("netNormal");
                    // The socket is closed before the reconnect, so the reconnect starts from a
                    // clean state.
                    tf.closeSocket();
                    tf.reconnectSocket();
                } else {
                    BuriedTool.getInstance().logEvent("net_receive", "main", "loadComplete", "net_success;socketConnect:true");
                }
            } else {
                BuriedTool.getInstance().logEvent("net_receive", "main", "loadComplete", "net_success;pageState:Hidden");
            }
        }
    }

    @Override
    public final void initView2() {
        // This is also the listener that the language-switch path in onNewIntent reattaches.
        binding.radioGroup.setOnCheckedChangeListener(new TabChangeListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    /**
     * 监听通知弹窗的情况
     */
    @Override
    public final void onNotification() {
        // Called through NotificationEventManager. It runs the same jump check as initData,
        // without a delay.
        checkNotificationJump(0);
    }

    /**
     * Receives both the status query from onResume and the submit from
     * AccountDeleteDialogListener, and keeps the progress dialog and the stored deletion flag in
     * step with the server.
     */
    public class MyAccountDeleteProcessCallBack implements DataResultCallback {
        @Override
        public final <T> void onDataResultFailure(T data) {
            if (data instanceof BaseFailureBean) {
                BaseFailureBean failureBean = (BaseFailureBean) data;
                // Only code type 4 is handled. A thrown exception (timeout or no connection) swaps
                // the server text for the network error string.
                if (failureBean.getCodeType() == 4) {// 取消账号操作失败
                    String desc = failureBean.getMessage();
                    if (failureBean.isThrowException()) { //网络超时或者未连接
                        desc = MainActivity.this.getResources().getString(R.string.tv_net_error);
                    }
                    // The loading state is cleared and the toast shown only when the dialog
                    // exists.
                    if (deleteProcessDialog != null) {
                        deleteProcessDialog.hideLoading();
                        ToastUtil.getInstance().showToast(desc);
                    }
                }
            }
        }

        @Override
        public final <T> void onDataResultSuccess(T data) {
            if (MainActivity.this.isDestroyed() || MainActivity.this.isFinishing()) {
                return;
            }
            if (data instanceof AccountDeleteBean) {
                AccountDeleteBean accountDeleteBean = (AccountDeleteBean) data;
                String applyReviewState = accountDeleteBean.accountStatus;
                long applyTime = accountDeleteBean.applyTime;
                // "00" shows the dialog with the apply time. If the dialog is already showing, its
                // time is not updated.
                if ("00".equals(applyReviewState)) { // 申请中 弹出删除账号进度弹窗
                    if (deleteProcessDialog == null) {
                        deleteProcessDialog = new AccountDeleteProcessDialog(MainActivity.this);
                        deleteProcessDialog.clickListener = new AccountDeleteDialogListener(MainActivity.this);
                    }
                    if (deleteProcessDialog != null && !deleteProcessDialog.isShowing()) {
                        deleteProcessDialog.deleteTime = applyTime;
                        deleteProcessDialog.showDialog();
                    }
                } else {
                    // "01" with the dialog showing cancels it, dismisses loading and resets both
                    // flags to "0". Any other status resets the flags as well, cancelling the
                    // dialog if it is up.
                    if ("01".equals(applyReviewState)
                        && deleteProcessDialog != null && deleteProcessDialog.isShowing()) {
                        deleteProcessDialog.cancel();
                        if (UserManager.getInstance().isLogin()) {
                            MainActivity.this.dismissLoading();
                        }
                        UserManager.getInstance().setSendDeleteAccountRequest("0");
                        SPUtils.putApplyString("DeleteAccountInfo", "0");
                        return;
                    }
                    if (deleteProcessDialog != null && deleteProcessDialog.isShowing()) {
                        deleteProcessDialog.cancel();
                    }
                    UserManager.getInstance().setSendDeleteAccountRequest("0");
                    SPUtils.putApplyString("DeleteAccountInfo", "0");
                }
            } else if (data instanceof Integer && !MainActivity.this.isDestroyed() && !MainActivity.this.isFinishing()) {// 取消成功
                if (deleteProcessDialog != null && deleteProcessDialog.isShowing()) {
                    deleteProcessDialog.cancel();
                }
                UserManager.getInstance().setSendDeleteAccountRequest("0");
                SPUtils.putApplyString("DeleteAccountInfo", "0");
            }
        }

        @Override
        public final <T> void onDataResultThrowable(T data, ErrorType errorType, String errorMessage) {
            // Only a token error dismisses the loading state. Other thrown errors leave the dialog
            // as it is.
            if (errorType == ErrorType.USER_TOKEN_ERROR) {
                MainActivity.this.dismissLoading();
            }
        }
    }
}

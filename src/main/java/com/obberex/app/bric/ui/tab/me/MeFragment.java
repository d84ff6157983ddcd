/*
 * Drives the account tab: for guests it shows a sign-in prompt, and for logged-in users it shows
 * name, id, registration date, certification badge, a notification badge and a pending-withdrawal
 * row. initView takes the base binding as binding8, and initData routes every clickable view to
 * onClick. Each tap logs an analytics event, then either sends a guest to login with a TempHolder
 * marker or opens a country-specific screen. onResume and onHiddenChanged redraw through
 * refreshUserView. onResume also starts two requests whose static callbacks update hasUnreadNotice
 * and the tickets row. Logout clears the session, web storage and cookies, then resets sibling
 * tabs in MainActivity.
 */
package com.obberex.app.bric.ui.tab.me;

import common.MessageBuilder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.CurrencyManage;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.KycInfoStepBean;
import com.obberex.app.beanlib.net.os_user.NotificationsBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.BricSettingActivity;
import com.obberex.app.bric.activity.customer.ChangeRegionActivity;
import com.obberex.app.bric.activity.customer.LeverNActivity;
import com.obberex.app.bric.activity.customer.NotificationsActivity;
import com.obberex.app.bric.activity.customer.UserBrzProfileSettingActivity;
import com.obberex.app.bric.activity.customer.UserProfileLevelActivity;
import com.obberex.app.bric.activity.customer.UserProfileSetActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.activity.transaction.record.TranIndiaListActivity;
import com.obberex.app.bric.activity.transaction.record.TranListActivity;
import com.obberex.app.bric.activity.transaction.record.TransactionDepositDropListActivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawBrazilAtivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawInniAtivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalActivity;
import com.obberex.app.bric.activity.transaction.withdrawal.WithdrawalMexicoActivity;
import com.obberex.app.bric.base.AppBaseFragment;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.databinding.LayoutFragmentMeBinding;
import com.obberex.app.bric.iterface.EventOtherCallBack;
import com.obberex.app.bric.iterface.EventOtherManager;
import com.obberex.app.bric.req.ReqNotificationMsgBean;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.ViewTouchEfficacyController;
import com.gn.app.netlib.os_presenter.TransactionPView;
import com.gn.app.netlib.os_presenter.UserPView;

import java.util.List;

/**
 * Every visible state is rebuilt from UserManager on each refresh, so the fragment keeps only the
 * two flags below between refreshes.
 */
public class MeFragment extends AppBaseFragment {

    /**
     * Null until initView runs. refreshUserView checks for this, but updateNotificationBadge and
     * the network callbacks use it without a check.
     */
    public LayoutFragmentMeBinding binding8;

    /**
     * Written only by UnreadNoticeCallback and read by updateNotificationBadge. It keeps its last
     * value, so the badge shows the previous answer until a new response arrives.
     */
    public boolean hasUnreadNotice = false;
    /**
     * Set when the profile-screen callback actually fires, so onDestroy knows whether to clear the
     * shared static slot.
     */
    public boolean hasEventCallback = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_me;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initStatusBarBg(R.color.color_view_bg);
        // The cast assumes the base binding was built from the layout returned by getLayoutId.
        binding8 = (LayoutFragmentMeBinding) binding;
    }

    @Override
    public void initData() {
        // Every listener is this fragment, and onClick dispatches on view id. A view registered
        // here with no matching case gets only super.onClick.
        binding8.tvTabToSign.setOnClickListener(this); // 登录区域
        binding8.tvLogOut.setOnClickListener(this);
        binding8.tvArrow.setOnClickListener(this);
        binding8.tvDeposit.setOnClickListener(this);
        binding8.tvWithdraw.setOnClickListener(this);
        binding8.tvStatuses.setOnClickListener(this);
        binding8.tvTransaction.setOnClickListener(this);
        binding8.tvCertified.setOnClickListener(this);
        binding8.tvCertifiedHas.setOnClickListener(this);
        binding8.imgFacebook.setOnClickListener(this);
        binding8.imgYtb.setOnClickListener(this);
        binding8.imgTel.setOnClickListener(this);
        binding8.imgIns.setOnClickListener(this);
        binding8.imgTwitter.setOnClickListener(this);
        binding8.tvRegions.setOnClickListener(this);
        binding8.tvSettings.setOnClickListener(this);
        binding8.layoutLoginInfo.setOnClickListener(this); // 用户信息区域
        binding8.layoutNotification.setOnClickListener(this);
        binding8.layoutTickets.setOnClickListener(this); // 出金未完成

        releaseTouchEfficacy(binding8.imgFacebook,binding8.imgTel,binding8.imgYtb);
        ViewTouchEfficacyController.getInstance().bindPressState(binding8.layoutLoginInfo, binding8.tvArrow);
    }

    @Override
    public void onClick(View view) {
        // Returns before super.onClick, so a too-fast second tap is dropped entirely, including
        // any base handling.
        if (ButtonClickUtil.isFastDoubleClick()){
            return;
        }
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_tab_to_sign: // 登录
                // The action id from createBean feeds both the logged tag content and the
                // "action_name" passed to login, which ties the later screen back to this tap.
                String logActionId = TagBeanM.getInstance().createBean("me_tab_to_sign_click");
                String logTagContent = TagBeanM.getInstance().tagBeanToString(logActionId);
                BuriedTool.getInstance().logEventWithAction("tap_to_sign_in", "more", "click", "", logTagContent);

                // Each guest path writes its own marker ("Me_TabToSignIn", "Me_Transaction",
                // "Me_toWithDraw", "Me_Status", "Me_ToKYC") before starting login, recording which
                // Me entry began it.
                TempHolder.getInstance().pendingJson = "Me_TabToSignIn";
                Bundle l_bundle = new Bundle();
                l_bundle.putString("action_name", logActionId);
                l_bundle.putString("openSource", "me_TabToSignIn");
                startLoginActivity(l_bundle);
                break;
            case R.id.layout_tickets: // 充值列表
                startActivity(TransactionDepositDropListActivity.class);
                break;
            case R.id.layout_notification: // 通知消息
                startActivity(NotificationsActivity.class);
                break;

            case R.id.tv_deposit: // 充值
                String m_logActionId = TagBeanM.getInstance().createBean("me_deposit_click");
                String m_logTagContent = TagBeanM.getInstance().tagBeanToString(m_logActionId);
                BuriedTool.getInstance().logEventWithAction("deposit", "more", "click", "", m_logTagContent);

                startDeposit(m_logActionId);
                break;
            case R.id.tv_transaction: // 交易记录
                // Both branches log the same "transaction" event with the same bean name, so the
                // tap is counted whether or not the user is logged in.
                if (!UserManager.getInstance().isLogin()){ // 未登录
                    String action_id_not_login = TagBeanM.getInstance().createBean("me_transaction_click");
                    String tag_content_not_login = TagBeanM.getInstance().tagBeanToString(action_id_not_login);
                    BuriedTool.getInstance().logEventWithAction("transaction", "more", "click", "", tag_content_not_login);

                    TempHolder.getInstance().pendingJson = "Me_Transaction";
                    Bundle bundle = new Bundle();
                    bundle.putString("openSource", "me_Transaction");
                    bundle.putString("action_name", action_id_not_login);
                    startLoginActivity(bundle);

                }else { // 已登录
                    String action_id = TagBeanM.getInstance().createBean("me_transaction_click");
                    String tag_content = TagBeanM.getInstance().tagBeanToString(action_id);
                    BuriedTool.getInstance().logEventWithAction("transaction", "more", "click", "", tag_content);

                    String country = MessageBuilder.getCountry();
                    Bundle bundle = MessageBuilder.buildBundle("action_name", action_id);
                    // TextUtils.equals handles a null country, so null, empty and any non-India
                    // value all open TranListActivity.
                    if (TextUtils.equals(country, CountryTool.INDIA.getCountry())){
                        startActivity(TranIndiaListActivity.class, bundle);
                    }else {
                        startActivity(TranListActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_withdraw: // 出金
                String m_tv_withdraw_action_name = TagBeanM.getInstance().createBean("me_withdraw_click");
                String m_tv_withdraw_tag_content = TagBeanM.getInstance().tagBeanToString(m_tv_withdraw_action_name);
                BuriedTool.getInstance().logEventWithAction("withdrawal", "more", "click", "", m_tv_withdraw_tag_content);

                if (!UserManager.getInstance().isLogin()){
                    TempHolder.getInstance().pendingJson = "Me_toWithDraw";
                    Bundle bundle = new Bundle();
                    bundle.putString("openSource", "me_withdraw");
                    bundle.putString("action_name", m_tv_withdraw_action_name);
                    startLoginActivity(bundle);
                }else { // 已登录
                    // The Brazil screen and the default screen receive the bundle carrying
                    // action_name. The Indonesia and Mexico screens are started without it.
                    String country = MessageBuilder.getCountry();
                    Bundle bundle = MessageBuilder.buildBundle("action_name", m_tv_withdraw_action_name);
                    // Constant-first equals means a null country matches nothing and falls through
                    // to WithdrawalActivity.
                    if (CountryTool.INDONESIA.getCountry().equals(country)){
                        startActivity(WithdrawInniAtivity.class);
                    }else if (CountryTool.BRAZIL.getCountry().equals(country)){
                        startActivity(WithdrawBrazilAtivity.class, bundle);
                    }else if (CountryTool.MEXICO.getCountry().equals(country)){
                        startActivity(WithdrawalMexicoActivity.class);
                    }else {
                        startActivity(WithdrawalActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_statuses:  // 状态说明
                // The guest branch returns instead of breaking, which has the same effect here.
                // The logged-in path logs through logSimpleEvent without tag content.
                if (!UserManager.getInstance().isLogin()){
                    String m_tv_statuse_action_name = TagBeanM.getInstance().createBean("me_statuses_click");
                    String m_tv_statuse_tag_content = TagBeanM.getInstance().tagBeanToString(m_tv_statuse_action_name);
                    BuriedTool.getInstance().logEventWithAction("statuses","more", "click", "", m_tv_statuse_tag_content);

                    TempHolder.getInstance().pendingJson = "Me_Status";
                    Bundle bundle = new Bundle();
                    bundle.putString("openSource", "me_Status");
                    bundle.putString("action_name", m_tv_statuse_action_name);
                    startLoginActivity(bundle);
                    return;
                }

                BuriedTool.getInstance().logSimpleEvent("statuses","more", "click");
                startActivity(LeverNActivity.class);
                break;
            case R.id.tv_settings: // 设置
                startActivity(BricSettingActivity.class);
                break;
            case R.id.tv_regions: // 国家设置
                startActivity(ChangeRegionActivity.class);
                break;
            case R.id.tv_log_out: // 登出
                // The last argument "log_out" tags the dialog. onDialogPositive below ignores the
                // message it gets and always logs out.
                showAlertDialog(getAppResources().getString(R.string.tv_log_out),
                        getAppResources().getString(R.string.tv_log_out_msg),
                        null,
                        getAppResources().getString(R.string.tv_cancel),
                        getAppResources().getString(R.string.tv_log_out), "log_out");
                break;
            // The whole user-info block, both certification labels and the arrow share one path:
            // login for guests, the profile screen otherwise.
            case R.id.layout_login_info:
            case R.id.tv_certified_has:
            case R.id.tv_certified:
            case R.id.tv_arrow:
                if (!UserManager.getInstance().isLogin()){
                    // 未登录 先去登录
                    String signActionId = TagBeanM.getInstance().createBean("me_tab_to_sign_click");
                    String signContent = TagBeanM.getInstance().tagBeanToString(signActionId);
                    BuriedTool.getInstance().logEventWithAction("tap_to_sign_in", "more", "click", "", signContent);

                    TempHolder.getInstance().pendingJson = "Me_ToKYC";
                    Bundle bundle = new Bundle();
                    bundle.putString("openSource", "me_ToKYC");
                    bundle.putString("action_name", signActionId);
                    startLoginActivity(bundle);
                }else { // 已登录
                    UserInfoBean currentUserInfo = UserManager.getInstance().getUserEntity();
                    // With no user entity, nothing happens at all: no callback is installed and no
                    // screen opens.
                    if (null != currentUserInfo){
                        String country = currentUserInfo.getCountry();
                        // A single static slot holds one callback. It is installed just before the
                        // profile screen opens, and this fragment's onResume clears it, so it
                        // stays live only while that screen is on top.
                        EventOtherManager.eventOtherCallBack = new EventOtherCallBack() {
                            @Override
                            public void onEventOther(int positionIndex) {
                                // By the time the callback fires, the fragment may be detached or
                                // its activity gone. Logging out then would hit requireActivity
                                // and the views, so it returns instead.
                                if (isDetached() || null == getActivity() || getActivity().isDestroyed()){
                                    return;
                                }
                                hasEventCallback = true;
                                // Index 0 logs out directly, without the confirmation dialog.
                                // Index 1 and any other value do nothing.
                                if (0 == positionIndex ){
                                    onDialogPositive(""); // 退出登录
                                }else if (1 == positionIndex){
                                }
                            }
                        };
                        // The country here comes from the user entity, whereas the transaction and
                        // withdrawal branches read MessageBuilder.getCountry().
                        if (CountryTool.INDIA.getCountry().equals(country)){
                            startActivity(UserProfileSetActivity.class);
                        }else if (CountryTool.BRAZIL.getCountry().equals(country)){
                            startActivity(UserBrzProfileSettingActivity.class);
                        }else {
                            startActivity(UserProfileLevelActivity.class);
                        }
                    }
                }
                break;
            case R.id.img_ytb: // youtube
                openUrlInBrowser(getActivity(), "https://www.youtube.com/c/exampleapp");
                break;
            case R.id.img_twitter: // twitter
                openUrlInBrowser(getActivity(), "https://twitter.com/exampleapp");
                break;
            case R.id.img_tel: // telegram social account
                String myCountry = MessageBuilder.getCountry();
                String facebookUrl;
                // Picks a per-country Telegram channel for Indonesia, Brazil or Mexico. Null,
                // empty or any other country gets the general channel.
                if (CountryTool.INDONESIA.getCountry().equals(myCountry)){
                    facebookUrl = "https://t.me/exampleapp_indonesia";
                }else if (CountryTool.BRAZIL.getCountry().equals(myCountry)){
                    facebookUrl = "https://t.me/exampleapp_brazil";
                }else if (CountryTool.MEXICO.getCountry().equals(myCountry)){
                    facebookUrl = "https://t.me/exampleapp_mexico";
                }else {
                    facebookUrl = "https://t.me/exampleapp_official";
                }
                openUrlInBrowser(getActivity(), facebookUrl);
                break;
            case R.id.img_ins: // instagram
                openUrlInBrowser(getActivity(), "https://www.instagram.com/exampleapp/");
                break;

            case R.id.img_facebook: // facebook
                openUrlInBrowser(getActivity(), "https://www.facebook.com/exampleapp");
                break;

        }
    }

    /**
     * 在浏览器中打开 uri 链接
     * @param context
     * @param uriStr
     */
    public final void openUrlInBrowser(Context context, String uriStr) {
        // getActivity() returns null while the fragment is detached, so the social-link taps fall
        // through silently.
        if (context == null) {
            return;
        }
        //隐式意图 跳转到浏览器
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(uriStr);
        intent.setData(uri);
        // Both branches show a chooser. Only the second guards startActivity, turning a failure to
        // launch into a long toast.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            //有可以打开 Http 链接的应用
            context.startActivity(Intent.createChooser(intent, getAppResources().getString(R.string.select_browser)));
        } else {
            try {
                context.startActivity(Intent.createChooser(intent, getResources().getString(R.string.select_browser)));
            } catch (Exception e) {
                Toast.makeText(getContext(), getAppResources().getString(R.string.browser_not_found), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onDialogPositive(String message) {
        // Logout must come first, because refreshUserView below reads isLogin to switch to the
        // guest layout.
        UserManager.getInstance().logout();
        // 清除cookies
        FragmentActivity activity = requireActivity();
        WebStorage.getInstance().deleteAllData();
        // API 22 and above clear cookies with the asynchronous removeAllCookies and then flush
        // them. Older versions clear through a CookieSyncManager session.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(activity);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }

        SPUtils.remove("DeleteAccountInfo");
        // Clears the app-wide copy of the user's advertising id, so a following guest session does
        // not carry it.
        OSTradeApp.instance.userGaid = null;
        // Switches to the guest layout and, through updateNotificationBadge, hides the
        // notification area.
        refreshUserView();

        // 用户登出之后刷新交易界面数据
        if (getActivity() instanceof MainActivity){
            MainActivity mainActivity = (MainActivity) getActivity();
            if (null != mainActivity.tradeFragment && mainActivity.tradeFragment.isAdded()){ // 交易界面
                // Passes an empty message to onTokenExpired so the trade tab drops its logged-in
                // data.
                mainActivity.tradeFragment.onTokenExpired("");
            }
            if (null != mainActivity.helpFragment && mainActivity.helpFragment.isAdded()){ // 帮助界面
                // Dropping chatInfo keeps the help tab from reusing the previous user's chat
                // session.
                mainActivity.helpFragment.chatInfo = null;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing or hiding the fragment through a fragment transaction does not call onResume, so
        // the refresh is repeated here when the tab becomes visible.
        if (!hidden){
            initStatusBarBg(R.color.color_view_bg);
            refreshUserView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserView();
        // Clearing on every resume means a profile callback survives only until the user returns
        // to this tab.
        EventOtherManager.eventOtherCallBack = null;
        hasEventCallback = false;


        if (UserManager.getInstance().isLogin()){
            String country = MessageBuilder.getCountry();
            // An empty country skips both requests, and binding8.layoutTickets keeps whatever visibility it
            // last had.
            if (TextUtils.isEmpty(country)){
                return;
            }
            // Only Brazil and India request notifications. For other countries
            // updateNotificationBadge hides the area anyway, though it reads the country from the
            // user entity instead.
            if (country.equals(CountryTool.BRAZIL.getCountry()) || country.equals(CountryTool.INDIA.getCountry())){
                BuriedTool.getInstance().logSimpleEvent("requestMsg", "MeFragment", "request");
                // 请求通知列表数据，刷新小红点
                ReqNotificationMsgBean reqMsg = new ReqNotificationMsgBean();
                // With page size 1 only the newest notification is checked. If it has sendStatus
                // 1, the dot stays off even when an older notification has status 0.
                reqMsg.setPageNum(1); // 第一页
                reqMsg.setPageSize(1);
                UserPView<ReqNotificationMsgBean> presenter = new UserPView<>();
                presenter.loadList(reqMsg, new UnreadNoticeCallback(this));
            }

            // India alone asks the server for pending withdrawal orders. For every other non-empty
            // country the tickets row is hidden at once.
            if (TextUtils.equals(country, CountryTool.INDIA.getCountry())){
                BuriedTool.getInstance().logSimpleEvent("requestDropOrder", "MeFragment", "request");
                // 请求 是否 有 指定状态的 出金单
                BaseReqBean reqMessage = new BaseReqBean();
                TransactionPView transactionPView = new TransactionPView();
                transactionPView.verifyTransaction(reqMessage, new DropOrderCheckCallback(this));
            }else { // 非印度是不显示的
                binding8.layoutTickets.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 刷新用户界面
     */
    public final void refreshUserView(){
        // onHiddenChanged can arrive before initView, when there are still no views to update.
        if (null == binding8){
            return;
        }
        if (UserManager.getInstance().isLogin()){
            binding8.tvTabToSign.setVisibility(View.GONE); // 登录界面
            binding8.layoutLoginInfo.setVisibility(View.VISIBLE); // 用户信息区域
            String currentCountry = CurrencyManage.getInstance().getCurrentCountry();
            KycInfoStepBean kycInfoStepBean = OSTradeApp.instance.getKycInfoStep();
            // Badges are recalculated only when the currency country is empty or India. Other
            // countries leave both labels as they last were, which after a guest refresh is GONE.
            if (TextUtils.isEmpty(currentCountry) || CountryTool.INDIA.getCountry().equals(currentCountry)){
                // The user counts as certified if either KYC level holds data. A null step bean
                // shows the uncertified label.
                if (null != kycInfoStepBean && (!kycInfoStepBean.levelOneIsEmpty() || !kycInfoStepBean.levelTwoIsEmpty())){
                    binding8.tvCertifiedHas.setVisibility(View.VISIBLE); // 已认证
                    binding8.tvCertified.setVisibility(View.GONE); // 未认证
                }else {
                    binding8.tvCertifiedHas.setVisibility(View.GONE); // 已认证
                    binding8.tvCertified.setVisibility(View.VISIBLE); // 未认证
                }
            }
            binding8.layoutWithdraw.setVisibility(View.VISIBLE);
            // 用户账号数据处理
            UserInfoBean userInfo = UserManager.getInstance().getUserEntity();
            // The account number is preferred and the name is the fallback. If both are empty, the
            // label is set to an empty string.
            String showName = userInfo.getAccountNumber();
            if (TextUtils.isEmpty(showName)){  // 没有账号时显示用户名
                showName = userInfo.getName();
            }
            binding8.tvName.setText(TextUtils.isEmpty(showName) ? "" : showName);

            String showBK = userInfo.getUserId();
            // An empty user id leaves whatever text the view already had.
            if (!TextUtils.isEmpty(showBK)){
                binding8.tvUserId.setText(showBK);
            }
            // The cast to long happens before the multiply, so converting seconds to milliseconds
            // runs in long arithmetic. For example, 1,700,000,000 seconds becomes
            // 1,700,000,000,000 ms, which is beyond int range.
            String formatDate = TimeUtil.getDDMMYY(((long)userInfo.getRegistTimestamp()) * 1000);
            binding8.tvRegisterDate.setText(formatDate);
            binding8.tvArrow.setVisibility(View.VISIBLE);
        }else {
            binding8.tvTabToSign.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the space of the user-info block, while the other guest-hidden views
            // use GONE and collapse.
            binding8.layoutLoginInfo.setVisibility(View.INVISIBLE);
            binding8.tvCertifiedHas.setVisibility(View.GONE);
            binding8.tvArrow.setVisibility(View.GONE);
            binding8.tvCertified.setVisibility(View.GONE);
            binding8.layoutWithdraw.setVisibility(View.GONE);
            binding8.layoutTickets.setVisibility(View.GONE);
        }

        // Runs for guests and logged-in users alike, so the notification area always follows the
        // login state.
        updateNotificationBadge();
    }

    public final void updateNotificationBadge(){
        UserInfoBean userInfo = UserManager.getInstance().getUserEntity();
        if (!UserManager.getInstance().isLogin()) { // 用户未登陆隐藏通知区域
            binding8.layoutNotification.setVisibility(View.GONE); // 通知区域
            return;
        }
        // For Brazil and India the dot follows hasUnreadNotice. INVISIBLE keeps the dot's space,
        // so the row does not shift.
        if (CountryTool.BRAZIL.getCountry().equals(userInfo.getCountry()) || CountryTool.INDIA.getCountry().equals(userInfo.getCountry())){ //巴西和印度用户显示小红点
            binding8.layoutNotification.setVisibility(View.VISIBLE); // 通知区域
            if (hasUnreadNotice) {
                binding8.vvNotificationDot.setVisibility(View.VISIBLE); // 未读消息小红点
            } else {
                binding8.vvNotificationDot.setVisibility(View.INVISIBLE); // 未读消息小红点
            }
        }else {
            binding8.layoutNotification.setVisibility(View.GONE); // 通知区域
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The slot is cleared only if this fragment's callback has fired since the last resume.
        // Otherwise it is left as onResume set it.
        if(hasEventCallback){
            EventOtherManager.eventOtherCallBack = null;
            hasEventCallback = false;
        }
    }

    /**
     * Holds the fragment explicitly. Each of its three methods stops when the host activity is
     * null, finishing or destroyed, because the request can outlive the screen.
     */
    static class UnreadNoticeCallback implements DataResultCallback {
        final MeFragment fragment;
        UnreadNoticeCallback(MeFragment fragment){this.fragment=fragment;}

        @Override
        public <T> void onDataResultSuccess(T data) {
            if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
                return;
            }
            BuriedTool.getInstance().logEvent("requestMsg", "MeFragment", "response", "pageNum:1");
            // Data that is not a List leaves both the flag and the badge unchanged. For a List,
            // the flag is reset first, so an empty list clears the dot.
            if (data instanceof List){
                List<NotificationsBean> list = (List<NotificationsBean>) data;
                fragment.hasUnreadNotice = false;
                for (NotificationsBean notificationsBean: list){
                    // A sendStatus of 0 marks an unread notification. The first one found is
                    // enough to show the dot.
                    if (notificationsBean.getSendStatus() == 0){  // 有未读消息
                        fragment.hasUnreadNotice = true;
                        break;
                    }
                }
                fragment.updateNotificationBadge();
            }

        }

        @Override
        public <T> void onDataResultFailure(T msg) {
            if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
                return;
            }
            // The network-error string is the default when msg is not a String. Failures are only
            // logged and leave the badge as it was.
            String errorMsg = fragment.getResources().getString(R.string.tv_net_error);
            if(msg instanceof String){
                errorMsg = (String) msg;
            }
            BuriedTool.getInstance().logEvent("requestMsg", "MeFragment", "response", errorMsg);
        }

        @Override
        public <T> void onDataResultThrowable(T msg, ErrorType errorType, String errorMsg) {
            if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
                return;
            }
            // errorType and msg are ignored; only errorMsg is logged.
            BuriedTool.getInstance().logEvent("requestMsg", "MeFragment", "response", errorMsg);
        }
    }

    static class DropOrderCheckCallback implements DataResultCallback {
        DropOrderCheckCallback(MeFragment fragment){this.fragment=fragment;}
        final MeFragment fragment;
        @Override
        public <T> void onDataResultSuccess(T data) {
            if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
                return;
            }
            // Boolean true shows the tickets row and false hides it. Any other type leaves the row
            // alone, and the response is logged in every case that passes the guard.
            if (data instanceof Boolean){
                boolean hasOrder = (boolean) data;
                if(hasOrder){
                    fragment.binding8.layoutTickets.setVisibility(View.VISIBLE);
                }else {
                    fragment.binding8.layoutTickets.setVisibility(View.GONE);
                }
            }
            BuriedTool.getInstance().logSimpleEvent("requestDropOrder", "MeFragment", "response");
        }

        @Override
        public <T> void onDataResultFailure(T msg) {
            if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
                return;
            }
            // Falls back to the network-error string when msg is not a String. The tickets row
            // keeps its current visibility.
            String errorMsg = fragment.getResources().getString(R.string.tv_net_error);
            if(msg instanceof String){
                errorMsg = (String) msg;
            }
            BuriedTool.getInstance().logEvent("requestDropOrder", "MeFragment", "response", errorMsg);
        }

        @Override
        public <T> void onDataResultThrowable(T msg, ErrorType errorType, String errorMsg) {
            if (null == fragment.getActivity() || fragment.getActivity().isFinishing() || fragment.getActivity().isDestroyed()){
                return;
            }
            // Only errorMsg is logged. The row is not changed on a thrown error.
            BuriedTool.getInstance().logEvent("requestDropOrder", "MeFragment", "response", errorMsg);
        }
    }
}

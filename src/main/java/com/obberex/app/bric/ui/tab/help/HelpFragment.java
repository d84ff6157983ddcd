/*
 * Runs the Help tab. initView sets the support email and the visibility of online support by the
 * user's country, and for logged-in Indian users it fetches chat info to choose between the common
 * and super-user support views. requestChatInfo and the online-support click both call fetchUser;
 * their callbacks store the result in chatInfo, which refreshSupportView reads, and each callback
 * first checks isActivityAlive before touching views. onHiddenChanged either fetches again while
 * chatInfo is still null or redraws from the stored value, and initData wires the clickable views
 * to onClick.
 */
package com.obberex.app.bric.ui.tab.help;

import common.MessageBuilder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.ChatInfoBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.customer.LiveChatActivity;
import com.obberex.app.bric.activity.faq.FAQActivity;
import com.obberex.app.bric.base.AppBaseFragment;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.plib.net.user.OSUserPresent;

public class HelpFragment extends AppBaseFragment {

    /**
     * Typed view of the base binding, set in initView; initData and all of the callbacks depend on
     * it.
     */
    public com.obberex.app.bric.databinding.LayoutFragmentHelpBinding binding4;
    /**
     * The last chat info fetched, either by requestChatInfo or by the online-support click; it
     * stays null until a fetch succeeds with a ChatInfoBean.
     */
    public ChatInfoBean chatInfo;

    @Override
    public int getLayoutId() {
        return R.layout.layout_fragment_help;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initStatusBarBg(R.color.color_view_bg);
        binding4 = (com.obberex.app.bric.databinding.LayoutFragmentHelpBinding) binding;

        // With no user entity none of this runs, and the layout keeps its default email and
        // visibilities.
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean != null) {
            String country = userInfoBean.getCountry();

            // Brazil, Indonesia and Mexico each get their own email and hide online support; any
            // other country shows online support and the general email.
            if (CountryTool.BRAZIL.getCountry().equals(country)) {
                binding4.tvEmailValue.setText(getResources().getString(R.string.tv_trade_brazil_email));
                binding4.layoutOnlineSupportContainer.setVisibility(View.GONE);
            } else if (CountryTool.INDONESIA.getCountry().equals(country)) {
                binding4.tvEmailValue.setText(getResources().getString(R.string.tv_trade_indonesia_email));
                binding4.layoutOnlineSupportContainer.setVisibility(View.GONE);
            } else if (CountryTool.MEXICO.getCountry().equals(country)) {
                binding4.tvEmailValue.setText(getResources().getString(R.string.tv_trade_mx_email));
                binding4.layoutOnlineSupportContainer.setVisibility(View.GONE);
            } else {
                binding4.layoutOnlineSupportContainer.setVisibility(View.VISIBLE);
                binding4.tvEmailValue.setText(getResources().getString(R.string.tv_trade_email));
            }

            // Skipped once chatInfo is set; logged-out or non-Indian users get the common-user
            // view straight away without a fetch.
            if (chatInfo == null) {
                if (UserManager.getInstance().isLogin()
                        && CountryTool.INDIA.getCountry().equals(country)) {
                    requestChatInfo();
                } else {
                    binding4.tvCommonUser.setVisibility(View.VISIBLE);
                    binding4.layoutSuperUser.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Checks run in order. A logged-out user or a non-Indian country shows the common view, and a
     * null chatInfo leaves both views as they are. An empty grade, or any grade other than "3",
     * shows the common view; only grade "3" shows the super-user layout.
     */
    public void refreshSupportView() {
        if (!UserManager.getInstance().isLogin()) {
            binding4.tvCommonUser.setVisibility(View.VISIBLE);
            binding4.layoutSuperUser.setVisibility(View.GONE);
            return;
        }

        // The country comes from MessageBuilder here, while initView reads it from the user
        // entity.
        String country = MessageBuilder.getUserCountry();

        if (!CountryTool.INDIA.getCountry().equals(country)) { //印度显示
            binding4.tvCommonUser.setVisibility(View.VISIBLE);
            binding4.layoutSuperUser.setVisibility(View.GONE);
            return;
        }

        // With no fetched data yet, whatever is on screen stays until a fetch result calls back
        // here.
        if (chatInfo == null) {
            return;
        }

        String group = chatInfo.getGrade();
        if (TextUtils.isEmpty(group)) {
            binding4.tvCommonUser.setVisibility(View.VISIBLE);
            binding4.layoutSuperUser.setVisibility(View.GONE);
            return;
        }

        if ("3".equals(group)) {
            binding4.tvCommonUser.setVisibility(View.GONE);
            binding4.layoutSuperUser.setVisibility(View.VISIBLE);
        } else {
            binding4.tvCommonUser.setVisibility(View.VISIBLE);
            binding4.layoutSuperUser.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches chat info only for logged-in Indian users; it repeats refreshSupportView's guards,
     * so callers need not check them first.
     */
    public void requestChatInfo() {
        if (!UserManager.getInstance().isLogin()) {
            return;
        }

        String country = MessageBuilder.getUserCountry();

        if (!CountryTool.INDIA.getCountry().equals(country)) { //印度显示
            return;
        }

        // Logs the request, then calls fetchUser on a new presenter with a new empty BaseReqBean.
        BuriedTool.getInstance().logSimpleEvent("chat_info2", "help", "request");
        OSUserPresent<Object> mPresenter = new OSUserPresent<>();
        BaseReqBean baseReqBean = new BaseReqBean();
        mPresenter.fetchUser(baseReqBean, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // A result may arrive after the screen is gone, so each callback returns before
                // touching binding4 when the activity is no longer alive.
                if (!isActivityAlive()) {
                    return;
                }

                // Clears any loading overlay in layoutContainer. A result of any type other than
                // ChatInfoBean changes nothing else and logs no success event.
                removeLoadingView(binding4.layoutContainer);
                if (data instanceof ChatInfoBean) {
                    chatInfo = (ChatInfoBean) data;
                    refreshSupportView();
                    BuriedTool.getInstance().logEvent("chat_info2", "help", "response", "success");
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                if (!isActivityAlive()) {
                    return;
                }

                removeLoadingView(binding4.layoutContainer);
                // Only a String failure payload is shown, through showSuccess; other payloads show
                // nothing.
                if (data instanceof String) {
                    String dataStr = (String) data;
                    OSTradeApp.instance.showSuccess(dataStr);
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                if (!isActivityAlive()) {
                    return;
                }

                removeLoadingView(binding4.layoutContainer);

                // A token error only dismisses loading, with no message; any other error shows the
                // generic network-error text.
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                } else {
                    OSTradeApp.instance.showSuccess(getResources().getString(R.string.tv_net_error));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeated taps before anything else runs, including the base click handling.
        if (ButtonClickUtil.isFastDoubleClick()) return;
        super.onClick(v);
        switch (v.getId()) {
            case R.id.layout_faq:
                //常见问题

                startActivity(FAQActivity.class);
                break;
            case R.id.tv_email_value:
                //点击邮箱
                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the email text on screen, whichever country address initView chose, to
                // the clipboard under the label "email", then confirms with a notification.
                clipboardManager.setPrimaryClip(ClipData.newPlainText("email", binding4.tvEmailValue.getText()));
                String copyToClipboard = getActivity().getString(R.string.tv_copy_successful);
                OSTradeApp.instance.showNotificationInGroup(copyToClipboard, true, null);
                break;
            case R.id.layout_online_support:
                //在线客服
                BuriedTool.getInstance().logSimpleEvent("layout_online_support", "help", "click");
                // A logged-out user is sent to login, with "help_online" both stored in
                // TempHolder.pendingJson and passed as openSource; nothing else runs on this
                // click.
                if (!UserManager.getInstance().isLogin()) {
                    TempHolder tempHolder = TempHolder.getInstance();
                    tempHolder.pendingJson = "help_online";
                    Bundle bundle = new Bundle();
                    bundle.putString("openSource", "help_online");
                    startLoginActivity(bundle);
                    return;
                }

                // Without a user entity the click does nothing further.
                if (UserManager.getInstance().getUserEntity() == null) {
                    return;
                }

                if (binding4 != null) {
                    ViewGroup loadingParent = binding4.layoutContainer;
                    if (loadingParent != null) {
                        try {
                            if (getActivity() != null
                                    && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                                // loadingLayout and loadingView are inherited fields, so the
                                // overlay is inflated once and reused on later clicks.
                                if (loadingLayout == null) {
                                    loadingLayout = LayoutInflater.from(getActivity()).inflate(R.layout.view_loading_layout, null);
                                    loadingView = loadingLayout.findViewById(R.id.view_lottie_loading);
                                }
                                // Made clickable so that, at full size, the overlay catches taps
                                // meant for the views under it while loading.
                                loadingLayout.setClickable(true);
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.MATCH_PARENT,
                                        RelativeLayout.LayoutParams.MATCH_PARENT);

                                // Removing it first keeps a reused overlay that is still a child
                                // of this container from being added again, which addView would
                                // reject with an exception.
                                loadingParent.removeView(loadingLayout);
                                loadingParent.addView(loadingLayout, layoutParams);

                                if (loadingView != null) {
                                    loadingView.playAnimation();
                                }
                            }
                        } catch (Exception e) {
                            // If setting up the overlay fails, the error is printed and the fetch
                            // below still runs.
                            e.printStackTrace();
                        }
                    }

                    // Always fetches afresh on this click, even when chatInfo is already set, and
                    // opens live chat when the result arrives.
                    OSUserPresent<Object> mPresenter = new OSUserPresent<>();
                    BaseReqBean baseReqBean = new BaseReqBean();
                    mPresenter.fetchUser(baseReqBean, new DataResultCallback() {
                        @Override
                        public <T> void onDataResultSuccess(T data) {
                            if (!isActivityAlive()) {
                                return;
                            }

                            removeLoadingView(binding4.layoutContainer);
                            if (data instanceof ChatInfoBean) {
                                // This also replaces the stored chatInfo, which refreshSupportView
                                // reads when the tab is next shown.
                                chatInfo = (ChatInfoBean) data;

                                Intent intent = new Intent();
                                intent.setClass(requireActivity(), LiveChatActivity.class);
                                // LiveChatActivity receives the grade, group and value under extra
                                // keys of the same names.
                                intent.putExtra("grade", chatInfo.getGrade());
                                intent.putExtra("group", chatInfo.getGroup());
                                intent.putExtra("value", chatInfo.getValue());
                                startActivity(intent);
                            }
                        }

                        @Override
                        public <T> void onDataResultFailure(T data) {
                            if (!isActivityAlive()) {
                                return;
                            }

                            removeLoadingView(binding4.layoutContainer);
                            if (data instanceof String) {
                                String dataStr = (String) data;
                                OSTradeApp.instance.showSuccess(dataStr);
                            }
                        }

                        @Override
                        public <T> void onDataResultThrowable(T data, ErrorType type, String message) {
                            if (!isActivityAlive()) {
                                return;
                            }

                            removeLoadingView(binding4.layoutContainer);

                            if (type == ErrorType.USER_TOKEN_ERROR) {
                                dismissLoading();
                            } else {
                                OSTradeApp.instance.showSuccess(getResources().getString(R.string.tv_net_error));
                            }
                        }
                    });


                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initStatusBarBg(R.color.color_view_bg);
            // Fetches again while chatInfo is null and the user is logged in. requestChatInfo
            // still returns early for non-Indian users, and then nothing on screen is updated
            // here.
            if (chatInfo == null && UserManager.getInstance().isLogin()) { //chatInfo空则拉去一下
                requestChatInfo();
            } else {
                refreshSupportView();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        // The fragment itself handles all three clicks through onClick.
        binding4.layoutFaq.setOnClickListener(this);
        binding4.tvEmailValue.setOnClickListener(this);
        binding4.layoutOnlineSupport.setOnClickListener(this);

        releaseTouchEfficacy(binding4.layoutOnlineSupport, binding4.tvEmailValue);
    }
}

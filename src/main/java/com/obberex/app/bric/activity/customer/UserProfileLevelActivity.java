/*
 * Shows the signed-in user's profile page, with account number, registration date, user ID and
 * country, plus a level track that marks levels 0 to 5. initData fills the static fields from
 * UserManager's cached user and then calls loadLevelData. loadLevelData places six dots and the
 * level icons along the progress bar from the fetched level, and shows an error panel with a retry
 * button if the request fails. onClick routes every tap on the page: back, copying the user ID,
 * account deletion through a lazily built dialog, logout through a confirm alert, retry, and
 * opening the level detail page. Each network callback ends by hiding its own loading indicator
 * before it changes the UI.
 */
package com.obberex.app.bric.activity.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.LeverDataBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.databinding.ActivityUserProfileLevelLayoutBinding;
import com.obberex.app.bric.iterface.EventOtherManager;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DeleteAccountDialog;
import com.obberex.app.bric.ui.view.dialog.DialogControlAlert;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.plib.net.user.OSAccountDeletePresent;
import com.obberex.app.plib.net.user.OSUserPresent;

public class UserProfileLevelActivity extends AppBaseActivity {

    /**
     * Set in initData from the base class's dataBinding, and read by every later method, so none
     * of them may run before initData.
     */
    public ActivityUserProfileLevelLayoutBinding binding;

    /**
     * Built on the first delete tap and then reused, together with its callback, for every later
     * tap while this activity lives.
     */
    public DeleteAccountDialog deleteAccountDialog;
    /**
     * Created inside the dialog callback only when the user confirms deletion, then kept for later
     * confirmations.
     */
    public OSAccountDeletePresent deleteAccountPresent;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_user_profile_level_layout;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // The cast holds only because getLayoutId returns the layout that generates this binding
        // class, so changing one requires changing the other.
        binding = (ActivityUserProfileLevelLayoutBinding) dataBinding;
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(getAppResources().getString(R.string.tv_profile_setting));
        binding.titleBar.tvTitle.setTextSize(14);
        binding.tvLevelStatus.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.tvLogOut.setOnClickListener(this);
        binding.errorLayout.tvRetryNow.setOnClickListener(this);


        // If no user is cached, the account, date, ID and country views keep their layout
        // defaults, and the ID view gets no click listener, so copying is unavailable.
        UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
        if (userInfoBean != null) {
            binding.tvAccountNumber.setText(userInfoBean.getAccountNumber());
            // The stored registration time is multiplied by 1000 to get milliseconds, and the
            // 1000L literal makes the product long, so a seconds value near the int limit cannot
            // overflow.
            binding.tvRegisterTime.setText(TimeUtil.getDDMMYY(userInfoBean.getRegistTimestamp() * 1000L));
            binding.tvUserId.setText(String.valueOf(userInfoBean.getUserId()));
            binding.tvUserId.setOnClickListener(this);
            String country = userInfoBean.getCountry();
            // The constant is the receiver of equals, so a null country just fails each test; a
            // country matching none of the four branches leaves tvCountry unchanged.
            if (CountryTool.INDIA.getCountry().equals(country)) {
                binding.tvCountry.setText(getResources().getString(R.string.tv_india_low));
            } else if (CountryTool.MEXICO.getCountry().equals(country)) {
                binding.tvCountry.setText(getResources().getString(R.string.tv_mexico_low));
            } else if (CountryTool.BRAZIL.getCountry().equals(country)) {
                binding.tvCountry.setText(getResources().getString(R.string.tv_brazil_low));
            } else if (CountryTool.INDONESIA.getCountry().equals(country)) {
                binding.tvCountry.setText(getResources().getString(R.string.tv_indonesia_low));
            }
        }
        binding.tvVersion.setText("v1.9.9");

        // Runs last so the retry and other listeners and the binding already exist when the
        // request's callbacks touch the views.
        loadLevelData();
    }

    @Override
    public final void initEvent() {

    }

    @Override
    public final void initView2() {
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
        setTouchEffect(binding.tvSend, binding.tvLogOut);
    }

    /**
     * Shows the loading view, asks OSUserPresent for the logged-in user's data, and lays out the
     * level track on success, or shows the error panel on failure or exception.
     */
    public final void loadLevelData() {
        showLoading(binding.loadingView);
        OSUserPresent<BaseReqBean> userPresent = new OSUserPresent<>();
        userPresent.updateLoggedInUser(new BaseReqBean(), new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                hideLoading();
                if (data instanceof LeverDataBean) {
                    // All sizes are converted from dp here. For example, at density 2 the small
                    // icon is 26px, the big icon 36px, the track's left inset 40px and the dot
                    // width 60px.
                    int leverSmall = dpToPx(13f);
                    int leverBig = dpToPx(18f);
                    int leftMarging = dpToPx(20f);
                    int dotWidth = dpToPx(30f); //等级点宽度
                    // The bar's current pixel width is split into five segments between six level
                    // points. With a 1000px bar each segment is 200px; if the bar reports width 0,
                    // every offset below reduces to the left inset alone.
                    int levelWith = binding.levelProgressBar.getWidth() / 5;//进度条每段宽度
                    LeverDataBean leverBean = (LeverDataBean) data;
                    // Only the LeverDataBean branch hides the error panel; any other success
                    // payload leaves the loading hidden and the panel in its current state.
                    setErrorVisible(false);
                    int level = leverBean.getUserLevel();
                    RelativeLayout.LayoutParams level_w1 = (RelativeLayout.LayoutParams) binding.ivLevel0.getLayoutParams();
                    RelativeLayout.LayoutParams level_w2 = (RelativeLayout.LayoutParams) binding.ivLevel1.getLayoutParams();
                    RelativeLayout.LayoutParams level_w3 = (RelativeLayout.LayoutParams) binding.ivLevel2.getLayoutParams();
                    RelativeLayout.LayoutParams level_w4 = (RelativeLayout.LayoutParams) binding.ivLevel3.getLayoutParams();
                    RelativeLayout.LayoutParams level_w5 = (RelativeLayout.LayoutParams) binding.ivLevel4.getLayoutParams();
                    RelativeLayout.LayoutParams level_w6 = (RelativeLayout.LayoutParams) binding.ivLevel5.getLayoutParams();
                    RelativeLayout.LayoutParams has_level_width = (RelativeLayout.LayoutParams) binding.levelProgressFilled.getLayoutParams();

                    RelativeLayout.LayoutParams dot_w1 = (RelativeLayout.LayoutParams) binding.dotLevel0.getLayoutParams();
                    RelativeLayout.LayoutParams dot_w2 = (RelativeLayout.LayoutParams) binding.dotLevel1.getLayoutParams();
                    RelativeLayout.LayoutParams dot_w3 = (RelativeLayout.LayoutParams) binding.dotLevel2.getLayoutParams();
                    RelativeLayout.LayoutParams dot_w4 = (RelativeLayout.LayoutParams) binding.dotLevel3.getLayoutParams();
                    RelativeLayout.LayoutParams dot_w5 = (RelativeLayout.LayoutParams) binding.dotLevel4.getLayoutParams();
                    RelativeLayout.LayoutParams dot_w6 = (RelativeLayout.LayoutParams) binding.dotLevel5.getLayoutParams();

                    // Each dot i is centred on point i of the track: leftMargin = inset -
                    // dotWidth/2 + i*segment. With the numbers above, dot 0 sits at 40-30 = 10 and
                    // dot 5 at 10+1000 = 1010.
                    String lv = "LV" + level;
                    dot_w1.leftMargin = leftMarging - dotWidth / 2;
                    dot_w1.width = dotWidth;
                    binding.dotLevel0.setLayoutParams(dot_w1);
                    dot_w2.leftMargin = leftMarging - dotWidth / 2 + levelWith;
                    dot_w2.width = dotWidth;
                    binding.dotLevel1.setLayoutParams(dot_w2);
                    dot_w3.leftMargin = leftMarging - dotWidth / 2 + levelWith * 2;
                    dot_w3.width = dotWidth;
                    binding.dotLevel2.setLayoutParams(dot_w3);
                    dot_w4.leftMargin = leftMarging - dotWidth / 2 + levelWith * 3;
                    dot_w4.width = dotWidth;
                    binding.dotLevel3.setLayoutParams(dot_w4);
                    dot_w5.leftMargin = leftMarging - dotWidth / 2 + levelWith * 4;
                    dot_w5.width = dotWidth;
                    binding.dotLevel4.setLayoutParams(dot_w5);
                    dot_w6.leftMargin = leftMarging - dotWidth / 2 + levelWith * 5;
                    dot_w6.width = dotWidth;
                    binding.dotLevel5.setLayoutParams(dot_w6);
                    // The chosen branch shows the icons for levels 1 up to the current one. Passed
                    // levels get the small "has" icon and the current level the big "new" icon,
                    // each centred on its point by subtracting half its size. A level outside 0 to
                    // 5 skips every branch and leaves tvLevel unset.
                    if (level == 0) {
                        binding.ivLevel0.setVisibility(View.VISIBLE);
                        binding.ivLevel0.setImageResource(R.mipmap.icon_level_new);
                        binding.tvLevel.setText(lv);

                        // Level 0 leaves the filled bar's width and ivLevelBig's image as they
                        // were.
                        level_w1.width = leverBig;
                        level_w1.height = leverBig;
                        level_w1.leftMargin = leftMarging - leverBig / 2;
                    } else if (level == 1) {
                        binding.ivLevel0.setVisibility(View.INVISIBLE);
                        binding.ivLevel1.setVisibility(View.VISIBLE);
                        binding.ivLevelBig.setImageResource(R.mipmap.icon_lever_1_big);
                        binding.tvLevel.setText(lv);

                        binding.ivLevel1.setImageResource(R.mipmap.icon_level_new);

                        level_w2.width = leverBig;
                        level_w2.height = leverBig;
                        level_w2.leftMargin = leftMarging + levelWith - leverBig / 2;

                        // The filled bar covers one segment per level plus 4px. At level 1 with
                        // 200px segments that is 204px; at level 3 it is 604px.
                        has_level_width.width = levelWith + 4;
                    } else if (level == 2) {
                        binding.ivLevel0.setVisibility(View.INVISIBLE);
                        binding.ivLevel1.setVisibility(View.VISIBLE);
                        binding.ivLevel1.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevel2.setVisibility(View.VISIBLE);
                        binding.ivLevel2.setImageResource(R.mipmap.icon_level_new);

                        binding.ivLevelBig.setImageResource(R.mipmap.icon_lever_2_big);
                        binding.tvLevel.setText(lv);

                        level_w2.width = leverSmall;
                        level_w2.height = leverSmall;
                        // Integer halving rounds down, so with a 26px small icon the margin is
                        // 40+200-13 = 227px.
                        level_w2.leftMargin = leftMarging + levelWith - leverSmall / 2;

                        level_w3.width = leverBig;
                        level_w3.height = leverBig;
                        level_w3.leftMargin = leftMarging + levelWith * 2 - leverBig / 2;

                        has_level_width.width = levelWith * 2 + 4;

                    } else if (level == 3) {
                        binding.ivLevel0.setVisibility(View.INVISIBLE);
                        binding.ivLevel1.setVisibility(View.VISIBLE);
                        binding.ivLevel1.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevel2.setVisibility(View.VISIBLE);
                        binding.ivLevel2.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevel3.setVisibility(View.VISIBLE);
                        binding.ivLevel3.setImageResource(R.mipmap.icon_level_new);
                        binding.ivLevelBig.setImageResource(R.mipmap.icon_lever_3_big);
                        binding.tvLevel.setText(lv);

                        level_w2.width = leverSmall;
                        level_w2.height = leverSmall;
                        level_w2.leftMargin = leftMarging + levelWith - leverSmall / 2;

                        level_w3.width = leverSmall;
                        level_w3.height = leverSmall;
                        level_w3.leftMargin = leftMarging + levelWith * 2 - leverSmall / 2;

                        level_w4.width = leverBig;
                        level_w4.height = leverBig;
                        level_w4.leftMargin = leftMarging + levelWith * 3 - leverBig / 2;

                        has_level_width.width = levelWith * 3 + 4;
                    } else if (level == 4) {
                        binding.ivLevel0.setVisibility(View.INVISIBLE);
                        binding.ivLevel1.setVisibility(View.VISIBLE);
                        binding.ivLevel1.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevel2.setVisibility(View.VISIBLE);
                        binding.ivLevel2.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevel3.setVisibility(View.VISIBLE);
                        binding.ivLevel3.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevel4.setVisibility(View.VISIBLE);
                        binding.ivLevel4.setImageResource(R.mipmap.icon_level_new);
                        binding.ivLevelBig.setImageResource(R.mipmap.icon_lever_4_big);
                        binding.tvLevel.setText(lv);

                        level_w2.width = leverSmall;
                        level_w2.height = leverSmall;
                        level_w2.leftMargin = leftMarging + levelWith - leverSmall / 2;

                        level_w3.width = leverSmall;
                        level_w3.height = leverSmall;
                        level_w3.leftMargin = leftMarging + levelWith * 2 - leverSmall / 2;

                        level_w4.width = leverSmall;
                        level_w4.height = leverSmall;
                        level_w4.leftMargin = leftMarging + levelWith * 3 - leverSmall / 2;

                        level_w5.width = leverBig;
                        level_w5.height = leverBig;
                        level_w5.leftMargin = leftMarging + levelWith * 4 - leverBig / 2;

                        has_level_width.width = levelWith * 4 + 4;
                    } else if (level == 5) {
                        binding.ivLevel0.setVisibility(View.INVISIBLE);
                        binding.ivLevel1.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevel1.setVisibility(View.VISIBLE);

                        binding.ivLevel2.setVisibility(View.VISIBLE);
                        binding.ivLevel2.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevel3.setVisibility(View.VISIBLE);
                        binding.ivLevel3.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevel4.setVisibility(View.VISIBLE);
                        binding.ivLevel4.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevel5.setVisibility(View.VISIBLE);
                        binding.ivLevel5.setImageResource(R.mipmap.icon_level_new);
                        binding.ivLevelBig.setImageResource(R.mipmap.icon_lever_5_big);
                        binding.tvLevel.setText(lv);

                        // Unlike levels 2 to 4, this branch also shrinks ivLevel0's params, even
                        // though ivLevel0 is hidden above.
                        level_w1.width = leverSmall;
                        level_w1.height = leverSmall;
                        level_w1.leftMargin = leftMarging - leverSmall / 2;

                        level_w2.width = leverSmall;
                        level_w2.height = leverSmall;
                        level_w2.leftMargin = leftMarging + levelWith - leverSmall / 2;

                        level_w3.width = leverSmall;
                        level_w3.height = leverSmall;
                        level_w3.leftMargin = leftMarging + levelWith * 2 - leverSmall / 2;

                        level_w4.width = leverSmall;
                        level_w4.height = leverSmall;
                        level_w4.leftMargin = leftMarging + levelWith * 3 - leverSmall / 2;

                        level_w5.width = leverSmall;
                        level_w5.height = leverSmall;
                        level_w5.leftMargin = leftMarging + levelWith * 4 - leverSmall / 2;

                        level_w6.width = leverBig;
                        level_w6.height = leverBig;
                        level_w6.leftMargin = leftMarging + levelWith * 5 - leverBig / 2;

                        has_level_width.width = levelWith * 5 + 4;
                    }
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                hideLoading();
                setErrorVisible(true);
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType errType, String errMsg) {
                hideLoading();
                setErrorVisible(true);
                // For a token error, dismissLoading is called in addition to showing the error
                // panel.
                if (errType == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * Showing the panel always resets its text to the generic page-error string. Hiding it uses
     * GONE, so the panel takes up no space.
     */
    public final void setErrorVisible(boolean visible) {
        if (visible) {
            String defaultNetErr = getAppResources().getString(R.string.tv_statuses_page_error);
            binding.errorLayout.tvErrorInfo.setText(defaultNetErr);
            binding.errorLayout.container.setVisibility(View.VISIBLE);
        } else {
            binding.errorLayout.container.setVisibility(View.GONE);
        }
    }

    /**
     * Convenience overload bound to this page's loading view, so the callbacks need not pass it.
     */
    public final void hideLoading(){
        hideLoading(binding.loadingView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_back) {
            //返回
            finish();
        } else if (id == R.id.tv_user_id) {
            //复制 用户id
            try {
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever text the ID view shows at tap time, not a fresh read from
                // UserManager.
                ClipData clip = ClipData.newPlainText("bricTrade userId", binding.tvUserId.getText());
                // Any exception while reaching the clipboard is swallowed, and then no toast
                // appears.
                clipboard.setPrimaryClip(clip);
                Toast.makeText(UserProfileLevelActivity.this, getResources().getString(R.string.tv_copy_clipboard), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        } else if (id == R.id.tv_send) {
            //删除账户
            if (deleteAccountDialog == null) {
                deleteAccountDialog = new DeleteAccountDialog(this);
                // The callback is attached only when the dialog is first built, so every later
                // showDialog reuses the same onComplete.
                deleteAccountDialog.callback = new DeleteAccountDialog.OnDialogBtnClick() {
                    @Override
                    public void onComplete() {
                        // The dialog shows its own loading state while the delete request runs;
                        // every callback below clears it.
                        deleteAccountDialog.showLoading();
                        if (deleteAccountPresent == null) {
                            deleteAccountPresent = new OSAccountDeletePresent();
                        }
                        deleteAccountPresent.deleteAccount(new BaseReqBean(), new DataResultCallback() {
                            @Override
                            public <T> void onDataResultSuccess(T data) {
                                // The "1" flag is written both to shared preferences and to
                                // UserManager before the dialog check, so it is recorded even if
                                // the dialog was closed meanwhile.
                                SPUtils.putApplyString("DeleteAccountInfo", "1");
                                UserManager.getInstance().setSendDeleteAccountRequest("1");
                                // Navigation to MainActivity, with tab_position 2, happens only if
                                // the dialog is still showing when the response arrives.
                                if (deleteAccountDialog != null && deleteAccountDialog.isShowing()) {
                                    deleteAccountDialog.hideLoading();
                                    deleteAccountDialog.dismiss();
                                    Intent intent = new Intent(UserProfileLevelActivity.this, MainActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("tab_position", 2);
                                    intent.putExtras(bundle);
                                    startAppActivity(intent);
                                }
                            }

                            @Override
                            public <T> void onDataResultFailure(T data) {
                                if (deleteAccountDialog != null && deleteAccountDialog.isShowing()) {
                                    deleteAccountDialog.hideLoading();
                                    String internetError = getResources().getString(R.string.tv_internet_error);
                                    // A String payload from the server replaces the default
                                    // internet-error text in the toast; any other payload type
                                    // keeps the default.
                                    if (data instanceof String) {
                                        internetError = (String) data;
                                    }
                                    ToastUtil.getInstance().showToast(internetError);
                                }
                            }

                            @Override
                            public <T> void onDataResultThrowable(T data, ErrorType errType, String errMsg) {
                                // Unlike the other two callbacks, this one clears the dialog's
                                // loading state even when the dialog is no longer showing.
                                if (deleteAccountDialog != null) {
                                    deleteAccountDialog.hideLoading();
                                }
                                // A token error calls dismissLoading instead of showing a toast;
                                // any other error shows the generic network-error toast.
                                if (errType == ErrorType.USER_TOKEN_ERROR) {
                                    dismissLoading();
                                } else {
                                    String net_err = getResources().getString(R.string.tv_net_error);
                                    ToastUtil.getInstance().showNormalToast(net_err);
                                }
                            }
                        });
                    }
                };
            }
            deleteAccountDialog.showDialog();
        } else if (id == R.id.tv_log_out) {
            //登出
            String title = getAppResources().getString(R.string.tv_log_out);
            String msg = getAppResources().getString(R.string.tv_log_out_msg);
            String cancel = getAppResources().getString(R.string.tv_cancel);
            String logOut = getAppResources().getString(R.string.tv_log_out);

            DialogControlAlert alert = new DialogControlAlert(this);
            // The first listener logs the logout event, dispatches 0 to EventOtherManager, closes
            // the alert and finishes this page. The second only dispatches 1 and closes the alert.
            alert.updateContent(title, msg, null, cancel, logOut, new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    BuriedTool.getInstance().logEvent("logout", "profile", "click", "");
                    EventOtherManager.dispatchEventOther(0);
                    alert.cancel();
                    UserProfileLevelActivity.this.finish();
                }
            }, new ViewOnClickBaseListener() {
                @Override
                public void onViewClick(View v) {
                    EventOtherManager.dispatchEventOther(1);
                    alert.cancel();
                }
            });
            alert.showDialog();
        } else if (id == R.id.tv_retry_now) { //重试
            // Hides the panel before reloading, so the loading view shows on its own until the new
            // result arrives.
            setErrorVisible(false);
            loadLevelData();
        } else if (id == R.id.tv_level_status) { //点击等级时，跳转下一页
            Intent intent = new Intent(this, LeverNActivity.class);
            startActivity(intent);
        }
    }

    /**
     * The cast drops any fraction, so 13dp at density 1.5 (19.5px) becomes 19px.
     */
    public final int dpToPx(float x) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, x, this.getResources().getDisplayMetrics());
    }
}

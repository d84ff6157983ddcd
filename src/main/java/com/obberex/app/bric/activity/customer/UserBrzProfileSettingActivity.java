/*
 * Shows and manages the Brazil user's profile screen: account details from the cached user, a
 * six-step level track, and a KYC summary, along with logout, account deletion and a KYC edit
 * flow. initData fills the static fields and starts two independent requests, loadUserLevel and
 * loadKycInfo; their callbacks write straight into the shared binding. Only the level request
 * drives the loading spinner and the error layout with its retry button, while a KYC failure just
 * swaps in the empty KYC layout. The KYC edit screen is opened through a launcher registered in
 * getLayoutId, and a result code of 307 triggers a KYC reload. Delete and logout each run through
 * a dialog, and the delete dialog is built on first use and then kept in a field.
 */
package com.obberex.app.bric.activity.customer;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.tool.SPUtils;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.LeverDataBean;
import com.obberex.app.beanlib.net.os_user.UserBrzKycInfoBean;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.InputBrzKycActivity;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.base.BaseReqBean;
import com.obberex.app.bric.databinding.ActivityUserProfileBrzLayoutBinding;
import com.obberex.app.bric.iterface.EventOtherManager;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DeleteAccountDialog;
import com.obberex.app.bric.ui.view.dialog.DialogControlAlert;
import com.obberex.app.bric.ui.view.toast.ToastUtil;
import com.obberex.app.plib.net.user.OSAccountDeletePresent;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.os_presenter.UserPView;

public class UserBrzProfileSettingActivity extends AppBaseActivity {

    /**
     * Data binding for the layout; initData fills it from the base class's dataBinding, and every
     * method below reads views through it.
     */
    public ActivityUserProfileBrzLayoutBinding binding;
    /**
     * Created lazily on the first confirmed deletion and reused for any later attempt.
     */
    public OSAccountDeletePresent accountDeletePresent;
    /**
     * Launches the KYC edit screen; reassigned each time getLayoutId runs.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Holds the last KYC bean a successful request returned, and is passed to the KYC edit screen;
     * it stays null until such a response arrives.
     */
    public UserBrzKycInfoBean kycInfo;
    /**
     * Built once, on the first delete-account tap, and shown again on later taps with the same
     * callback.
     */
    public DeleteAccountDialog deleteAccountDialog;

    @Override
    public final void initData(Bundle bundle) {
        // The cast assumes the base class inflated the layout that getLayoutId returns; any other
        // binding type throws ClassCastException here.
        binding = (ActivityUserProfileBrzLayoutBinding) this.dataBinding;
        binding.titleBar.tvBack.setOnClickListener(this);
        binding.titleBar.tvTitle.setText(getAppResources()
                .getString(R.string.tv_profile_setting));
        binding.titleBar.tvTitle.setTextSize(14);
        binding.tvLevelStatus.setOnClickListener(this);
        binding.tvLogOut.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.errorLayout.tvRetryNow.setOnClickListener(this);
        binding.tvGoComplete.setOnClickListener(this);
        binding.tvUpdateKyc.setOnClickListener(this);
        //user info
        UserInfoBean userEntity = UserManager.getInstance().getUserEntity();
        // With no cached user, the account fields keep whatever text the layout supplies and the
        // user ID gets no copy-on-click listener.
        if (userEntity != null) {
            binding.tvAccountNumber.setText(userEntity.getAccountNumber());
            // The timestamp is scaled by 1000L before formatting, which treats it as seconds and
            // makes the multiplication run in long, so a large second count cannot overflow int.
            binding.tvRegisterTime.setText(TimeUtil.getDDMMYY(userEntity.getRegistTimestamp() * 1000L));
            binding.tvUserId.setText(String.valueOf(userEntity.getUserId()));
            binding.tvUserId.setOnClickListener(this);
            String country = userEntity.getCountry();
            // The stored country code is compared against four known countries; an unmatched or
            // null code leaves the country text untouched, and putting the constant first keeps a
            // null code from throwing.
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
        // The two requests are started one after the other without waiting, so their callbacks may
        // arrive in either order.
        loadUserLevel();
        loadKycInfo();
    }

    @Override
    public final void initView2() {
        bindTouchEffect(binding.titleBar.tvBack, binding.titleBar.layoutBack);
        setTouchEffect(binding.tvLogOut, binding.tvSend);
    }

    /**
     * Requests the Brazil KYC record and toggles between the filled and empty KYC layouts; it runs
     * from initData, from retry, and after the edit screen returns 307.
     */
    public final void loadKycInfo() {
        BaseReqBean baseReqBean = new BaseReqBean();
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                // A successful response that is not a UserBrzKycInfoBean changes nothing, so both
                // layouts keep their current visibility.
                if (data instanceof UserBrzKycInfoBean) {
                    kycInfo = (UserBrzKycInfoBean) data;
                    if (kycInfo == null) {
                        binding.kycEmptyLayout.setVisibility(View.VISIBLE);
                        binding.kycInfoLayout.setVisibility(View.GONE);
                        return;
                    }
                    String userName = kycInfo.getUserName();
                    String userMobile = kycInfo.getUserMobile();
                    // A record missing either the name or the mobile counts as having no KYC and
                    // shows the empty layout, although kycInfo still keeps the partial bean for
                    // the edit screen.
                    if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(userMobile)) {
                        binding.kycEmptyLayout.setVisibility(View.VISIBLE);
                        binding.kycInfoLayout.setVisibility(View.GONE);
                        return;
                    }
                    binding.kycInfoLayout.setVisibility(View.VISIBLE);
                    binding.kycEmptyLayout.setVisibility(View.GONE);
                    binding.tvKycName.setText(userName);
                    // A one-character mobile is shown as is; from two characters up, the first two
                    // characters are wrapped in brackets below.
                    if (userMobile.length() < 2) {
                        binding.tvKycMobile.setText(userMobile);
                    } else {
                        // Shows the first two digits in brackets, e.g. (12)345678
                        StringBuilder result = new StringBuilder();
                        // Here the mobile is already known to be non-empty and at least two long,
                        // so only the two-character branch runs; for "12" the rest is empty and
                        // the result is "(12)".
                        if (!TextUtils.isEmpty(userMobile)) {
                            if (userMobile.length() >= 1) {
                                String one = userMobile.substring(0, 1);
                                result.append("(").append(one);
                                if (userMobile.length() >= 2) {
                                    String two = userMobile.substring(1, 2);
                                    String rest = userMobile.substring(2);
                                    result.append(two).append(")").append(rest);
                                } else {
                                    String rest = userMobile.substring(1);
                                    result.append(rest);
                                }
                            } else {
                                result.append(userMobile);
                            }
                        }
                        String show = result.toString();
                        binding.tvKycMobile.setText(show);
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMsg) {
                // Both a throwable and a failure fall back to the empty KYC layout; neither one
                // touches the shared error view or the spinner.
                binding.kycEmptyLayout.setVisibility(View.VISIBLE);
                binding.kycInfoLayout.setVisibility(View.GONE);
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                binding.kycEmptyLayout.setVisibility(View.VISIBLE);
                binding.kycInfoLayout.setVisibility(View.GONE);
            }
        };
        // The request carries an empty BaseReqBean; whatever it sends beyond that is up to
        // UserPView.
        new UserPView<>().loadBrzKycInfo(baseReqBean, callback);
    }

    /**
     * Fetches the logged-in user's level and lays out the level track: six markers, six labels, a
     * progress line and a large level icon.
     */
    public final void loadUserLevel() {
        // The spinner shown here is hidden first in each of the three callbacks, so none of the
        // outcomes leaves it on screen.
        showLoading(binding.loadingContainer);
        BaseReqBean baseReqBean = new BaseReqBean();
        DataResultCallback callback = new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T data) {
                hideLoading();
                if (data instanceof LeverDataBean) {
                    // Sizes are in pixels; at a density of 2.0 the current marker is 36 px, a
                    // passed marker 26 px, the first centre 40 px and each label 60 px wide.
                    int baseSize = dpToPx(18);
                    int smallSize = dpToPx(13);
                    int x = dpToPx(20);
                    int textWidth = dpToPx(30);
                    // Divides the bar's current pixel width into five gaps, so marker i (0 to 5)
                    // is centred at x + i*w; a bar 1000 px wide gives w = 200, which puts the
                    // sixth centre at 40 + 1000 = 1040 with x = 40.
                    int w = binding.levelBar.getWidth() / 5;
                    LeverDataBean leverDataBean = (LeverDataBean) data;
                    // A successful level response also clears any error view left by an earlier
                    // failure.
                    showErrorView(false);
                    int userLevel = leverDataBean.getUserLevel();
                    RelativeLayout.LayoutParams paramsOne = (RelativeLayout.LayoutParams) binding.ivLevelOne.getLayoutParams();
                    RelativeLayout.LayoutParams paramsTwo = (RelativeLayout.LayoutParams) binding.ivLevelTwo.getLayoutParams();
                    RelativeLayout.LayoutParams paramsThree = (RelativeLayout.LayoutParams) binding.ivLevelThree.getLayoutParams();
                    RelativeLayout.LayoutParams paramsFour = (RelativeLayout.LayoutParams) binding.ivLevelFour.getLayoutParams();
                    RelativeLayout.LayoutParams paramsFive = (RelativeLayout.LayoutParams) binding.ivLevelFive.getLayoutParams();
                    RelativeLayout.LayoutParams paramsSix = (RelativeLayout.LayoutParams) binding.ivLevelSix.getLayoutParams();

                    RelativeLayout.LayoutParams paramsBigLine = (RelativeLayout.LayoutParams) binding.levelProgressLine.getLayoutParams();
                    RelativeLayout.LayoutParams paramsTextOne = (RelativeLayout.LayoutParams) binding.tvLevelTextOne.getLayoutParams();
                    RelativeLayout.LayoutParams paramsTextTwo = (RelativeLayout.LayoutParams) binding.tvLevelTextTwo.getLayoutParams();
                    RelativeLayout.LayoutParams paramsTextThree = (RelativeLayout.LayoutParams) binding.tvLevelTextThree.getLayoutParams();
                    RelativeLayout.LayoutParams paramsTextFour = (RelativeLayout.LayoutParams) binding.tvLevelTextFour.getLayoutParams();
                    RelativeLayout.LayoutParams paramsTextFive = (RelativeLayout.LayoutParams) binding.tvLevelTextFive.getLayoutParams();
                    RelativeLayout.LayoutParams paramsTextSix = (RelativeLayout.LayoutParams) binding.tvLevelTextSix.getLayoutParams();

                    // Level text is formed as "LV" plus the number, e.g. "LV3"; it is only applied
                    // inside the branches for levels 0 to 5.
                    String level = "LV" + userLevel;


                    // Each label is centred under its marker by taking half its width off the
                    // centre; with x = 40, textWidth = 60 and w = 200, the labels start at 10,
                    // 210, 410, 610, 810 and 1010.
                    paramsTextOne.leftMargin = x - textWidth / 2;
                    paramsTextOne.width = textWidth;
                    binding.tvLevelTextOne.setLayoutParams(paramsTextOne);
                    paramsTextTwo.leftMargin = x - textWidth / 2 + w;
                    paramsTextTwo.width = textWidth;
                    binding.tvLevelTextTwo.setLayoutParams(paramsTextTwo);
                    paramsTextThree.leftMargin = x - textWidth / 2 + 2 * w;
                    paramsTextThree.width = textWidth;
                    binding.tvLevelTextThree.setLayoutParams(paramsTextThree);
                    paramsTextFour.leftMargin = x - textWidth / 2 + 3 * w;
                    paramsTextFour.width = textWidth;
                    binding.tvLevelTextFour.setLayoutParams(paramsTextFour);
                    paramsTextFive.leftMargin = x - textWidth / 2 + 4 * w;
                    paramsTextFive.width = textWidth;
                    binding.tvLevelTextFive.setLayoutParams(paramsTextFive);
                    paramsTextSix.leftMargin = x - textWidth / 2 + 5 * w;
                    paramsTextSix.width = textWidth;
                    binding.tvLevelTextSix.setLayoutParams(paramsTextSix);
                    // Level 0 shows only the first marker, as the current one, and sets no big
                    // icon or progress-line width; a level outside 0 to 5 matches no branch, so
                    // only the labels are positioned.
                    if (userLevel == 0) {
                        binding.ivLevelOne.setVisibility(View.VISIBLE);
                        binding.ivLevelOne.setImageResource(R.mipmap.icon_level_new);
                        binding.tvLevel.setText(level);

                        paramsOne.width = baseSize;
                        paramsOne.height = baseSize;
                        paramsOne.leftMargin = x - baseSize / 2;
                    } else if (userLevel == 1) {
                        binding.ivLevelOne.setVisibility(View.INVISIBLE);
                        binding.ivLevelTwo.setVisibility(View.VISIBLE);
                        binding.ivLevelBig.setImageResource(R.mipmap.icon_lever_1_big);
                        binding.tvLevel.setText(level);
                        binding.ivLevelTwo.setImageResource(R.mipmap.icon_level_new);

                        paramsTwo.width = baseSize;
                        paramsTwo.height = baseSize;
                        paramsTwo.leftMargin = x - baseSize / 2 + w;

                        paramsBigLine.width = w + 4;
                    } else if (userLevel == 2) {
                        binding.ivLevelOne.setVisibility(View.INVISIBLE);
                        binding.ivLevelTwo.setVisibility(View.VISIBLE);
                        binding.ivLevelTwo.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevelThree.setVisibility(View.VISIBLE);
                        binding.ivLevelThree.setImageResource(R.mipmap.icon_level_new);
                        binding.ivLevelBig.setImageResource(R.mipmap.icon_lever_2_big);
                        binding.tvLevel.setText(level);

                        paramsTwo.width = smallSize;
                        paramsTwo.height = smallSize;
                        paramsTwo.leftMargin = x - smallSize / 2 + w;
                        paramsThree.width = baseSize;
                        paramsThree.height = baseSize;
                        paramsThree.leftMargin = x - baseSize / 2 + 2 * w;

                        paramsBigLine.width = 2 * w + 4;
                    } else if (userLevel == 3) {
                        binding.ivLevelOne.setVisibility(View.INVISIBLE);
                        binding.ivLevelTwo.setVisibility(View.VISIBLE);
                        binding.ivLevelTwo.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevelThree.setVisibility(View.VISIBLE);
                        binding.ivLevelThree.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevelFour.setVisibility(View.VISIBLE);
                        binding.ivLevelFour.setImageResource(R.mipmap.icon_level_new);

                        binding.ivLevelBig.setImageResource(R.mipmap.icon_lever_3_big);
                        binding.tvLevel.setText(level);

                        paramsTwo.width = smallSize;
                        paramsTwo.height = smallSize;
                        paramsTwo.leftMargin = x - smallSize / 2 + w;
                        paramsThree.width = smallSize;
                        paramsThree.height = smallSize;
                        paramsThree.leftMargin = x - smallSize / 2 + 2 * w;
                        paramsFour.width = baseSize;
                        paramsFour.height = baseSize;
                        paramsFour.leftMargin = x - baseSize / 2 + 3 * w;

                        paramsBigLine.width = 3 * w + 4;
                    } else if (userLevel == 4) {
                        binding.ivLevelOne.setVisibility(View.INVISIBLE);
                        binding.ivLevelTwo.setVisibility(View.VISIBLE);
                        binding.ivLevelTwo.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevelThree.setVisibility(View.VISIBLE);
                        binding.ivLevelThree.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevelFour.setVisibility(View.VISIBLE);
                        binding.ivLevelFour.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevelFive.setVisibility(View.VISIBLE);
                        binding.ivLevelFive.setImageResource(R.mipmap.icon_level_new);
                        binding.ivLevelBig.setImageResource(R.mipmap.icon_lever_4_big);
                        binding.tvLevel.setText(level);

                        paramsTwo.width = smallSize;
                        paramsTwo.height = smallSize;
                        paramsTwo.leftMargin = x - smallSize / 2 + w;
                        paramsThree.width = smallSize;
                        paramsThree.height = smallSize;
                        paramsThree.leftMargin = x - smallSize / 2 + 2 * w;
                        paramsFour.width = smallSize;
                        paramsFour.height = smallSize;
                        paramsFour.leftMargin = x - smallSize / 2 + 3 * w;
                        paramsFive.width = baseSize;
                        paramsFive.height = baseSize;
                        paramsFive.leftMargin = x - baseSize / 2 + 4 * w;

                        paramsBigLine.width = 4 * w + 4;
                    } else if (userLevel == 5) {
                        binding.ivLevelOne.setVisibility(View.INVISIBLE);
                        binding.ivLevelTwo.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevelTwo.setVisibility(View.VISIBLE);
                        binding.ivLevelThree.setVisibility(View.VISIBLE);
                        binding.ivLevelThree.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevelFour.setVisibility(View.VISIBLE);
                        binding.ivLevelFour.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevelFive.setVisibility(View.VISIBLE);
                        binding.ivLevelFive.setImageResource(R.mipmap.icon_level_has);
                        binding.ivLevelSix.setVisibility(View.VISIBLE);
                        binding.ivLevelSix.setImageResource(R.mipmap.icon_level_new);
                        binding.ivLevelBig.setImageResource(R.mipmap.icon_lever_5_big);
                        binding.tvLevel.setText(level);

                        paramsOne.width = smallSize;
                        paramsOne.height = smallSize;
                        paramsOne.leftMargin = x - smallSize / 2;
                        paramsTwo.width = smallSize;
                        paramsTwo.height = smallSize;
                        paramsTwo.leftMargin = x - smallSize / 2 + w;
                        paramsThree.width = smallSize;
                        paramsThree.height = smallSize;
                        paramsThree.leftMargin = x - smallSize / 2 + 2 * w;
                        paramsFour.width = smallSize;
                        paramsFour.height = smallSize;
                        paramsFour.leftMargin = x - smallSize / 2 + 3 * w;
                        paramsFive.width = smallSize;
                        paramsFive.height = smallSize;
                        paramsFive.leftMargin = x - smallSize / 2 + 4 * w;
                        paramsSix.width = baseSize;
                        paramsSix.height = baseSize;
                        paramsSix.leftMargin = x - baseSize / 2 + 5 * w;
                        paramsBigLine.width = 5 * w + 4;
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMsg) {
                hideLoading();
                showErrorView(true);
                // Every throwable shows the error view; a token error also calls dismissLoading
                // from the base class.
                if (type == ErrorType.USER_TOKEN_ERROR) {
                    dismissLoading();
                }
            }

            @Override
            public <T> void onDataResultFailure(T data) {
                hideLoading();
                showErrorView(true);
            }
        };
        // Level data comes from updateLoggedInUser; only a LeverDataBean result updates the track.
        new OSUserPresent<>().updateLoggedInUser(baseReqBean, callback);
    }

    /**
     * Shorthand for the base hideLoading on this screen's container, so the callbacks need no
     * binding reference.
     */
    public final void hideLoading() {
        hideLoading(binding.loadingContainer);
    }

    /**
     * Showing sets the generic page-error text each time before making the container visible;
     * hiding only changes visibility.
     */
    public final void showErrorView(boolean isShow) {
        if (isShow) {
            String msg = getAppResources().getString(R.string.tv_statuses_page_error);
            binding.errorLayout.tvErrorInfo.setText(msg);
            binding.errorLayout.container.setVisibility(View.VISIBLE);
        } else {
            binding.errorLayout.container.setVisibility(View.GONE);
        }
    }

    /**
     * Converts density-independent pixels to whole pixels with the display's density, then
     * truncates; on a 2.75 density screen, 13 dp is 35.75 and becomes 35.
     */
    public final int dpToPx(float dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    @Override
    public final int getLayoutId() {
        // registerForActivityResult must be called before the activity reaches STARTED, or it
        // throws IllegalStateException; each call to this method registers a new launcher and
        // replaces the field.
        activityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Result code sent back after the KYC info was updated
                    if (result.getResultCode() == 307) {
                        loadKycInfo();
                    }
                });
        return R.layout.activity_user_profile_brz_layout;
    }

    @Override
    public final void initEvent() {
    }

    /**
     * The base onClick runs first, and then the click is dispatched on view ID; an ID not listed
     * here does nothing further.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_back) {
            finish();
        } else if (id == R.id.tv_go_complete) {
            // Sends the current kycInfo, possibly null or partial, under the key "kycInfo"; the
            // result comes back through activityResultLauncher.
            Intent intent = new Intent(this, InputBrzKycActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("kycInfo", kycInfo);

            intent.putExtras(bundle);
            activityResultLauncher.launch(intent);
        } else if (id == R.id.tv_update_kyc) {
            // Follows the same path as the complete-KYC button, with the same extra and launcher,
            // so both lead to one edit flow.
            Intent intent = new Intent(this, InputBrzKycActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("kycInfo", kycInfo);

            intent.putExtras(bundle);
            activityResultLauncher.launch(intent);
        } else if (id == R.id.tv_retry_now) {
            // Retry hides the error first, then reruns both requests, each of which shows its own
            // outcome.
            showErrorView(false);
            loadUserLevel();
            loadKycInfo();
        } else if (id == R.id.tv_level_status) {//user lv
            // Opens the level screen with a plain startActivity, so no result comes back and the
            // level here is not refreshed on return.
            Intent intent = new Intent(this, LeverNActivity.class);
            startActivity(intent);
        } else if (id == R.id.tv_log_out) {// log out
            String title = getAppResources().getString(R.string.tv_log_out);
            String content = getAppResources().getString(R.string.tv_log_out_msg);
            String leftBtn = getAppResources().getString(R.string.tv_cancel);
            String rightBtn = getAppResources().getString(R.string.tv_log_out);
            // A new dialog is created on every tap; it is passed null as its third content
            // argument.
            DialogControlAlert logoutDialog = new DialogControlAlert(this);
            logoutDialog.updateContent(title, content, null, leftBtn, rightBtn,
                    new ViewOnClickBaseListener() {
                        @Override
                        public void onViewClick(View view) {
                            // The first listener records a logout analytics event, dispatches
                            // event 0, closes the dialog and finishes this activity; what event 0
                            // does is up to EventOtherManager.
                            BuriedTool.getInstance().logEvent("logout", "profile",
                                    "click", "");
                            EventOtherManager.dispatchEventOther(0);
                            logoutDialog.cancel();
                            finish();
                        }
                    }, new ViewOnClickBaseListener() {
                        @Override
                        public void onViewClick(View view) {
                            // The second listener dispatches event 1 and only closes the dialog,
                            // so the user stays on this screen.
                            EventOtherManager.dispatchEventOther(1);
                            logoutDialog.cancel();
                        }
                    });
            logoutDialog.showDialog();
        } else if (id == R.id.tv_send) {// Delete Account
            // The null check makes the dialog and its callback get built only once, and every
            // later tap reuses that instance.
            if (deleteAccountDialog == null) {
                deleteAccountDialog = new DeleteAccountDialog(this);
                deleteAccountDialog.callback = new DeleteAccountDialog.OnDialogBtnClick() {
                    @Override
                    public void onComplete() {
                        // The dialog shows its own loading state until one of the three callbacks
                        // below hides it.
                        deleteAccountDialog.showLoading();
                        if (accountDeletePresent == null) {
                            accountDeletePresent = new OSAccountDeletePresent<>();
                        }
                        accountDeletePresent.deleteAccount(new BaseReqBean(), new DataResultCallback() {
                            @Override
                            public <T> void onDataResultSuccess(T data) {
                                // Both deletion-request markers are written before the dialog
                                // check, so they are saved even if the dialog was closed while the
                                // request ran.
                                SPUtils.putApplyString("DeleteAccountInfo", "1");
                                UserManager.getInstance().setSendDeleteAccountRequest("1");
                                // When the dialog has already been dismissed, nothing is hidden
                                // and no navigation happens.
                                if (deleteAccountDialog == null || !deleteAccountDialog.isShowing())
                                    return;
                                deleteAccountDialog.hideLoading();
                                deleteAccountDialog.dismiss();
                                Intent intent = new Intent(UserBrzProfileSettingActivity.this, MainActivity.class);
                                Bundle bundle = new Bundle();
                                // MainActivity is opened with tab_position 2 in its extras; which
                                // tab that is depends on MainActivity.
                                bundle.putInt("tab_position", 2);
                                intent.putExtras(bundle);
                                startAppActivity(intent);
                            }

                            @Override
                            public <T> void onDataResultThrowable(T data, ErrorType type, String errorMsg) {
                                // The dialog's loading state is hidden first. Token errors go to
                                // dismissLoading. Every other error shows a network toast.
                                if (deleteAccountDialog != null) {
                                    deleteAccountDialog.hideLoading();
                                }
                                if (type == ErrorType.USER_TOKEN_ERROR) {
                                    dismissLoading();
                                } else {
                                    String warp = getResources().getString(R.string.tv_net_error);
                                    ToastUtil.getInstance().showNormalToast(warp);
                                }
                            }

                            @Override
                            public <T> void onDataResultFailure(T data) {
                                // Unlike the throwable path, a failure is ignored once the dialog
                                // is no longer showing.
                                if (deleteAccountDialog == null || !deleteAccountDialog.isShowing())
                                    return;
                                deleteAccountDialog.hideLoading();
                                String warp = getResources().getString(R.string.tv_internet_error);
                                // A String payload from the server is shown as the message; any
                                // other payload falls back to the generic internet-error text.
                                String error = data instanceof String ? (String) data : warp;
                                ToastUtil.getInstance().showToast(error);
                            }
                        });
                    }
                };
            }
            deleteAccountDialog.showDialog();
        } else if (id == R.id.tv_user_id) {
            // Copies the displayed user ID text to the clipboard with a fixed label and confirms
            // with a short toast; any exception is swallowed, so a failed copy shows no toast.
            try {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("bricTrade userId", binding.tvUserId.getText());
                cmb.setPrimaryClip(mClipData);
                Toast.makeText(this, getResources()
                        .getString(R.string.tv_copy_clipboard), Toast.LENGTH_SHORT).show();
            } catch (Exception ignored) {
            }
        }
    }
}

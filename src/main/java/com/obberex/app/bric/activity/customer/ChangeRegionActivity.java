/*
 * Region and language screen that shows the user's current language and lets them change it
 * through a CountryDialog. Both change buttons open the same dialog in language mode. The dialog's
 * onConfirm sends a ReqCountry through UserPView, and the success or failure result is passed back
 * into the dialog while it is still showing. onClose reassigns the global refresh header and
 * footer strings from resources, then starts MainActivity as a new task with a changeLanguage flag
 * and finishes this screen.
 */
package com.obberex.app.bric.activity.customer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.activity.home.MainActivity;
import com.obberex.app.bric.base.AppBaseActivity;
import com.obberex.app.bric.databinding.ActivityChangeRegionsLayoutBinding;
import com.obberex.app.bric.databinding.ViewTitleBarLayoutBinding;
import com.obberex.app.bric.req.ReqCountry;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.CountryDialog;
import com.obberex.app.plib.net.user.OSUserPresent;
import com.gn.app.netlib.os_presenter.UserPView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

public class ChangeRegionActivity extends AppBaseActivity implements CountryDialog.OnChoiceCountryCallBack, DialogInterface.OnDismissListener {
    public ActivityChangeRegionsLayoutBinding regionBinding;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_change_regions_layout;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        regionBinding = (ActivityChangeRegionsLayoutBinding) dataBinding;
        userPresent = new OSUserPresent<>();
        // This user snapshot is taken once; onConfirm later reads its source and simulate flag,
        // not a fresh copy from UserManager.
        userInfo = UserManager.getInstance().getUserEntity();
        String country = userInfo.getCountry();
        String language = userInfo.getLanguage();
        // Any language other than the Indonesian, Brazilian or Mexican one, including null, shows
        // the India label.
        if(CountryTool.INDONESIA.getLanguage().equals(language)){
            regionBinding.tvLanguage.setText(getResources().getString(R.string.tv_indonsia_language));
        }else if(CountryTool.BRAZIL.getLanguage().equals(language)){
            regionBinding.tvLanguage.setText(getResources().getString(R.string.tv_brazil_language));
        }else if(CountryTool.MEXICO.getLanguage().equals(language)){
            regionBinding.tvLanguage.setText(getResources().getString(R.string.tv_mexico_language));
        }else{
            regionBinding.tvLanguage.setText(getResources().getString(R.string.tv_india_language));
        }
        regionBinding.tvChangeCountry.setOnClickListener(this);
        regionBinding.tvChangeLanguage.setOnClickListener(this);
        BuriedTool.getInstance().logSimpleEvent("region_language","region_language","loadComplete");
    }

    /**
     * Created on the first tap and reused afterwards, so its callback and dismiss listener are
     * wired only once.
     */
    public CountryDialog countryDialog;
    public OSUserPresent userPresent;
    public UserInfoBean userInfo;
    @Override
    public final void initEvent() {
        try {
            regionBinding.viewTitleBarLayout.tvBack.setOnClickListener(this);
            regionBinding.viewTitleBarLayout.tvTitle.setText(getResources().getString(R.string.tv_language));
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        // The debounce runs before super.onClick, so a fast repeated tap skips the base class
        // handling as well.
        if(ButtonClickUtil.isFastDoubleClick()){
            return;
        }
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                // An open dialog is cancelled before leaving, so it is not left attached to a
                // finishing activity.
                if (countryDialog != null && countryDialog.isShowing()) {
                    countryDialog.cancel();
                }

                onBackPressed();
                break;
            case R.id.tv_change_country:
            case R.id.tv_change_language:
                if (countryDialog == null) {
                    countryDialog = new CountryDialog(this);
                    countryDialog.callBack = this;
                    countryDialog.setOnDismissListener(this);
                }
                // Both buttons set language mode, so the country button opens the same
                // language-change dialog.
                countryDialog.isChangeLanguage = true;
                countryDialog.showDialog();
                BuriedTool.getInstance().logSimpleEvent("change_language","region_language","click");
                break;
        }
    }

    @Override
    public final void onConfirm(String language, String country, String region) {
        ReqCountry reqCountry = new ReqCountry();
        reqCountry.setSource(userInfo.getSource());
        reqCountry.setCountry(country);
        reqCountry.setLanguage(language);
        // A real account sends the id of its simulated counterpart, or "0" when none is stored; a
        // simulated account sends no demo id.
        if (!userInfo.isSimulate()) {
            UserInfoBean simulateEntity = UserManager.getInstance().getSimulateEntity();
            reqCountry.setDemoUserId(simulateEntity == null?"0" : simulateEntity.getUserId());
        }
        new UserPView<>().loadUserInfoSimple(reqCountry, new DataResultCallback() {
            @Override
            public <T> void onDataResultSuccess(T t) {
                if (t instanceof UserInfoBean) {
                    UserInfoBean userInfoBean = (UserInfoBean) t;
                    // The response is applied only while the dialog is still open; if the user has
                    // closed it, the result is dropped.
                    if (countryDialog != null && countryDialog.isShowing()) {
                        countryDialog.applyUserInfo(userInfoBean,true);
                    }
                }
            }

            @Override
            public <T> void onDataResultThrowable(T t, ErrorType errorType, String s) {

            }

            @Override
            public <T> void onDataResultFailure(T t) {
                if (t instanceof BaseTypeBean) {
                    BaseTypeBean bean = (BaseTypeBean) t;
                    if (countryDialog != null && countryDialog.isShowing()) {
                        String errorMessage = bean.getMessage();
                        // When the failure came from an exception, the server message is replaced
                        // with the generic network-error string.
                        if (bean.isThrowException()) {
                            errorMessage = getResources().getString(R.string.tv_net_error);
                        }
                        // The dialog is reset to the stored user info with false before the error
                        // is shown, so it shows the values as they were before the request.
                        countryDialog.applyUserInfo(UserManager.getInstance().getUserEntity(), false);
                        countryDialog.showErrorInfo(errorMessage);
                    }
                }
            }
        });
        // Logged when the request is sent, before any response arrives.
        BuriedTool.getInstance().logEvent("changeCountryLang","region_language","request",country + ":" + language);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {

    }

    @Override
    public final void initView2() {
        ViewTitleBarLayoutBinding titleBarBinding = regionBinding.viewTitleBarLayout;
        bindTouchEffect(titleBarBinding.tvBack, titleBarBinding.layoutBack);
    }

    @Override
    public final void onClose(String error) {
        if (countryDialog.isShowing()) {
            countryDialog.cancel();
        }
        try {
            // These header and footer strings are static, so setting them here affects every
            // refresh view created afterwards; errors are ignored so the restart below still runs.
            ClassicsHeader.REFRESH_HEADER_PULLING = getResources().getString(R.string.tv_refresh_pull);
            ClassicsHeader.REFRESH_HEADER_REFRESHING = getResources().getString(R.string.tv_refresh_ing);
            ClassicsHeader.REFRESH_HEADER_LOADING = getResources().getString(R.string.tv_refresh_loading);
            ClassicsHeader.REFRESH_HEADER_RELEASE = getResources().getString(R.string.tv_fresh_release);
            ClassicsHeader.REFRESH_HEADER_FINISH = getResources().getString(R.string.tv_refresh_done);
            ClassicsHeader.REFRESH_HEADER_FAILED = getResources().getString(R.string.tv_refresh_fail);
            // A fixed date pattern that is not taken from resources, so it stays the same in every
            // language.
            ClassicsHeader.REFRESH_HEADER_UPDATE = "'Last update' M-d HH:mm";

            ClassicsFooter.REFRESH_FOOTER_PULLING = getResources().getString(R.string.tv_refresh_pull);
            ClassicsFooter.REFRESH_FOOTER_RELEASE = getResources().getString(R.string.tv_fresh_release);
            ClassicsFooter.REFRESH_FOOTER_REFRESHING = getResources().getString(R.string.tv_refresh_ing);
            ClassicsFooter.REFRESH_FOOTER_LOADING = getResources().getString(R.string.tv_refresh_loading);
            ClassicsFooter.REFRESH_FOOTER_FINISH = getResources().getString(R.string.tv_refresh_no_more);
            ClassicsFooter.REFRESH_FOOTER_FAILED = getResources().getString(R.string.tv_refresh_load_fail);
        } catch (Exception ignored) {

        }
        BuriedTool.getInstance().logEvent("changeCountryLang","region_language","response","changeLanguageSuccess");
        Bundle bundle = new Bundle();
        // MainActivity is started as a new task with this flag, and then this activity finishes.
        bundle.putBoolean("changeLanguage",true);
        startNewTaskActivity(MainActivity.class, bundle);
        finish();
    }
}

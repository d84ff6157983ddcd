/*
 * Shows a non-cancelable picker that works in one of two modes: picking a country, which brings
 * its default language, or changing only the language. The chosen codes go to an
 * OnChoiceCountryCallBack. initView binds the views and uses userCountry to decide which language
 * rows appear. showDialog resets the panels and fills in the current value, taking the mode from
 * isChangeLanguage and seeding the country from ipCountry. A confirm tap runs confirmSelection,
 * which maps the displayed text back to codes, shows a loading overlay and calls onConfirm.
 * applyUserInfo or showErrorInfo then clears that overlay; on success, applyUserInfo saves the
 * result, switches the app language and closes through the close button.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.activity.BaseApplication;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.SystemUtil;
import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_user.UserInfoBean;
import com.obberex.app.bric.R;

public class CountryDialog extends BaseLevelDialog {
    public RelativeLayout countryRelative, languageRelative;
    public LinearLayout countryLayout, warnLayout, languageList, countryList;
    public TextView errorMsg, countryText, languageText, indiaCountry, indiaLanguage, choiceOk, choiceDes, title,
            closeText, cancelRegionChange, continueChange, cancelChange, sureChange, brazilLanguage, brazilCountry,
            brazilLanguageLine, errorInfo;
    public ImageView countryArrow, languageArrow, countryIcon, cancelDialogIcon;
    /**
     * userCountry is read only in initView, where an empty value is filled from the stored user. A
     * non-empty selectedLanguage overrides the language derived from the picked country in
     * confirmSelection. ipCountry seeds the country row each time showDialog runs.
     */
    public String userCountry, selectedLanguage, ipCountry;
    public RelativeLayout loadingLayout;
    public LottieAnimationView loadingAnimation;
    public OnChoiceCountryCallBack callBack;
    public LinearLayout resultLayout, changeLanguageResultLayout, changeRegionResultLayout;
    public ConstraintLayout constrainSelected;
    /**
     * True shows only the language picker with a cancel icon; false shows the country picker with
     * its warning block.
     */
    public boolean isChangeLanguage;
    /**
     * Becomes "ip_check_back" when showDialog seeds the country row from an ipCountry of Brazil or
     * India.
     */
    public String sourceTag ="default";

    public CountryDialog(Context context) {
        super(context, R.style.style_dialog);
        // Back presses and outside touches are ignored, so the dialog closes only through its
        // close, cancel and success paths.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_country_layout;
    }

    @Override
    public void initView() {
        countryRelative = findViewById(R.id.relative_country);
        languageRelative = findViewById(R.id.relative_language);
        countryLayout = findViewById(R.id.linear_country);
        errorMsg = findViewById(R.id.view_login_error_msg);
        warnLayout = findViewById(R.id.linear_warn);
        countryList = findViewById(R.id.linear_country_list);
        languageList = findViewById(R.id.linear_language_list);
        countryText = findViewById(R.id.tv_country);
        languageText = findViewById(R.id.tv_language);
        indiaCountry = findViewById(R.id.tv_india_country);
        indiaLanguage = findViewById(R.id.tv_india_language);
        countryArrow = findViewById(R.id.iv_country_arrow);
        languageArrow = findViewById(R.id.iv_language_arrow);
        choiceOk = findViewById(R.id.tv_choice_ok);
        countryIcon = findViewById(R.id.iv_country_icon);
        loadingLayout = findViewById(R.id.relative_loading);
        loadingAnimation = findViewById(R.id.view_lottie_loading);
        resultLayout = findViewById(R.id.linear_result);
        TextView regionsDes = findViewById(R.id.tv_regions_des);
        TextView languageDes = findViewById(R.id.tv_language_des);
        TextView regionsResult = findViewById(R.id.tv_regions_result);
        TextView languageResult = findViewById(R.id.tv_language_result);
        TextView changeDes = findViewById(R.id.tv_change_des);
        closeText = findViewById(R.id.tv_close);
        title = findViewById(R.id.dialog_title);
        choiceDes = findViewById(R.id.tv_choice_des);

        constrainSelected = findViewById(R.id.constrain_selected);
        changeLanguageResultLayout = findViewById(R.id.linear_change_language_result);
        changeRegionResultLayout = findViewById(R.id.linear_change_region_result);
        cancelChange = findViewById(R.id.tv_cancel_change);
        sureChange = findViewById(R.id.tv_sure_change);
        cancelRegionChange = findViewById(R.id.tv_cancel_region_change);
        continueChange = findViewById(R.id.tv_continue_change);
        TextView changeLanguageResult = findViewById(R.id.tv_change_language_result);
        TextView changeRegionsResult = findViewById(R.id.tv_change_regions_result);
        cancelDialogIcon = findViewById(R.id.iv_cancel_dialog);
        brazilLanguage = findViewById(R.id.tv_brazil_language);
        brazilLanguageLine = findViewById(R.id.tv_language_brazil_line);
        brazilCountry = findViewById(R.id.tv_brazil_country);
        errorInfo = findViewById(R.id.tv_error_info);

        // Every interactive view reports to this dialog's onClick, which dispatches on the view
        // id.
        choiceOk.setOnClickListener(this);
        countryRelative.setOnClickListener(this);
        languageRelative.setOnClickListener(this);
        indiaCountry.setOnClickListener(this);
        indiaLanguage.setOnClickListener(this);
        closeText.setOnClickListener(this);
        cancelRegionChange.setOnClickListener(this);
        continueChange.setOnClickListener(this);
        cancelChange.setOnClickListener(this);
        sureChange.setOnClickListener(this);
        cancelDialogIcon.setOnClickListener(this);
        brazilCountry.setOnClickListener(this);
        brazilLanguage.setOnClickListener(this);

        // The stored user's country is used only when no country was supplied beforehand; with no
        // stored user, userCountry stays empty and the last branch applies.
        if (TextUtils.isEmpty(userCountry)) {
            UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
            if (userInfoBean != null) {
                userCountry = userInfoBean.getCountry();
            }
        }
        // Only Brazil adds the second language option and its divider line; India, Mexico and
        // every other country show just the first language option.
        if (CountryTool.INDIA.getCountry().equals(userCountry)) {
            indiaLanguage.setVisibility(View.VISIBLE);
            brazilLanguageLine.setVisibility(View.GONE);
            brazilLanguage.setVisibility(View.GONE);
        } else if (CountryTool.BRAZIL.getCountry().equals(userCountry)) {
            indiaLanguage.setVisibility(View.VISIBLE);
            brazilLanguageLine.setVisibility(View.VISIBLE);
            brazilLanguage.setVisibility(View.VISIBLE);
        } else if (CountryTool.MEXICO.getCountry().equals(userCountry)) {
            indiaLanguage.setVisibility(View.VISIBLE);
            brazilLanguageLine.setVisibility(View.GONE);
            brazilLanguage.setVisibility(View.GONE);
        } else {
            //other country
            indiaLanguage.setVisibility(View.VISIBLE);
            brazilLanguageLine.setVisibility(View.GONE);
            brazilLanguage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // An empty message hides the error line without touching the loading overlay, so each tap
        // starts without a stale server error.
        showErrorInfo("");
        if (v.getId() == R.id.relative_country) {
            errorMsg.setVisibility(View.GONE);
            // Reopening the country list also replaces the red outline that confirmSelection sets
            // on a failed validation.
            countryRelative.setBackgroundResource(R.drawable.selector_edit_bg_fill_top);

            if (countryList.getVisibility() == View.VISIBLE) {
                countryList.setVisibility(View.GONE);
                countryArrow.setRotation(0);
                countryRelative.setSelected(false);
            } else {
                countryList.setVisibility(View.VISIBLE);
                // Opening the country list closes the language list and resets its arrow, so the
                // two dropdowns don't stack.
                if (languageList != null && languageList.getVisibility() == View.VISIBLE) {
                    languageList.setVisibility(View.GONE);
                }

                if (languageArrow != null) {
                    languageArrow.setRotation(0);
                }
                // An arrow at 180 degrees marks an open list and 0 marks a closed one;
                // collapseList restores 0.
                countryArrow.setRotation(180f);
                countryRelative.setSelected(true);
            }
        } else if (v.getId() == R.id.relative_language) {
            if (languageList.getVisibility() == View.VISIBLE) {
                languageList.setVisibility(View.GONE);
                languageArrow.setRotation(0);
                languageRelative.setSelected(false);
            } else {
                languageList.setVisibility(View.VISIBLE);
                if (countryArrow != null) {
                    countryArrow.setRotation(0);
                }

                languageArrow.setRotation(180f);
                languageRelative.setSelected(true);
            }
        } else if (v.getId() == R.id.tv_india_country) {
            collapseList(countryList, countryArrow);
            // The header keeps the option's display text, and confirmSelection compares that text
            // with the option labels to recover the code, so the header and the label must stay
            // identical strings.
            countryText.setText(indiaCountry.getText().toString());
            countryIcon.setImageResource(R.mipmap.icon_india);
            countryRelative.setSelected(false);
        } else if (v.getId() == R.id.tv_brazil_country) {
            collapseList(countryList, countryArrow);
            countryText.setText(brazilCountry.getText().toString());
            countryIcon.setImageResource(R.mipmap.icon_brazil);
            countryRelative.setSelected(false);
        } else if (v.getId() == R.id.tv_india_language) {
            collapseList(languageList, languageArrow);
            // The language header likewise holds the label text, which confirmSelection compares
            // against brazilLanguage's text in language mode.
            languageText.setText(indiaLanguage.getText().toString());
            languageRelative.setSelected(false);
        } else if (v.getId() == R.id.tv_brazil_language) {
            collapseList(languageList, languageArrow);
            languageText.setText(brazilLanguage.getText().toString());
            languageRelative.setSelected(false);
        } else if (v.getId() == R.id.tv_choice_ok) {
            //确认选择
            languageList.setVisibility(View.GONE);
            // Both dropdowns are closed before validating and submitting.
            countryList.setVisibility(View.GONE);
            confirmSelection();
        } else if (v.getId() == R.id.tv_close) {
            if (callBack != null) {
                // The tag is the one confirmSelection last stored on closeText, or empty when no
                // confirm has run, so onClose reports the confirm that preceded this close.
                String closeTag = "";
                Object tag =  closeText.getTag();
                if (tag instanceof String) {
                    closeTag =(String)tag;
                }
                callBack.onClose(closeTag);
            }
            // Cancels even when no callback is set.
            cancel();
        } else if (v.getId() == R.id.tv_cancel_region_change || v.getId() == R.id.tv_cancel_change || v.getId() == R.id.iv_cancel_dialog) {
            // These buttons and the icon close the dialog without notifying callBack.
            cancel();
        } else if (v.getId() == R.id.tv_continue_change || v.getId() == R.id.tv_sure_change) {
            //确认选择
            confirmSelection();
        }
    }

    @Override
    public void showDialog() {
        // The base dialog is shown first; the code below only adjusts its views.
        super.showDialog();
        if (context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            // A finishing or destroyed host activity stops the setup here, after super.showDialog
            // has already run.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        if (languageArrow != null) {
            languageArrow.setRotation(0);
        }

        // The result, change-result and loading panels are hidden on every show, so a reopened
        // dialog starts at the selection step instead of the last outcome.
        constrainSelected.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        countryList.setVisibility(View.GONE);
        languageList.setVisibility(View.GONE);
        changeRegionResultLayout.setVisibility(View.GONE);
        changeLanguageResultLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        if (isChangeLanguage) {
            cancelDialogIcon.setVisibility(View.VISIBLE);
            // This path reads the stored user entity directly, so it needs a logged-in user to
            // exist.
            String selectedLanguage = UserManager.getInstance().getUserEntity().getLanguage();
            choiceDes.setVisibility(View.GONE);
            choiceOk.setText(getContext().getResources().getString(R.string.tv_ok));
            title.setText(getContext().getResources().getString(R.string.tv_change_language));
            countryRelative.setVisibility(View.GONE);
            languageList.setVisibility(View.GONE);
            countryLayout.setVisibility(View.VISIBLE);
            languageArrow.setRotation(0);
            languageRelative.setBackgroundResource(R.drawable.selector_edit_bg_fill_top);
            languageRelative.setSelected(false);
            languageRelative.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) choiceOk.getLayoutParams();
            // With the country row hidden, the OK button is anchored right under the language row.
            layoutParams.topToBottom = R.id.relative_language;
            // Maps the stored language code to a label. Indonesia, Brazil and Mexico have their
            // own strings, and any other code, including null, shows the India language label.
            if (CountryTool.INDONESIA.getLanguage().equals(selectedLanguage)) {
                languageText.setText(getContext().getResources().getString(R.string.tv_indonsia_language));
            } else if (CountryTool.BRAZIL.getLanguage().equals(selectedLanguage)) {
                languageText.setText(getContext().getResources().getString(R.string.tv_brazil_language));
            } else if (CountryTool.MEXICO.getLanguage().equals(selectedLanguage)) {
                languageText.setText(getContext().getResources().getString(R.string.tv_mexico_language));
            } else {
                languageText.setText(getContext().getResources().getString(R.string.tv_india_language));
            }
        } else {
            languageRelative.setVisibility(View.GONE);
            warnLayout.setVisibility(View.VISIBLE);
            countryLayout.setVisibility(View.VISIBLE);

            // The country is prefilled only for an IP country of Brazil or India. Any other value,
            // including null, shows the select-country prompt, which confirmSelection rejects
            // until an option is picked.
            if (CountryTool.BRAZIL.getCountry().equals(ipCountry)) {
                countryIcon.setImageResource(R.mipmap.icon_brazil);
                countryText.setText(getContext().getResources().getString(R.string.tv_brazil_country));
                sourceTag ="ip_check_back";
            } else if (CountryTool.INDIA.getCountry().equals(ipCountry)) {
                countryIcon.setImageResource(R.mipmap.icon_india);
                countryText.setText(getContext().getResources().getString(R.string.tv_india_country));
                sourceTag ="ip_check_back";
            } else {
                countryIcon.setImageResource(R.mipmap.icon_no_country);
                countryText.setText(getContext().getResources().getString(R.string.select_country));
            }
        }
    }

    /**
     * Converts the header texts into codes, rejects an unpicked country with a red outline and
     * message, then shows the loading overlay and hands language, country and a fresh tag to
     * callBack.onConfirm.
     */
    public void confirmSelection() {
        String selectedCountry;
        String selectedLanguage;
        if (isChangeLanguage) {
            // Example: a header equal to the Brazil option's text yields
            // CountryTool.BRAZIL.getLanguage(), and any other header text yields the India
            // language code.
            selectedLanguage = brazilLanguage.getText().toString().equals(languageText.getText().toString()) ? CountryTool.BRAZIL.getLanguage()
                    : CountryTool.INDIA.getLanguage();


            // The country row is hidden in this mode, so the stored user's country is sent, or an
            // empty string when there is no stored user.
            UserInfoBean userInfoBean = UserManager.getInstance().getUserEntity();
            if (userInfoBean != null) {
                selectedCountry =userInfoBean.getCountry();
            } else {
                selectedCountry = "";
            }

        } else {
            //获取选择完毕后的国家
            String countryStr = countryText.getText().toString();
            // Example: a header showing the India option's text gives the India country and its
            // default language, while the select-country prompt matches neither option and stops
            // here with the error shown.
            if (brazilCountry.getText().toString().equals(countryStr)) {
                selectedCountry = CountryTool.BRAZIL.getCountry();
                selectedLanguage = CountryTool.BRAZIL.getLanguage();
            } else if (indiaCountry.getText().toString().equals(countryStr)) {
                selectedCountry = CountryTool.INDIA.getCountry();
                selectedLanguage = CountryTool.INDIA.getLanguage();
            } else {
                countryRelative.setBackgroundResource(R.drawable.red_input_bd);
                errorMsg.setVisibility(View.VISIBLE);
                return;
            }

            //更换语言
            if (!TextUtils.isEmpty(this.selectedLanguage)) {
                // The local variable shadows the field of the same name, so this.selectedLanguage
                // is needed to reach the override.
                selectedLanguage = this.selectedLanguage;
            }
            if (TextUtils.isEmpty(selectedCountry)) {
                countryRelative.setBackgroundResource(R.drawable.red_input_bd);
                errorMsg.setVisibility(View.VISIBLE);
                return;
            }
        }

        if (callBack != null) {
            // Without a callback, validation succeeds silently: no overlay, no tag and no call.
            loadingLayout.setVisibility(View.VISIBLE);
            loadingAnimation.playAnimation();
            String okTag = TagBeanM.getInstance().createBean("welcome_country_dialog_ok");
            if (closeText != null) {
                // The tag is stored on closeText so the later onClose, including the one
                // applyUserInfo triggers, reports the same tag this onConfirm received.
                closeText.setTag(okTag);
            }
            callBack.onConfirm(selectedLanguage, selectedCountry,okTag);
        }
    }

    /**
     * Always clears the loading overlay. On failure, the selection panel stays visible for another
     * try. On success, userInfoBean must be non-null: its country and language are saved, and the
     * language is applied to both this dialog's context and the application context.
     */
    public void applyUserInfo(UserInfoBean userInfoBean, boolean success) {
        loadingLayout.setVisibility(View.GONE);
        loadingAnimation.cancelAnimation();
        if (!success) {
            if (constrainSelected != null) {
                constrainSelected.setVisibility(View.VISIBLE);
            }
        } else {
            constrainSelected.setVisibility(View.GONE);
            String language = userInfoBean.getLanguage();
            String country= userInfoBean.getCountry();
            UserManager.getInstance().updateUserInfoCL(country, language);
            //更换语言
            SystemUtil.changeLanguageApiLowO(getContext(), language);
            SystemUtil.changeLanguageApiLowO(BaseApplication.getInstance().getApplicationContext(), language);

            // Runs the tv_close branch of onClick, so onClose receives the confirm tag and the
            // dialog is cancelled.
            closeText.callOnClick();
        }
    }

    public void collapseList(LinearLayout layout, ImageView imageView) {
        layout.setVisibility(View.GONE);
        imageView.setRotation(0);
    }

    public interface OnChoiceCountryCallBack {
        /**
         * onConfirm gets the chosen language and country codes with the tag created for that
         * confirm; onClose gets the tag last stored on the close button, or an empty string.
         */
        public void onConfirm(String selectedLanguage, String selectedCountry,String tag);

        public void onClose(String tag);
    }

    public void showErrorInfo(String msg) {
        // Does nothing before initView binds errorInfo. A non-empty message also stops the loading
        // overlay so the error can be read; an empty or null message only hides the error line.
        if (errorInfo != null) {
            if (!TextUtils.isEmpty(msg)) {
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.GONE);
                }

                if (loadingAnimation != null) {
                    loadingAnimation.cancelAnimation();
                }
                errorInfo.setVisibility(View.VISIBLE);
                errorInfo.setText(msg);
            } else {
                errorInfo.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Also stops the Lottie loading animation, so a confirm still pending when the dialog
        // closes does not keep animating.
        loadingAnimation.cancelAnimation();
    }

    @Override
    public String getDialogLevelName() {
        return "CountryDialog";
    }
}

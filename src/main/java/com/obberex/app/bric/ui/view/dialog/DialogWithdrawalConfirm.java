/*
 * Shows a confirmation dialog for a withdrawal. When the confirm button is tapped, it builds a
 * withdrawal request from the bankInfo field and sends it through
 * OSTransactionPresent.dispatchOrder. Callers set bankInfo, and optionally callback, before the
 * button can be tapped, because onClick reads bankInfo with no null check. While the request runs,
 * the loading overlay plays and the button is unclickable. WithdrawalDispatchCallback then hides
 * the overlay, closes the dialog and passes either the order detail or an error bean to callback.
 * A tag created by TagBeanM ties together the click, loading and response events logged through
 * BuriedTool.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.inter.DataResultCallback;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.ButtonClickUtil;
import com.obberex.app.baselib.tool.CountryTool;
import com.obberex.app.baselib.tool.ErrorType;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.beanlib.BaseTypeBean;
import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.beanlib.UserManager;
import com.obberex.app.beanlib.net.os_transaction.DepositOrderDetailBean;
import com.obberex.app.beanlib.net.os_transaction.WithdrawalBankInfoBean;
import com.obberex.app.bric.R;
import com.obberex.app.bric.req.ReqWithdrawalAmount;
import com.obberex.app.bric.tools.TempHolder;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.plib.net.transaction.OSTransactionPresent;

public class DialogWithdrawalConfirm extends BaseNormalDialog {
    /**
     * None of these texts are written by this class; it only reads tvValue, and only to log the
     * amount shown when confirm is tapped.
     */
    public TextView tvIconClose, tvMobileNo, tvHolderName, tvIfscCode, tvBankAccountNumber, tvWithdrawalAmount, tvFee,tvValue,tvBankName,tvEmailAddress,tvFullName;
    public LinearLayout linearFee, linearWithdrawAmount,lltEmailAddress,lltFullName,lltBankName,lltIfscCode,lltBankHolderName,llBonus;
    public LinearLayout layoutTop, layoutButton;
    public View viewLine;
    public RelativeLayout relativeLoading;
    public LottieAnimationView lottieLoading;
    public TextView tvBonusDebit;

    public DialogWithdrawalConfirm(Context context) {
        super(context, R.style.style_dialog);
        // Back presses and outside taps are ignored, so the dialog is closed by the close icon or
        // by the dispatch callback once a request ends.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Source of every field in the request. It must be non-null before confirm is tapped, and it
     * is also handed to TempHolder, where it outlives this dialog.
     */
    public WithdrawalBankInfoBean bankInfo;

    /**
     * Stops the overlay and its animation, then logs close_loading under the next step of
     * requestTag. All three outcomes of WithdrawalDispatchCallback call it before anything else.
     */
    public final void hideLoading(String requestTag) {
        relativeLoading.setVisibility(View.GONE);
        lottieLoading.cancelAnimation();

        BuriedTool.getInstance().logEventWithAction("close_loading","confirm_dialog","loadComplete","", TagBeanM.getInstance().nextToStringJson(requestTag));
    }

    @Override
    public final void initView() {
        layoutTop = (LinearLayout) findViewById(R.id.layout_top);
        tvMobileNo = (TextView) findViewById(R.id.tv_mobile_no);
        tvHolderName = (TextView) findViewById(R.id.tv_holder_name);
        tvIfscCode = (TextView) findViewById(R.id.tv_ifsc_code);
        tvBankAccountNumber = (TextView) findViewById(R.id.tv_bank_account_number);
        tvWithdrawalAmount = (TextView) findViewById(R.id.tv_withdrawal_amount);

        tvFee = (TextView) findViewById(R.id.tv_fee);
        tvValue = (TextView) findViewById(R.id.tv_value);

        linearFee = (LinearLayout) findViewById(R.id.linear_fee);
        linearWithdrawAmount = (LinearLayout) findViewById(R.id.linear_withdraw_amount);

        viewLine = findViewById(R.id.view_line);

        lltEmailAddress = (LinearLayout) findViewById(R.id.llt_email_address);
        lltFullName = (LinearLayout) findViewById(R.id.llt_full_name);
        lltBankName = (LinearLayout) findViewById(R.id.llt_bank_name);
        lltIfscCode = (LinearLayout) findViewById(R.id.llt_ifsc_code);
        lltBankHolderName = (LinearLayout) findViewById(R.id.llt_bank_holder_name);

        tvEmailAddress = (TextView) findViewById(R.id.tv_email_address);
        tvFullName = (TextView) findViewById(R.id.tv_full_name);
        tvBankName = (TextView) findViewById(R.id.tv_bank_name);

        tvIconClose = (TextView) findViewById(R.id.tv_icon_close);

        layoutButton = (LinearLayout) findViewById(R.id.layout_button);

        relativeLoading = (RelativeLayout) findViewById(R.id.relative_loading);
        lottieLoading = (LottieAnimationView) findViewById(R.id.view_lottie_loading);

        llBonus = (LinearLayout) findViewById(R.id.llt_bonus);
        tvBonusDebit = (TextView) findViewById(R.id.tv_bonus_debit);

        tvIconClose.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                BuriedTool.getInstance().logSimpleEvent("confirm_dialog_close","withdrawal_bank","click");

                // cancel rather than dismiss, so any cancel listener set on the dialog also runs.
                DialogWithdrawalConfirm.this.cancel();
            }
        });
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_withdrawal_layout;
    }

    @Override
    public void onClick(View v) {
        // Taps that ButtonClickUtil reports as too close to the previous tap are dropped before
        // anything else runs.
        if (ButtonClickUtil.isFastDoubleClick()) {
            return;
        }


        super.onClick(v);
        if (v.getId() == R.id.layout_button) {
            // Stays unclickable until a dispatch outcome turns it back on, so a second request
            // cannot start while one is pending.
            layoutButton.setClickable(false);
            // One tag per request; the click log, the show and close loading logs and the final
            // error log all use it.
            String requestTag = TagBeanM.getInstance().createBean("withdraw_confirm_info_request");
            BuriedTool.getInstance().logEventWithAction("confirm","confirm_dialog","click",
                    "amount:"+tvValue.getText().toString(), TagBeanM.getInstance().tagBeanToString(requestTag));

            OSTransactionPresent present = new OSTransactionPresent();
            ReqWithdrawalAmount reqWithdrawalAmount = new ReqWithdrawalAmount();
            String withdrawType = bankInfo.getCollectionAccountType();
            // A zero id is not copied, which leaves the request's collection account id at
            // whatever default ReqWithdrawalAmount has.
            if (bankInfo.getCollectionAccountId()!=0){
                reqWithdrawalAmount.setCollectionAccountId(bankInfo.getCollectionAccountId());
            }
            // The amount sent is bankInfo's withdrawable value, not the text shown in tvValue.
            String amount = bankInfo.getWithDrawableValue();
            String phone = bankInfo.getMobilePhone();
            String holderName = bankInfo.getBankHolderName();
            String bankAccountNumber = bankInfo.getBankNumber();
            String ifscCode = bankInfo.getIfscCode();
            String email = bankInfo.getEmail();
            String code = bankInfo.getBankCode();
            reqWithdrawalAmount.setAmount(amount);
            reqWithdrawalAmount.setBankAccountNumber(bankAccountNumber);
            reqWithdrawalAmount.setCollectionAccountType(withdrawType);
            reqWithdrawalAmount.setHolderName(holderName);
            reqWithdrawalAmount.setIfscCode(ifscCode);
            reqWithdrawalAmount.setMobile(phone);
            reqWithdrawalAmount.setEmail(email);
            reqWithdrawalAmount.setBankCode(code);
            TempHolder.getInstance().withdrawalBankInfo = bankInfo;
            // The overlay is shown only after the request object is fully built.
            relativeLoading.setVisibility(View.VISIBLE);
            lottieLoading.playAnimation();
            BuriedTool.getInstance().logEventWithAction("show_loading","confirm_dialog","loadComplete","", TagBeanM.getInstance().nextToStringJson(requestTag));

            BuriedTool.getInstance().logEvent("confirm","withdrawal_bank","request","amount:"+amount);

            // The boolean flag is whether the logged-in user's country equals CountryTool.INDIA's
            // country. The callback object keeps this dialog and the tag for the response.
            present.dispatchOrder(reqWithdrawalAmount, UserManager.getInstance().getUserEntity().getCountry().equals(CountryTool.INDIA.getCountry()), new WithdrawalDispatchCallback(this, requestTag));
        }
    }

    /**
     * Optional; every outcome checks it for null, so results are dropped when it is unset.
     */
    public IDialogWithdrawalCallback callback;

    /**
     * Static nested class that holds the dialog in a field instead of through an implicit outer
     * reference. Each outcome starts by hiding the loading overlay.
     */
    static class WithdrawalDispatchCallback implements DataResultCallback {

        public final DialogWithdrawalConfirm dialog;
        public final  String requestTag;

        @Override
        public <T> void onDataResultSuccess(T dataResult) {
            BuriedTool.getInstance().logEvent("confirm","withdrawal_bank","response","success");

            dialog.hideLoading(requestTag);

            // A successful result of any other type only hides loading: the dialog stays open, the
            // button stays unclickable and callback is not told.
            if (dataResult instanceof DepositOrderDetailBean) {
                DepositOrderDetailBean detailBean = (DepositOrderDetailBean) dataResult;
                if (dialog.callback != null) {
                    dialog.callback.onResult(requestTag, detailBean);
                }

                dialog.layoutButton.setClickable(true);
                dialog.cancel();
            }
        }

        @Override
        public <T> void onDataResultFailure(T dataResult) {
            // The dialog is closed first, then the result is turned into a BaseTypeBean for
            // callback.
            dialog.hideLoading(requestTag);
            dialog.layoutButton.setClickable(true);
            dialog.cancel();
            String error = dialog.getAppResource().getString(R.string.tv_withdraw_request_failed);
            BaseTypeBean beanError = null;
            // A BaseTypeBean result keeps the server's message; anything else, including null,
            // becomes a new bean carrying the generic tv_withdraw_request_failed text.
            if (dataResult instanceof BaseTypeBean) {
                beanError = (BaseTypeBean) dataResult;
            }
            if (beanError == null) {
                beanError = new BaseTypeBean();
                beanError.setMessage(error);
            }

            // Logs the message that callback will receive and closes the tag's chain as an error.
            BuriedTool.getInstance().logEventWithAction("confirm_toast","withdrawal_bank","response","fail:"+beanError.getMessage(),TagBeanM.getInstance().endErrorToStringJson(requestTag)) ;

            if (dialog.callback != null) {
                dialog.callback.onWithdrawalError(beanError);
            }
        }

        @Override
        public <T> void onDataResultThrowable(T dataResult, ErrorType errorType, String errorDes) {
            dialog.hideLoading(requestTag);
            dialog.layoutButton.setClickable(true);
            dialog.cancel();
            String error = dialog.getAppResource().getString(R.string.tv_withdraw_request_failed);
            BaseTypeBean beanError = new BaseTypeBean();
            beanError.setMessage(error);

            BuriedTool.getInstance().logEventWithAction("confirm_toast","withdrawal_bank","response","fail:"+beanError.getMessage(),TagBeanM.getInstance().endErrorToStringJson(requestTag)) ;

            if (dialog.callback != null) {
                dialog.callback.onWithdrawalError(beanError);
            }
        }

        /**
         * Holds the dialog so the outcomes can reach its views, its callback and hideLoading.
         */
        public WithdrawalDispatchCallback(DialogWithdrawalConfirm dialogWithdrawalConfirm, String requestTag) {
            dialog=dialogWithdrawalConfirm;
            this.requestTag=requestTag;
        }
    }
}

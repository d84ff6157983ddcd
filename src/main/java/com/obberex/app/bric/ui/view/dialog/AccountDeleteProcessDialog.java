/*
 * Shows a non-cancellable dialog about an account deletion in progress, with a cancel button and a
 * loading overlay. showDialog hides the overlay and builds the body from four string resources,
 * putting the deletion date into the first, colouring the second and bolding the last. Cancel
 * clicks and back presses are reported through clickListener; when it is null, only the default
 * back handling runs. dismiss also hides the overlay and stops its animation if it is running.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.tool.TimeUtil;
import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.bric.R;

public class AccountDeleteProcessDialog extends BaseLevelDialog {
    public RelativeLayout loadingLayout;
    public LottieAnimationView loadingView;

    public TextView cancelView;
    public TextView bodyTitle;
    /**
     * Timestamp formatted by TimeUtil.getDDMMYY. Zero leaves the date blank. Must be set before
     * showDialog to appear.
     */
    public long deleteTime;

    @Override
    public void initView() {
        cancelView = findViewById(R.id.tv_cancel);
        bodyTitle = findViewById(R.id.view_body_title);

        loadingLayout = findViewById(R.id.relative_loading);
        loadingView = findViewById(R.id.view_lottie_loading);
        cancelView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                if (null != clickListener) {
                    clickListener.onCancel();
                }
            }
        });
    }

    @Override
    public String getDialogLevelName() {
        return "AccountDeleteDialog";
    }

    /**
     * Back presses and outside touches do not close the dialog, but onBackPressed still notifies
     * the listener.
     */
    public AccountDeleteProcessDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_account_delete_process_layout;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (null != clickListener) {
            clickListener.onDismissByBack();
        }
    }

    @Override
    public void showDialog() {
        super.showDialog();
        hideLoading();
        // With deleteTime 0, dateStr stays empty and the format still runs, so the first sentence
        // appears with an empty date.
        String dateStr = "";
        if (deleteTime != 0) {
            dateStr = TimeUtil.getDDMMYY(deleteTime);
        }
        StringBuilder sb1 = new StringBuilder();
        String datedText = String.format(getContext().getString(R.string.tv_account_process_sub1), dateStr);
        String highlightText = getContext().getResources().getString(R.string.tv_account_precess_sub2);
        String boldText = getContext().getResources().getString(R.string.tv_account_precess_sub3);
        String plainText = getContext().getResources().getString(R.string.tv_account_precess_sub4);
        // The append order is 1, 2, 4, 3. The span offsets below depend on it, so highlightText gets the
        // colour and boldText, which comes last, gets the bold style. Reordering the appends means
        // recomputing both spans.
        sb1.append(datedText).append(highlightText).append(plainText).append(boldText);
        SpannableString s = new SpannableString(sb1.toString());
        // The colour span covers exactly highlightText. For example, datedText of 20 characters
        // and highlightText of 8 give the range 20 to 28.
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#009AFA")), datedText.length(), datedText.length() + highlightText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        s.setSpan(new StyleSpan(Typeface.BOLD), sb1.length() - boldText.length(), sb1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bodyTitle.setText(s);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        hideLoading();
    }

    /**
     * Uses views found in initView, so it must not run before initView. Called from both
     * showDialog and dismiss.
     */
    public void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        if (loadingView.isAnimating()) {
            loadingView.cancelAnimation();
        }
    }

    /**
     * Implemented by the caller. onCancel fires on the cancel button and onDismissByBack on the
     * back key.
     */
    public interface OnDialogClick {
        void onCancel();

        void onDismissByBack();
    }

    public OnDialogClick clickListener;
}

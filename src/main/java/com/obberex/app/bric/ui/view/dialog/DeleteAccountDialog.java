/*
 * Asks the user to finish deleting the account. Remind-later dismisses the dialog, complete-now
 * calls the OnDialogBtnClick callback, and showLoading and hideLoading toggle a Lottie overlay
 * around that work. Each show rebuilds the body text with its middle part in bold and starts with
 * the overlay hidden, and dismiss hides the overlay as well.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.util.ViewTouchEfficacyController;

public class DeleteAccountDialog extends BaseNormalDialog {

    public TextView remindLaterText, completeNowText, bodyTitle;
    public RelativeLayout loadingLayout;
    public LottieAnimationView loadingAnimation;
    public OnDialogBtnClick callback;
    public DeleteAccountDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_delete_account_layout;
    }

    @Override
    public void initView() {
        remindLaterText =findViewById(R.id.tv_remind_later);
        completeNowText =findViewById(R.id.tv_complete_now);
        bodyTitle=findViewById(R.id.view_body_title);
        loadingLayout =findViewById(R.id.relative_loading);
        loadingAnimation =findViewById(R.id.view_lottie_loading);

        remindLaterText.setOnClickListener(this);
        completeNowText.setOnClickListener(this);
        // Making the loading layout clickable lets it take taps aimed at it; onClick has no branch
        // for its id, so those taps do nothing.
        loadingLayout.setOnClickListener(this);
        ViewTouchEfficacyController.getInstance().applyAlphaEffect(remindLaterText);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.tv_remind_later){
            dismiss();
        }
        else if(v.getId()==R.id.tv_complete_now){
           // The dialog stays open after this call, and it does nothing when no callback is set.
           if(callback!=null){
               callback.onComplete();
           }
        }
    }

    @Override
    public void showDialog() {
        super.showDialog();
        hideLoading();
        String sub1=getContext().getResources().getString(R.string.tv_delete_account_sub1);
        String sub2=getContext().getResources().getString(R.string.tv_delete_account_sub2);
        String sub3=getContext().getResources().getString(R.string.tv_delete_account_sub3);
        String bodyTitleStr= sub1+sub2+sub3;
        SpannableString spannableString = new SpannableString(bodyTitleStr);
        // the middle part is shown in bold
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // Example: with parts of 10, 5 and 8 characters, characters 10 up to 15 are bold, and the
        // exclusive flags keep text inserted at either edge unbolded.
        spannableString.setSpan(styleSpan,sub1.length(),sub1.length()+sub2.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bodyTitle.setText(spannableString);
    }

    public void showLoading(){
        if(loadingLayout!=null){
            loadingLayout.setVisibility(View.VISIBLE);
        }

        // Checking isAnimating first means repeated calls neither restart a running animation nor
        // cancel an idle one.
        if(loadingAnimation!=null&&!loadingAnimation.isAnimating()){
            loadingAnimation.playAnimation();
        }

    }

    public void hideLoading(){
        if(loadingLayout!=null){
            loadingLayout.setVisibility(View.GONE);
        }

        if(loadingAnimation!=null&&loadingAnimation.isAnimating()){
            loadingAnimation.cancelAnimation();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        hideLoading();
    }

    public interface OnDialogBtnClick{
        public void onComplete();
    }
}

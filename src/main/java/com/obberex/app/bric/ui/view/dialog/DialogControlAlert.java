/*
 * Shows a two-button alert that back or outside taps cannot dismiss. initView binds the views and
 * makes the close button and close icon cancel the dialog. updateContent then fills in the texts
 * and replaces those handlers with the caller's listeners. The close button also gets a touch
 * alpha effect.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.util.ViewTouchEfficacyController;

public class DialogControlAlert extends BaseNormalDialog {


    public TextView title;
    public TextView content;
    public TextView desContent;
    public LinearLayout desLayout;
    public TextView closeIcon;
    public TextView closeButton;
    public TextView okButton;

    public DialogControlAlert(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }




    @Override
    public final void initView() {
        title = (TextView) findViewById(R.id.tv_title);
        content = (TextView) findViewById(R.id.tv_content);
        desContent = (TextView) findViewById(R.id.tv_des_content);
        closeIcon = (TextView) findViewById(R.id.tv_icon_close);
        closeButton=(TextView)findViewById(R.id.tv_close);
        okButton=(TextView)findViewById(R.id.tv_ok);
        desLayout = (LinearLayout) findViewById(R.id.layout_des);

        closeButton.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
            }
        });

        closeIcon.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
            }
        });

        ViewTouchEfficacyController
                .getInstance()
                .applyAlphaEffect(closeButton);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_layout_alert_two_button;
    }

    /**
     * Writes only non-empty texts, so a null or empty argument keeps the current text. The
     * description row is shown when text is given but never hidden again, so a reused dialog keeps
     * an earlier description.
     */
    public final void updateContent(String titleContent, String contentItem, String desContent,
                             String closeBtnLabel, String okBtnLabel, ViewOnClickBaseListener okBtnClickListener,
                             ViewOnClickBaseListener closeBtnClickListener
                             ) {

        if (!TextUtils.isEmpty(titleContent) && (title != null)) {
            title.setText(titleContent);
        }

        if (!TextUtils.isEmpty(contentItem) && (this.content != null)) {
            this.content.setText(contentItem);
        }

        if (!TextUtils.isEmpty(desContent)) {
            if (desLayout != null) {
                desLayout.setVisibility(View.VISIBLE);
            }
            if (this.desContent != null) {
                this.desContent.setText(desContent);
            }
        }
        if (!TextUtils.isEmpty(closeBtnLabel)&&(closeButton!=null)){
            closeButton.setText(closeBtnLabel);
        }
        // okBtnClickListener is attached only along with a non-empty label, so an empty label
        // leaves the OK button with its previous listener, if any.
        if (!TextUtils.isEmpty(okBtnLabel)&&(okButton!=null)){
            okButton.setText(okBtnLabel);
            okButton.setOnClickListener(okBtnClickListener);
        }
        // Both close views take closeBtnClickListener unconditionally, replacing the cancel
        // handlers from initView. A listener that wants the dialog closed must cancel it, and null
        // leaves both with no handler.
        closeIcon.setOnClickListener(closeBtnClickListener);
        closeButton.setOnClickListener(closeBtnClickListener);

    }
}

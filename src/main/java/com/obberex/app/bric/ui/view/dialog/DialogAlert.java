/*
 * Shows a non-cancelable alert whose title, body, optional extra description and close label are
 * supplied through setContent. Only the button row and the close icon dismiss it.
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

public class DialogAlert extends BaseNormalDialog {
    public TextView titleText, contentText, desContentText, closeIconText, closeText;
    public LinearLayout desLayout, buttonLayout;

    @Override
    public int getLayout() {
        return R.layout.dialog_layout_alert;
    }

    public DialogAlert(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Has an effect only after initView has bound the views, since each view is null-checked.
     * Empty or null arguments keep the layout's default text. The description block is made
     * visible only for a non-empty desContent and is not hidden here again by a later empty value.
     */
    public void setContent(String title, String content, String desContent, String closeText) {
        if (!TextUtils.isEmpty(title) && titleText != null) {
            titleText.setText(title);
        }

        if (!TextUtils.isEmpty(content) && contentText != null) {
            contentText.setText(content);
        }

        if (!TextUtils.isEmpty(desContent)) {
            if (desLayout != null) {
                desLayout.setVisibility(View.VISIBLE);
            }
            if (desContentText != null) {
                desContentText.setText(desContent);
            }

        }

        if (!TextUtils.isEmpty(closeText) && this.closeText != null) {
            this.closeText.setText(closeText);
        }
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.tv_content);
        desContentText = findViewById(R.id.tv_des_content);
        closeIconText = findViewById(R.id.tv_icon_close);
        closeText = findViewById(R.id.tv_close);
        desLayout = findViewById(R.id.layout_des);

        buttonLayout = findViewById(R.id.layout_button);

        // The listener sits on the whole button row rather than on the close text, so a tap
        // anywhere in that row cancels the dialog.
        buttonLayout.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                DialogAlert.this.cancel();
            }
        });

        closeIconText.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                DialogAlert.this.cancel();
            }
        });
    }
}

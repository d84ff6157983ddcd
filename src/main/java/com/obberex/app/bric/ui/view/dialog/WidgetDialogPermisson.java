/*
 * Permission prompt with a message, a description, an OK button and a cancel button. initView
 * binds the views and makes cancel close the dialog, and the OK action is attached through
 * setOkClickListener. content and contentDes are copied into their views by showDialog, so they
 * must be set before it is called.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.util.ViewTouchEfficacyController;

public class WidgetDialogPermisson extends BaseNormalDialog {

    /**
     * contentView, contentDesView, okButton and cancelButton stay null until initView runs.
     */
    public TextView contentView;

    public TextView contentDesView;

    public TextView okButton;

    public TextView cancelButton;

    public String content;

    public String contentDes;

    public WidgetDialogPermisson(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_permission_layout;
    }

    /**
     * okButton is null until initView has run, so this must be called afterwards.
     */
    public final void setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        ViewTouchEfficacyController.getInstance().removeTouchEffect(okButton);
        ViewTouchEfficacyController.getInstance().applyAlphaEffect(okButton);
    }

    @Override
    public final void initView() {
        contentView = findViewById(R.id.tv_content);
        contentDesView = findViewById(R.id.tv_content_des);
        okButton = findViewById(R.id.tv_ok);
        cancelButton = findViewById(R.id.tv_cancel);
        cancelButton.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                cancel();
            }
        });
        // Only the alpha effect is applied to cancel here. The OK button gets its effect in
        // setOkClickListener.
        ViewTouchEfficacyController.getInstance().applyAlphaEffect(cancelButton);
    }

    @Override
    public final void showDialog() {
        // The base show runs first, and the texts are filled in afterwards.
        super.showDialog();
        // A null or empty value leaves the text from the layout unchanged. For example, a content
        // of "" keeps whatever tv_content already shows.
        if (!TextUtils.isEmpty(content)){
            contentView.setText(content);
        }
        if (!TextUtils.isEmpty(contentDes)){
            contentDesView.setText(contentDes);
        }
    }
}

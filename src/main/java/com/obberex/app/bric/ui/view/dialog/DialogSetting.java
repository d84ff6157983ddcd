/*
 * A two-button settings prompt whose cancel and apply buttons each get a SettingClickListener
 * holding this dialog and a code, 0 for cancel and 1 for apply.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogSetting extends BaseNormalDialog {
    public static final int DEFAULT_VALUE = 0;
    public TextView contentText,applyButton,cancelButton;
    public IDialogCallback callback;

    public DialogSetting(@NonNull Context context, IDialogCallback callback) {
        super(context, R.style.style_dialog);
        setCancelable(true);
        // Stored for use outside this file; nothing shown here calls it.
        this.callback = callback;
    }

    @Override
    public final void initView() {
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        applyButton = (TextView) findViewById(R.id.tv_apply);
        contentText = (TextView) findViewById(R.id.tv_content);
        cancelButton.setOnClickListener(new SettingClickListener(this, 0));
        applyButton.setOnClickListener(new SettingClickListener(this, 1));
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_setting_layout;
    }
}

/*
 * Shows a network-limit notice that cannot be closed by back press or an outside tap. bodyButton
 * has no listener from this dialog, so the caller must supply the action. getDialogLevelName
 * always returns the fixed string "DialogNetLimit" to BaseLevelDialog.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.bric.R;

public class DialogNetLimit extends BaseLevelDialog {

    public TextView bodyButton;

    public DialogNetLimit(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_net_limit;
    }

    @Override
    public final void initView() {
        bodyButton = findViewById(R.id.view_body_button);
        TextView title = findViewById(R.id.view_body_title);
    }

    @Override
    public final String getDialogLevelName() {
        return "DialogNetLimit";
    }
}

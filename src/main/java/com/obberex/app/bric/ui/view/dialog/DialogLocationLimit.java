/*
 * Shows a location-limit notice that cannot be closed by back press or an outside tap. The dialog
 * attaches no listener to bodyButton, so the caller must set one to give the user a way out.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogLocationLimit extends BaseNormalDialog {

    public TextView bodyButton;

    public DialogLocationLimit(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_country_limit;
    }

    @Override
    public final void initView() {
        bodyButton = findViewById(R.id.view_body_button);
    }

}

/*
 * Declares a non-cancellable dialog, named "DialogBlackIdLimit" to the level-dialog base, that
 * exposes its button and title text views for the caller to set up and wire.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseLevelDialog;
import com.obberex.app.bric.R;

public class DialogBlackIdLimit extends BaseLevelDialog {

    public TextView bodyButton, bodyTitle;

    public DialogBlackIdLimit(Context context) {
        super(context, R.style.style_dialog);
        // Neither the back key nor a touch outside closes it, so it stays open until code
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public String getDialogLevelName() {
        return "DialogBlackIdLimit";
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_black_id_limit;
    }

    @Override
    public void initView() {
        bodyButton = (TextView) findViewById(R.id.view_body_button);
        bodyTitle = (TextView) findViewById(R.id.view_body_title);
    }

}

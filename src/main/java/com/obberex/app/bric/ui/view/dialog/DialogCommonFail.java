/*
 * Shows a failure dialog with three text slots and a button that dismisses it; back and outside
 * taps are ignored. Callers fill the texts with setTexts after the views are bound.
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

public class DialogCommonFail extends BaseNormalDialog {


    public TextView content;

    public TextView desContent;

    public TextView closeText;



    public DialogCommonFail(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void initView() {
        content = (TextView) findViewById(R.id.tv_content);
        desContent = (TextView) findViewById(R.id.tv_des_content);
        closeText = (TextView) findViewById(R.id.tv_close);
        // The button layout is kept only as a local because its sole role here is to cancel the
        // dialog.
        LinearLayout buttonLayout = (LinearLayout) findViewById(R.id.layout_button);

        buttonLayout.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
            }
        });

    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_layout_fail;
    }

    /**
     * Maps urlContent to the content view, bottomContent to the description and source to the
     * close label. A null or empty argument skips its view, so the layout's text or an earlier
     * call's text stays: setTexts("a", "", null) changes only the content.
     */
    public final void setTexts(String urlContent, String bottomContent, String source) {
        if (!TextUtils.isEmpty(urlContent)){
            if (content != null){
                content.setText(urlContent);
            }
        }
        if (!TextUtils.isEmpty(bottomContent)){
            if (desContent!= null){
                desContent.setText(bottomContent);
            }
        }
        if (!TextUtils.isEmpty(source)){
            if (closeText != null){
                closeText.setText(source);
            }
        }
    }
}

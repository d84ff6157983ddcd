/*
 * Shows a cancellable bonus explanation dialog with four tap targets: the cancel icon, the close
 * text, and the top and bottom areas. Each of them logs an analytics event through BuriedTool and
 * then cancels the dialog.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;

public class DialogBonusExplain extends BaseNormalDialog {

    public DialogBonusExplain(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_bonus_explain;
    }

    @Override
    public void initView() {
        // Every handler passes a different first argument naming the tapped element, while
        // "about_dialog" and "click" are shared. The logged events therefore show which of the
        // four paths closed the dialog.
        findViewById(R.id.iv_cancel_dialog).setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                BuriedTool.getInstance().logSimpleEvent("cancel", "about_dialog", "click");
                cancel();
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                BuriedTool.getInstance().logSimpleEvent("close", "about_dialog", "click");
                cancel();
            }
        });
        // Taps on the top and bottom areas close the dialog in the same way as the two explicit
        // close controls, and each records its own event name.
        findViewById(R.id.view_top).setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                BuriedTool.getInstance().logSimpleEvent("top_view", "about_dialog", "click");
                cancel();
            }
        });
        findViewById(R.id.view_bottom).setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                BuriedTool.getInstance().logSimpleEvent("bottom_view", "about_dialog", "click");
                cancel();
            }
        });

    }
}

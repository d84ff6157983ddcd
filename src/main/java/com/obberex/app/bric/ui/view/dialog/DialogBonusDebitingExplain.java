/*
 * Builds a cancellable dialog explaining bonus debiting. Its title and content text views are
 * public for the caller to fill, and both of its close controls are routed to one shared click
 * listener class.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogBonusDebitingExplain extends BaseNormalDialog {

    public TextView closeView, contentView, titleView;
    public ImageView closeIcon;
    public static final int DEFAULT_VALUE = 0;

    public DialogBonusDebitingExplain(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.bonus_debiting_explain_dialog_layout;
    }

    @Override
    public void initView() {
        closeIcon = (ImageView) findViewById(R.id.iv_cancel_dialog);
        closeView = (TextView) findViewById(R.id.tv_close);
        contentView = (TextView) findViewById(R.id.tv_content);
        TextView attentionView = (TextView) findViewById(R.id.tv_attention);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        // Both controls share BonusDebitingExplainClickListener, which gets this dialog and an
        // index telling it which control was tapped: 0 for the close icon and 1 for the close
        // text.
        closeIcon.setOnClickListener(new BonusDebitingExplainClickListener(this, 0));
        closeView.setOnClickListener(new BonusDebitingExplainClickListener(this, 1));
    }
}

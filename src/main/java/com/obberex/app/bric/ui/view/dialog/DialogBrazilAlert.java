/*
 * Presents a deposit alert dialog with a close icon and an OK text, both of which cancel it. When
 * the layout is set up, it also looks up a title, a description and five numbered row layouts with
 * their text views.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obberex.app.baselib.inter.ViewOnClickBaseListener;
import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogBrazilAlert extends BaseNormalDialog {

    public TextView okView;

    /**
     * Protected, so instances come from a subclass or from code in this package. It passes only
     * null to the base constructor, with no style argument, unlike the public dialogs here that
     * pass R.style.style_dialog.
     */
    protected DialogBrazilAlert() {
        super(null);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_alert_deposit_brazil;
    }

    @Override
    public void initView() {
        okView = (TextView) findViewById(R.id.tv_ok);
        ((TextView) findViewById(R.id.view_close_windows_icon)).setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View v) {
                cancel();
            }
        });
        // okView is public and a View holds a single click listener, so a caller that sets its own
        // listener after initView replaces this cancel action.
        okView.setOnClickListener(new ViewOnClickBaseListener() {
            @Override
            public void onViewClick(View view) {
                cancel();
            }
        });

        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView titleDesView = (TextView) findViewById(R.id.tv_title_des);

        LinearLayout layoutOne = (LinearLayout) findViewById(R.id.layout_one);
        LinearLayout layoutTwo = (LinearLayout) findViewById(R.id.layout_two);
        LinearLayout layoutThree = (LinearLayout) findViewById(R.id.layout_three);
        LinearLayout layoutFour = (LinearLayout) findViewById(R.id.layout_four);
        LinearLayout layoutFive = (LinearLayout) findViewById(R.id.layout_five);

        TextView oneTextView = (TextView) findViewById(R.id.tv_one);
        TextView twoTextView = (TextView) findViewById(R.id.tv_two);
        TextView threeTextView = (TextView) findViewById(R.id.tv_three);
        TextView fourTextView = (TextView) findViewById(R.id.tv_four);
        TextView fiveTextView = (TextView) findViewById(R.id.tv_five);
    }
}

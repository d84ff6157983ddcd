/*
 * Shows a cancelable notice dialog; initView binds its views and wires their clicks. The
 * background, the close area and the acknowledge button all just cancel the dialog. The contact
 * text is the one control that reports out, through OnItemViewClickListener.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class DialogHasAccelerated extends BaseNormalDialog {


    public TextView contactOnlineText;
    public TextView knowButton;
    public View popBg;
    public interface OnItemViewClickListener{
        void onContactClick();
    }

    /**
     * A public field that may stay null; the contact click checks for null, so with no listener
     * set, tapping contact does nothing and the dialog stays open.
     */
    public OnItemViewClickListener itemClickListener;

    public DialogHasAccelerated(Context context) {
        super(context,R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_has_accelerated_layout;
    }

    @Override
    public final void initView() {
        contactOnlineText = findViewById(R.id.tv_contact_online);
        knowButton = findViewById(R.id.tv_i_know);
        popBg = findViewById(R.id.view_pop_bg);
        ImageView speedImage = findViewById(R.id.img_speed);
        // Each of these three cancel handlers closes the dialog without calling itemClickListener.
        popBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHasAccelerated.this.cancel();
            }
        });
        findViewById(R.id.rlt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHasAccelerated.this.cancel();
            }
        });
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHasAccelerated.this.cancel();
            }
        });
        contactOnlineText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener!=null){
                    itemClickListener.onContactClick();
                }
            }
        });

    }
}

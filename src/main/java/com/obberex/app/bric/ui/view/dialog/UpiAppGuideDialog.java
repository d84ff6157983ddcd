/*
 * Guide dialog that shows a sequence of image resources one at a time in an ImageSwitcher, with a
 * next button and a close area. position is the page index that UpiAppGuideClickListener,
 * UpiAppGuideTouchListener and UpiAppGuideViewFactory all read and write. images must be assigned
 * before any of them runs, because each one indexes into it. updateButtonText keeps the button
 * label in step with position.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageSwitcher;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class UpiAppGuideDialog extends BaseNormalDialog {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Drawable resource ids shown in order. The array is null until assigned.
     */
    public int[] images;
    /**
     * Index into images of the page on screen. A next click on the last page can raise it to
     * images.length.
     */
    public int position = 0;
    public Button next;
    public ImageSwitcher imageSwitcher;
    public RelativeLayout rltClose;
    /**
     * X coordinate of the last ACTION_DOWN, written by UpiAppGuideTouchListener and used to
     * measure the swipe distance on ACTION_UP.
     */
    public float touchStartX;

    public UpiAppGuideDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_upi_app_guide_layout;
    }

    @Override
    public final void initView() {
        TextView tvIndex = findViewById(R.id.current_position_tv);
        next = findViewById(R.id.btn_next);
        rltClose = findViewById(R.id.rlt_close);
        imageSwitcher = findViewById(R.id.image_switch);

        next.setOnClickListener(new UpiAppGuideClickListener(this, 0));
        rltClose.setOnClickListener(new UpiAppGuideClickListener(this,1));
        // mView comes from the base class and gets a listener only when it is non-null. A tap on
        // it cancels the dialog through mode 2.
        if (mView != null) {
            mView.setOnClickListener(new UpiAppGuideClickListener(this, 2));
        }


    }


    // The last page shows "got it" instead of "next"
    public final void updateButtonText() {
        // With no context, the method returns before reading resources and the button keeps its
        // current label.
        if (context == null) {
            return;
        }
        // The check uses >= so that a position past the end still shows the last-page label, for
        // example position 3 with 3 images.
        if (position >= images.length-1){
            next.setText(context.getResources().getString(R.string.tv_got_it));
        }else {
            next.setText(context.getResources().getString(R.string.tv_next));
        }
    }

}

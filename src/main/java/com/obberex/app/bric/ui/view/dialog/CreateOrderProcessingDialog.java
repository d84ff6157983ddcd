/*
 * Shows a cancelable processing dialog with an animated image and a title. rotateAnimation is
 * assigned from outside, and cancel stops both the image's view animation and that animation
 * before closing.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.util.RotateYAnimation;

public class CreateOrderProcessingDialog extends BaseNormalDialog {

    public ImageView animImage;
    public TextView titleText;
    public RotateYAnimation rotateAnimation;

    public CreateOrderProcessingDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.create_order_dialog_layout;
    }

    @Override
    public void initView() {
        animImage = findViewById(R.id.img_anim);
        titleText = findViewById(R.id.tv_title);
    }

    @Override
    public void cancel() {
        animImage.clearAnimation();
        // rotateAnimation gets no value here, so it has to be assigned before the dialog is
        // cancelled.
        rotateAnimation.cancel();
        super.cancel();
    }
}

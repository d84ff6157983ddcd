/*
 * Cancellable dialog that shows a large QR image, with a close icon that cancels it. qrCodeImage
 * is public and not filled here, so the image must be set from outside after initView.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class BigQrCodeDialog extends BaseNormalDialog {
    public ImageView qrCodeImage;

    public BigQrCodeDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public void initView() {
        // Kept as a field so the caller can load the image into it.
        qrCodeImage = findViewById(R.id.img_qr_code);

        ImageView imgClose = findViewById(R.id.img_close);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.big_qrcode_dialog_layout;
    }
}

/*
 * Dialog that shows a title, an amount and a QR code image. Taps on the QR image or on the open-QR
 * text both go to one OnViewClickListener, and the close icon cancels the dialog. The view fields
 * are assigned in initView. Each tap reads listener at the moment of the click, so it can be set
 * at any time.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;

public class UpiQrCodeDialog extends BaseNormalDialog {

    public TextView titleView;
    public TextView amountView;
    public ImageView qrCodeView;
    public ImageView closeView;
    /**
     * When this is null, taps on the QR image and the open-QR text do nothing.
     */
    public OnViewClickListener listener;

    public UpiQrCodeDialog(Context context) {
        super(context, R.style.style_dialog);
        setCancelable(true);
    }

    @Override
    public final int getLayout() {
        return R.layout.upi_qrcode_dialog_layout;
    }

    @Override
    public final void initView() {
        titleView = findViewById(R.id.tv_title);
        amountView = findViewById(R.id.tv_amount);
        qrCodeView = findViewById(R.id.img_qr_code);
        closeView = findViewById(R.id.img_close);
        qrCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQrCodeClick();
                }
            }
        });
        // This text view is not kept in a field and triggers the same callback as the QR image.
        findViewById(R.id.tv_open_qr_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQrCodeClick();
                }
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }


    /**
     * Callback for the two QR tap targets. It takes no argument, so it cannot tell which target
     * was tapped.
     */
    public interface OnViewClickListener {

        void onQrCodeClick();

    }
}

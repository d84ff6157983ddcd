/*
 * Shows a dialog with one image view and a close icon that logs a close event through BuriedTool
 * before cancelling.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.tools.event.BuriedTool;

public class DialogImage extends BaseNormalDialog {

    /**
     * Bound in initView. This class sets no image on it, so the picture shown depends on whoever
     * holds the dialog.
     */
    public ImageView imageContent;
    public DialogImage(@NonNull Context context) {
        super(context, R.style.style_dialog);
        // Being cancelable lets the back key close the dialog as well, without going through the
        // close-icon logging.
        setCancelable(true);
    }

    @Override
    public int getLayout() {
        return R.layout.dialog_image_layout;
    }

    @Override
    public void initView() {
        imageContent = findViewById(R.id.img_content);
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BuriedTool.getInstance().logSimpleEvent("close","big_image_dialog","click");
                cancel();
            }
        });
    }

}

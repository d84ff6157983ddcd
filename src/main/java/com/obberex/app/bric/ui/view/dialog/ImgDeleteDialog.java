/*
 * Shows a small prompt with a close icon, a remind-later button and a complete-now button. The
 * close icon and remind-later both only dismiss the dialog. Complete-now calls sureClickListener
 * and does not dismiss, so closing the dialog after that is left to the listener or its owner.
 */
package com.obberex.app.bric.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obberex.app.baselib.view.dialog.BaseNormalDialog;
import com.obberex.app.bric.R;
import com.obberex.app.bric.util.ViewTouchEfficacyController;

public class ImgDeleteDialog extends BaseNormalDialog {
    public ImageView ivDelete;
    public TextView tvRemindLater,tvCompleteNow;

    public ImgDeleteDialog(Context context) {
        super(context, R.style.style_dialog);
    }

    @Override
    public final int getLayout() {
        return R.layout.dialog_delete_img_layout;
    }

    @Override
    public final void initView() {
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
        tvRemindLater = (TextView) findViewById(R.id.tv_remind_later);
        tvCompleteNow = (TextView) findViewById(R.id.tv_complete_now);

        // All three route into onClick, which tells them apart by view id.
        ivDelete.setOnClickListener(this);
        tvRemindLater.setOnClickListener(this);
        tvCompleteNow.setOnClickListener(this);

        // Only remind-later gets the alpha touch effect.
        ViewTouchEfficacyController.getInstance().applyAlphaEffect(tvRemindLater);
    }

    @Override
    public final void onClick(View v) {
        super.onClick(v);

        int viewId = v.getId();
        if (viewId==R.id.iv_delete){
            this.dismiss();
        }else if(viewId==R.id.tv_remind_later){
            this.dismiss();
        }else if(viewId==R.id.tv_complete_now){
            if (sureClickListener!=null) {
                sureClickListener.onSure();
            }
        }
    }

    /**
     * Optional; when it is null, tapping complete-now does nothing.
     */
    public OnDialogSureClick sureClickListener;

    public interface OnDialogSureClick{
        void onSure();
    }
}

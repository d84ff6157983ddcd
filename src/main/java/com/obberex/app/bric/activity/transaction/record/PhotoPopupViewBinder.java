/*
 * Wires the two buttons of the photo chooser popup once its view is ready: choose-photo gets
 * ChoosePhotoClickListener and cancel gets PhotoPopupCancelListener, each given this binder so it
 * can reach the activity.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.view.View;

import com.obberex.app.bric.R;
import com.obberex.app.bric.util.WidgetCommonPopupWindow;

class PhotoPopupViewBinder implements WidgetCommonPopupWindow.ViewInterface {

    public final DepositOrderDropDetailActivity activity;

    public PhotoPopupViewBinder(DepositOrderDropDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewReady(View view) {
        View tv_choose_photo = view.findViewById(R.id.tv_choose_photo);
        View tv_avatar_cancel = view.findViewById(R.id.tv_avatar_cancel);
        tv_choose_photo.setOnClickListener(new ChoosePhotoClickListener(this));
        tv_avatar_cancel.setOnClickListener(new PhotoPopupCancelListener(this));
    }
}

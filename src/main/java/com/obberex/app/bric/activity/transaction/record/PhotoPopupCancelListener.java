/*
 * Handles the photo chooser's cancel button: it logs the click and dismisses the activity's
 * current popupWindow, which it reaches through the binder that created this listener.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.view.View;

import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.util.WidgetCommonPopupWindow;

class PhotoPopupCancelListener implements View.OnClickListener {

    public final PhotoPopupViewBinder owner;

    public PhotoPopupCancelListener(PhotoPopupViewBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        //点击取消
        BuriedTool.getInstance().logSimpleEvent("cancels", "photo_dialog", "click");
        WidgetCommonPopupWindow popupWindow = owner.activity.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }

    }
}

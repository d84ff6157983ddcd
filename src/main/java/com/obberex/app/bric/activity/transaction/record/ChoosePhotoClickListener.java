/*
 * Click handler for the photo popup: logs a photo click event, then hands off to choosePhoto on
 * the activity reached through the owning PhotoPopupViewBinder.
 */
package com.obberex.app.bric.activity.transaction.record;

import android.view.View;

import com.obberex.app.bric.tools.event.BuriedTool;

class ChoosePhotoClickListener implements View.OnClickListener {

    public final PhotoPopupViewBinder owner;

    public ChoosePhotoClickListener(PhotoPopupViewBinder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        //点击拍照或从相册中选择
        BuriedTool.getInstance().logSimpleEvent("photo", "photo_dialog", "click");
        // Opening the picker is left to the base activity's choosePhoto.
        owner.activity.choosePhoto();
    }
}

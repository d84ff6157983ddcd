/*
 * A Runnable that ends the loading view, shows the image-too-large notice, and logs the rejected
 * size in an analytics event.
 */
package com.obberex.app.bric.activity.transaction.record;

import com.obberex.app.bric.R;
import com.obberex.app.bric.base.OSTradeApp;
import com.obberex.app.bric.tools.event.BuriedTool;

/**
 * Posted when compression fails. size is only logged, and the user sees the too-large message.
 */
class ImageTooLargeTask implements Runnable {

    public final DepositOrderDropDetailActivity activity;
    public final long size;

    public ImageTooLargeTask(DepositOrderDropDetailActivity activity, long size) {
        this.activity = activity;
        this.size = size;
    }

    @Override
    public final void run() {
        activity.hideLoading();
        String errorMsg = activity.getString(R.string.tv_image_too_large);
        OSTradeApp.instance.showNotificationInGroup(errorMsg, false, null);
        // The size is appended to the event text, so a size of 2048 logs "too large:2048".
        BuriedTool.getInstance().logEvent("choose_pic", "change_withdraw_account", "response", "too large:" + this.size);
    }
}

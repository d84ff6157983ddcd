/*
 * Runnable that shows the location-limit dialog on WelActivity and logs a showLimitDialog event
 * carrying tag JSON built from tagInfo. Any exception while building, wiring or showing the dialog
 * is logged with its message and then ends the app.
 */
package com.obberex.app.bric.activity.start;

import strings.MessageBuilder;

import com.obberex.app.beanlib.TagBeanM;
import com.obberex.app.bric.tools.event.BuriedTool;
import com.obberex.app.bric.ui.view.dialog.DialogLocationLimit;

    /**
     * Shows the location-limit dialog. Its confirm button is wired to LocationLimitConfirmListener, which exits
     * the app.
     */
    class LocationLimitDialogTask implements Runnable {
        public final WelActivity activity;
        public final String tagInfo;

        public LocationLimitDialogTask(WelActivity activity, String tagInfo) {
            super();
            this.activity = activity;
            this.tagInfo = tagInfo;
        }

        @Override
        public final void run() {
            try {
                // A finishing activity cannot host a dialog, so nothing is shown or logged.
                if (activity.isFinishing()) {
                    return;
                }
                DialogLocationLimit dialog = new DialogLocationLimit(activity);
                // The listener is attached before showDialog, so the button already exits the app
                // when the dialog first appears.
                dialog.bodyButton.setOnClickListener(new LocationLimitConfirmListener(activity));
                dialog.showDialog();
                // The tag JSON is built only after the dialog is shown. If it throws, the catch
                // block builds it again and the app exits.
                String tagJson = TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
                BuriedTool.getInstance().logEventWithAction("showLimitDialog", "welcome", "loadComplete", "", tagJson);
            } catch (Exception e) {
                String tagJson = TagBeanM.getInstance().endErrorToStringJson(this.tagInfo);
                BuriedTool.getInstance().logEventWithAction("showLimitDialog", "welcome", "loadComplete", MessageBuilder.appendMessage(e, MessageBuilder.newBuilder("finish app, error:")), tagJson);
                activity.exitAppCompletely();
            }
        }
    }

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
        public final WelActivity self;
        public final String val$errorInfo;

        public LocationLimitDialogTask(WelActivity activity, String errorInfo) {
            super();
            this.self = activity;
            this.val$errorInfo = errorInfo;
        }

        @Override
        public final void run() {
            try {
                // A finishing activity cannot host a dialog, so nothing is shown or logged.
                if (self.isFinishing()) {
                    return;
                }
                DialogLocationLimit dialog = new DialogLocationLimit(self);
                dialog.bodyButton.setOnClickListener(new LocationLimitConfirmListener(self));
                dialog.showDialog();
                String errorInfo = TagBeanM.getInstance().endErrorToStringJson(this.val$errorInfo);
                BuriedTool.getInstance().logEventWithAction("showLimitDialog", "welcome", "loadComplete", "", errorInfo);
            } catch (Exception e) {
                String errorInfo = TagBeanM.getInstance().endErrorToStringJson(this.val$errorInfo);
                BuriedTool.getInstance().logEventWithAction("showLimitDialog", "welcome", "loadComplete", MessageBuilder.appendMessage(e, MessageBuilder.newBuilder("finish app, error:")), errorInfo);
                self.exitAppCompletely();
            }
        }
    }

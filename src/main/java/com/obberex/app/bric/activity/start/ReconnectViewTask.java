package com.obberex.app.bric.activity.start;

import android.text.TextUtils;
import android.view.View;

import com.obberex.app.bric.R;

    /**
     * Applies a status code and message to the welcome screen's error layout.
     */
    class ReconnectViewTask implements Runnable {

        public final WelActivity self;
        public final int val$code;
        public final String val$message;

        public ReconnectViewTask(WelActivity activity, int code, String message) {
            super();
            this.self = activity;
            this.val$code = code;
            this.val$message = message;
        }

        @Override
        public final void run() {
            // Code 5 hides the error layout but keeps its space (INVISIBLE). An empty message
            // leaves the previous text in place.
            if (this.val$code == 5) {
                self.binding.tvReconnect.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(this.val$message)) {
                    return;
                }
                self.binding
                        .tvLoading.setText(this.val$message);
                return;
            }
            // Every other code shows the layout with the fixed connect-error text and ignores
            // val$message. If the resource lookup fails, the text is left unchanged.
            self.binding.tvReconnect.setVisibility(View.VISIBLE);
            try {
                self.binding
                        .tvLoading
                        .setText(self
                                .getResources()
                                .getString(R.string.tv_connect_error));
                return;
            } catch (Exception ignored) {
            }
        }
    }

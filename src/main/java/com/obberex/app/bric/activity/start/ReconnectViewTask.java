/*
 * Runnable that sets WelActivity's tvReconnect and tvLoading views from a code and a message. Code
 * 5 hides tvReconnect with INVISIBLE, which keeps its layout space, and shows the message in
 * tvLoading.
 */
package com.obberex.app.bric.activity.start;

import android.text.TextUtils;
import android.view.View;

import com.obberex.app.bric.R;

    class ReconnectViewTask implements Runnable {

        public final WelActivity activity;
        public final int code;
        public final String message;

        public ReconnectViewTask(WelActivity activity, int code, String message) {
            super();
            this.activity = activity;
            this.code = code;
            this.message = message;
        }

        @Override
        public final void run() {
            if (this.code == 5) {
                activity.binding.tvReconnect.setVisibility(View.INVISIBLE);
                // With code 5 and a null or empty message, tvLoading keeps its current text and
                // only tvReconnect is hidden.
                if (TextUtils.isEmpty(this.message)) {
                    return;
                }
                activity.binding
                        .tvLoading.setText(this.message);
                return;
            }
            // Every other code shows the layout with the fixed connect-error text and ignores
            // the message. If the resource lookup fails, the text is left unchanged.
            activity.binding.tvReconnect.setVisibility(View.VISIBLE);
            try {
                activity.binding
                        .tvLoading
                        .setText(activity
                                .getResources()
                                .getString(R.string.tv_connect_error));
                return;
            } catch (Exception ignored) {
            }
        }
    }

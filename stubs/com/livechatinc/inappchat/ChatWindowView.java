// Stand-in for the LiveChat chat window (com.livechatinc.inappchat, not served by any registry): the chat window. The chat service can't be had: this is a
// plain, empty view that takes its configuration and listener and reports the chat as loaded.
package com.livechatinc.inappchat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ChatWindowView extends FrameLayout {
    /** Set once d() has initialized the window. */
    public boolean m;
    /** Set once the chat has loaded. */
    public boolean n;
    public ChatWindowConfiguration configuration;
    private ChatWindowEventsListener listener;

    public ChatWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUpWindow(ChatWindowConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setUpListener(ChatWindowEventsListener listener) {
        this.listener = listener;
    }

    public void d() {
        m = true;
    }

    /** Loads the chat once the window is initialized and tells the listener. */
    public void f() {
        if (m && !n) {
            n = true;
            if (listener != null) listener.N(true);
        }
    }

    /** Takes an activity result meant for the chat; it needs none. */
    public boolean e(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public interface ChatWindowEventsListener {
        /** The chat window was closed. */
        void K();

        /** A link was tapped; true when it was handled. */
        boolean M(Uri url);

        void N(boolean isLoadSuccessful);

        /** The chat asks for an activity to be started for a result. */
        void A0(Intent intent);

        /** True when the error is left to the chat window. */
        boolean u(ChatWindowErrorType errorType, int errorCode);
    }
}

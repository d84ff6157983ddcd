/*
 * Listener told of a keyboard reset, along with an integer key code.
 */
package com.obberex.app.bric.iterface;

public interface KeyboardResetViewCallback {
    void onKeyboardReset(int keyCode);
}

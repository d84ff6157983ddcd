/*
 * Contract for a keyboard that can be reset and that accepts a KeyboardResetViewCallback.
 */
package com.obberex.app.bric.iterface;

public interface KeyboardCall {
    void resetKeyboard();

    void setResetCallback(KeyboardResetViewCallback callback);

}

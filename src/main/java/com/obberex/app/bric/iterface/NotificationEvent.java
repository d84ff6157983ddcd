/*
 * Listener with a single no-argument notification callback.
 */
package com.obberex.app.bric.iterface;

public interface NotificationEvent {
    void onNotification();
}

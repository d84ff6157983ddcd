/*
 * Holds one global NotificationEvent listener in a public static field and has no dispatch method.
 */
package com.obberex.app.bric.iterface;

public class NotificationEventManager {

    public static NotificationEvent notificationEvent;
}

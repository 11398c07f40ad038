/* Stand-in for the OneSignal push service (not rebuilt here): no network; deliverOpened plays the service. */
package com.onesignal;

/** An opened notification: what was shown and what the user did. */
public class OSNotificationOpenResult {
    public OSNotification notification;
    public OSNotificationAction action;

    public OSNotificationOpenResult(OSNotification notification, OSNotificationAction action) {
        this.notification = notification;
        this.action = action;
    }
}

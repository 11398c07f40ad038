/* Stand-in for the OneSignal push service (not rebuilt here): no network; deliverOpened plays the service. */
package com.onesignal;

/** A notification as shown; payload is what it carries. */
public class OSNotification {
    public OSNotificationPayload payload;

    public OSNotification(OSNotificationPayload payload) {
        this.payload = payload;
    }
}

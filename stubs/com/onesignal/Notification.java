/* Stand-in for the OneSignal push service (not rebuilt here): no network; deliverOpened plays the service. */
package com.onesignal;

/** A notification as shown; d is what it carries. */
public class Notification {
    public Payload d;

    public Notification(Payload payload) {
        this.d = payload;
    }
}

/* Stand-in for the OneSignal push service (not rebuilt here): no network; deliverOpened plays the service. */
package com.onesignal;

/** An opened notification: what was shown (a) and what the user did (b). */
public class ac {
    public Notification a;
    public ab b;

    public ac(Notification notification, ab action) {
        this.a = notification;
        this.b = action;
    }
}

/* Stand-in for the OneSignal push service (not rebuilt here): no network; deliverOpened plays the service. */
package com.onesignal;

/** What the user did with a notification: opened it, or pressed the button with id b. */
public class ab {
    public a_2 a;
    public String b;

    public enum a_2 {
        Opened,
        ActionTaken
    }

    public ab(a_2 type, String buttonId) {
        this.a = type;
        this.b = buttonId;
    }
}

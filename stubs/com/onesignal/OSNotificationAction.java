/* Stand-in for the OneSignal push service (not rebuilt here): no network; deliverOpened plays the service. */
package com.onesignal;

/** What the user did with a notification: opened it, or pressed the button with id actionID. */
public class OSNotificationAction {
    public ActionType type;
    public String actionID;

    public enum ActionType {
        Opened,
        ActionTaken
    }

    public OSNotificationAction(ActionType type, String actionID) {
        this.type = type;
        this.actionID = actionID;
    }
}

/* Stand-in for the OneSignal push service (not rebuilt here): no network; deliverOpened plays the service. */
package com.onesignal;

import android.content.Context;

public class OneSignal {
    static NotificationOpenedHandler openedHandler;

    /** Handles a notification that the user opened. */
    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    /** Starts the set-up for this app. */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /** The service's part: a notification was opened, so the handler given at set-up gets it. */
    public static void deliverOpened(OSNotificationOpenResult result) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(result);
        }
    }

    public static class Builder {
        NotificationOpenedHandler handler;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        /** A set-up option that only the real service acts on. */
        public Builder unsubscribeWhenNotificationsAreDisabled(boolean value) {
            return this;
        }

        /** Ends the set-up: keeps the handler for notifications opened from now on. */
        public void init() {
            // Only keeps the handler here; the real init also starts the SDK and registers the
            // device for push.
            openedHandler = this.handler;
        }
    }
}

/* Stand-in for the OneSignal push service (not rebuilt here): no network; deliverOpened plays the service. */
package com.onesignal;

import android.content.Context;

public class aj {
    static j openedHandler;

    /** Handles a notification that the user opened. */
    public interface j {
        void a(ac result);
    }

    /** Starts the set-up for this app. */
    public static Builder b(Context context) {
        return new Builder();
    }

    /** The service's part: a notification was opened, so the handler given at set-up gets it. */
    public static void deliverOpened(ac result) {
        if (openedHandler != null) {
            openedHandler.a(result);
        }
    }

    public static class Builder {
        j handler;

        public Builder a(j handler) {
            this.handler = handler;
            return this;
        }

        /** A set-up option that only the real service acts on. */
        public Builder a(boolean value) {
            return this;
        }

        /** Ends the set-up: keeps the handler for notifications opened from now on. */
        public void a() {
            openedHandler = this.handler;
        }
    }
}

/* Stand-in for the OneSignal push service (not rebuilt here): no network; deliverOpened plays the service. */
package com.onesignal;

import org.json.JSONObject;

/** What a notification carries; additionalData is null when it has none. */
public class OSNotificationPayload {
    public JSONObject additionalData;

    public OSNotificationPayload(JSONObject additionalData) {
        this.additionalData = additionalData;
    }
}

/* Stand-in for the OneSignal push service (not rebuilt here): no network; deliverOpened plays the service. */
package com.onesignal;

import org.json.JSONObject;

/** What a notification carries; f is its additional data, null when it has none. */
public class Payload {
    public JSONObject f;

    public Payload(JSONObject data) {
        this.f = data;
    }
}

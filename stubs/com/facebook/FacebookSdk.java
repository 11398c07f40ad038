/* Stand-in for the Facebook SDK's set-up (a sign-in and analytics service, not rebuilt here). */
package com.facebook;

public class FacebookSdk {
    static String applicationId;

    /** Sets the SDK up with the app id. */
    public static void setApplicationId(String appId) {
        applicationId = appId;
    }
}

/* Stand-in for the Facebook SDK's set-up (a sign-in and analytics service, not rebuilt here). */
package com.facebook;

public class j {
    static String applicationId;

    /** Sets the SDK up with the app id. */
    public static void a(String appId) {
        applicationId = appId;
    }
}

/* Stand-in for the StartApp ad SDK (an ad service, not rebuilt here): no network, no ads. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    static String appId;
    static String key;

    public static void init(Context context, String id, String appKey) {
        // Only stores the ids; the real init starts the SDK.
        appId = id;
        key = appKey;
    }

    /** Would show an interstitial; with no ad service there is none to show. */
    public static void showAd(Context context) {
        Log.i("StartAppAd", "showAd: no ad service here");
    }
}

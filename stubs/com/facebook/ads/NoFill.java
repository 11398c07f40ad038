/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no network, no ads. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** A load here gets no ad: onError reaches the listener set by then, after the load call returns. */
class NoFill {
    interface Source {
        AdListener listener();
    }

    static void report(final Ad ad, final Source source) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                AdListener listener = source.listener();
                if (listener != null) {
                    listener.onError(ad, new AdError());
                }
            }
        });
    }
}

/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no network, no ads. */
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    final String placementId;
    NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** Loads the native ad. */
    public void loadAd() {
        // Always fails with onError here; the real SDK fetches an ad.
        NoFill.report(this, new NoFill.Source() {
            public AdListener listener() {
                return NativeAd.this.listener;
            }
        });
    }
}

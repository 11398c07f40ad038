/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no network, no ads. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    final String placementId;
    InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /** Loads the interstitial. */
    public void loadAd() {
        // Always fails with onError here; the real SDK requests an ad over the network.
        NoFill.report(this, new NoFill.Source() {
            public AdListener listener() {
                return InterstitialAd.this.listener;
            }
        });
    }

    /** Shows a loaded interstitial; a load never succeeds here, so there is none to show. */
    public void show() {
    }
}

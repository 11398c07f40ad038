/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no network, no ads. */
package com.facebook.ads;

public class AdSize {
    /** The 50 dp high banner. */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /**
     * Height only; the SDK's AdSize also has width and getters.
     */
    final int height;

    AdSize(int height) {
        this.height = height;
    }
}

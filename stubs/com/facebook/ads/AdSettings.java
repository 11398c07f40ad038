/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no network, no ads. */
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    static final Set<String> testDevices = new HashSet<>();

    /** Marks a device hash as a test device. */
    public static void addTestDevice(String deviceHash) {
        testDevices.add(deviceHash);
    }
}

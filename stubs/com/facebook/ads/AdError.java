/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt here): no network, no ads. */
package com.facebook.ads;

/** What a listener's onError gets: here every load ends in one, as no ad service is reached. */
public class AdError {
}

// Stand-in for Google's Mobile Ads SDK (not served by any registry here): no ad is ever served.
package com.google.android.gms.ads;

/**
 * Receives the outcome of an ad request; every callback does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}

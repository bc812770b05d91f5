// Stand-in for Google's Mobile Ads SDK (not served by any registry here): no ad is ever served.
package com.google.android.gms.ads;

/**
 * An ad request; it carries no targeting.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

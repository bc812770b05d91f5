// Stand-in for Google Analytics (not served by any registry here): hits go to the log, not the network.
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Hands out trackers; one instance per process.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    /**
     * The context argument is ignored in this stub.
     */
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}

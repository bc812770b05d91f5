// Stand-in for Google Analytics (not served by any registry here): hits go to the log, not the network.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends hits for one property: each hit, with the property and the current screen, is written to
 * the log under the tag "Analytics".
 */
public class Tracker {

    public static final String TAG = "Analytics";

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> params = new HashMap<>(hit);
        params.put("tid", trackingId);
        if (screenName != null) {
            params.put("cd", screenName);
        }
        Log.i(TAG, params.toString());
    }
}

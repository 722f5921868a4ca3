/*
 * Stand-in for a Google Analytics tracker (an analytics service, not rebuilt): send() logs the hit
 * with its tracking id and screen name and sends nothing.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", "hit " + hit + " tracking id " + trackingId + " screen " + screenName);
    }
}

/*
 * Keeps the running Application in a static field and, at start, copies the app name resource into
 * UrlClass.APP_NAME. trackScreenView reads the tracking id from the default preferences and sends
 * one screen-view hit under the given name.
 */
package com.ralnodor.activities;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.ralnodor.R;
import com.ralnodor.constants.UrlClass;

/**
 * The app's Application: holds the app name and sends screen views to Google Analytics with the
 * tracking id that the splash stored.
 */
public class Analytics extends Application {

    private static Analytics instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until Android has run this onCreate.
        instance = this;
        UrlClass.APP_NAME = getString(R.string.app_name);
    }

    public static Analytics getInstance() {
        return instance;
    }

    public void trackScreenView(String screenName) {
        String trackingId = PreferenceManager.getDefaultSharedPreferences(this).getString(UrlClass.GOOGLE_ANALYTICS, "");
        Tracker tracker = GoogleAnalytics.getInstance(this).newTracker(trackingId);
        tracker.setScreenName(screenName);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}

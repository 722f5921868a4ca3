/*
 * Shared set-up for the tests and Launch. start points UrlClass.BASE_URL at the local server and
 * starts it. idleUntil alternates draining the main looper with short sleeps, so work on other
 * threads can post back. openMainScreen chains these to go from the splash to a playing main
 * screen.
 */
package com.ralnodor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ralnodor.activities.MainActivity;
import com.ralnodor.activities.SplashScreen;
import com.ralnodor.constants.UrlClass;
import com.ralnodor.radio.RadioPlayer;

import java.io.File;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import stationserver.StationServer;

/**
 * Runs the app as Android would, against the station server of stubs/ (the sample folder names
 * this port in its streaming_url).
 */
public class Station {

    public static final int PORT = 8765;
    public static final String FOLDER = "stubs/station";
    /**
     * Ends in a slash, as Retrofit base URLs must.
     */
    public static final String BASE_URL = "http://127.0.0.1:" + PORT + "/core/apps/";

    /** Starts the server with the sample folder and the credentials UrlClass gives, and points the app at it. */
    public static StationServer start() throws Exception {
        UrlClass.BASE_URL = BASE_URL;
        return new StationServer(PORT, new File(FOLDER), UrlClass.USER_NAME, UrlClass.PASSWORD);
    }

    /** Runs the main looper until the condition holds or the time passes; returns the condition. */
    public static boolean idleUntil(long millis, Callable<Boolean> condition) throws Exception {
        // Sleeping 10 ms between rounds lets network and player threads run; 10000 ms gives at
        // most about 1000 rounds, and the condition is checked after each idle.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return true;
            }
        }
        return false;
    }

    /** The next activity that the given one starts within the time, or null. */
    public static Intent nextActivityOf(Activity activity, long millis) throws Exception {
        final ShadowActivity shadow = shadowOf(activity);
        // peek leaves the intent queued, so the get below still returns it; get gives null if
        // nothing started in time.
        idleUntil(millis, () -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    /** The splash fetches, then its next activity is started from its intent and plays. */
    public static ActivityController<MainActivity> openMainScreen() throws Exception {
        Intent next = nextActivityOf(Robolectric.setupActivity(SplashScreen.class), 10000);
        // The main activity is built from the splash's own intent, so any extras it carries reach
        // onCreate.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        idleUntil(10000, RadioPlayer::isPlaying);
        return main;
    }
}

/*
 * Drives SplashScreen against the sample server in five cases: a normal fetch, a server that
 * rejects the credentials, one that lacks the contact data, one that is down, and a device with no
 * network. Every case must still end in MainActivity with the splash finishing. The online case
 * also checks the static fields and preferences the splash fills.
 */
package com.ralnodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.ralnodor.activities.MainActivity;
import com.ralnodor.activities.SplashScreen;
import com.ralnodor.constants.UrlClass;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stationserver.StationServer;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    private StationServer server;

    @Before
    public void startServer() throws Exception {
        server = Station.start();
    }

    /**
     * Each test stops its server so that PORT is free for the next one.
     */
    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void onlineFetchStoresDetailsAndContactsThenOpensMain() throws Exception {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);

        // nextActivityOf idles the main looper for up to 10 seconds, because the fetch completes
        // through callbacks posted there.
        assertEquals(MainActivity.class.getName(), Station.nextActivityOf(splash, 10000).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("Ralnodor FM 101.5", SplashScreen.radio_station_name);
        // The stream URL uses port 8765, the same as Station.PORT, so playback also reaches the
        // test server.
        assertEquals("http://127.0.0.1:8765/live/stream.wav", SplashScreen.streaming_url);
        assertEquals("https://twitter.com/example", SplashScreen.twitterUrl);
        assertEquals("ca-app-pub-0000000000000000/1111111111", SplashScreen.admob_banner_id);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The tracking id is the value Analytics.trackScreenView reads; the contact entries drive
        // the main screen's rows.
        assertEquals("UA-0000000-1", preferences.getString(UrlClass.GOOGLE_ANALYTICS, null));
        assertEquals("https://www.facebook.com/example", preferences.getString(UrlClass.FB_LINK, null));
        assertEquals("12 Station Road, Kathmandu", preferences.getString(UrlClass.ADDRESS, null));
        assertEquals("studio@radio.example", preferences.getString(UrlClass.EMAIL, null));
        assertEquals("+977 1 5550101", preferences.getString(UrlClass.CONTACT, null));
        assertEquals("https://radio.example", preferences.getString(UrlClass.WEB_URL, null));
    }

    @Test
    public void refusedCredentialsMissingContactsOrAServerDownStillOpenMain() throws Exception {
        // Each case stops the previous server first, because the new one binds the same port.
        server.stop();
        // These credentials differ from UrlClass's, so every API request is refused.
        server = new StationServer(Station.PORT, new File(Station.FOLDER), "someone", "else");
        SplashScreen refused = Robolectric.setupActivity(SplashScreen.class);
        assertEquals(MainActivity.class.getName(), Station.nextActivityOf(refused, 10000).getComponent().getClassName());
        assertTrue(refused.isFinishing());

        server.stop();
        // A temporary folder holding only radio_details.json, so the details call succeeds and the
        // contacts call finds nothing.
        File noContacts = Files.createTempDirectory("station").toFile();
        Files.copy(new File(Station.FOLDER, "radio_details.json").toPath(), new File(noContacts, "radio_details.json").toPath());
        server = new StationServer(Station.PORT, noContacts, UrlClass.USER_NAME, UrlClass.PASSWORD);
        SplashScreen contactless = Robolectric.setupActivity(SplashScreen.class);
        assertEquals(MainActivity.class.getName(), Station.nextActivityOf(contactless, 10000).getComponent().getClassName());
        assertTrue(contactless.isFinishing());

        server.stop();
        // No server at all: the connection itself fails.
        SplashScreen down = Robolectric.setupActivity(SplashScreen.class);
        assertEquals(MainActivity.class.getName(), Station.nextActivityOf(down, 10000).getComponent().getClassName());
        assertTrue(down.isFinishing());
    }

    @Test
    public void offlineOpensMainAfterTwoSecondsWithoutFetching() throws Exception {
        // The server is stopped too, so a request could not succeed and the missing network alone
        // decides the path.
        server.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);

        // Robolectric's clock moves only when told: after 1500 ms nothing has started, and the
        // further 500 ms makes 2000, when MainActivity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}

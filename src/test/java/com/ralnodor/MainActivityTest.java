/*
 * Exercises the main screen end to end under Robolectric. Before each test the splash fetches from
 * the sample server, MainActivity is built from the intent the splash started, and the live stream
 * plays; after each test playback stops and the server closes. Tests drive the buttons, the
 * notification panel, the volume bar, the menu and the service, and read results from
 * MainActivity's static views, Robolectric shadows and RadioPlayer.
 */
package com.ralnodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.ralnodor.activities.MainActivity;
import com.ralnodor.activities.SplashScreen;
import com.ralnodor.activities.WebView_Activity;
import com.ralnodor.constants.UrlClass;
import com.ralnodor.notification.NotificationReturnSlot;
import com.ralnodor.radio.RadioPlayer;
import com.ralnodor.utils.CheckValues;
import com.ralnodor.utils.NotificationService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stationserver.StationServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StationServer server;
    private MainActivity main;

    @Before
    public void openMainScreen() throws Exception {
        server = Station.start();
        main = Station.openMainScreen().get();
    }

    /**
     * Stopping the server frees PORT for the next test's Station.start.
     */
    @After
    public void stopRadio() {
        if (RadioPlayer.isPlaying()) {
            RadioPlayer.stopPlaying();
        }
        server.stop();
    }

    /**
     * The notification posted under id 2117, or null when none is showing; tests treat null as the
     * notification being cancelled.
     */
    private Notification panel() {
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getNotification(2117);
    }

    private String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void showsStationContactsBannerAndTracksTheScreen() {
        assertEquals("Ralnodor FM 101.5", MainActivity.tvRadioName.getText().toString());
        assertEquals("12 Station Road, Kathmandu", MainActivity.textView_address.getText().toString());
        assertEquals("studio@radio.example", MainActivity.textView_email.getText().toString());
        assertEquals("+977 1 5550101", MainActivity.textView_contact.getText().toString());
        assertEquals("https://radio.example", MainActivity.textView_web.getText().toString());
        assertTrue(((LinearLayout) main.findViewById(R.id.adViewContainer)).getChildAt(0) instanceof AdView);
        // The first log line under the Tracker tag is the screen-view hit; it must carry the
        // tracking id the splash stored and the Home Screen name.
        String hit = ShadowLog.getLogsForTag("Tracker").get(0).msg;
        assertTrue(hit, hit.contains("UA-0000000-1") && hit.contains("Home Screen"));
    }

    @Test
    public void emptyContactRowIsHiddenAndAnUnwrittenOneSaysPleaseWait() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);
        // An empty email and an absent web entry are two different cases: the new activity below
        // hides the email row but shows please_wait in the web row.
        preferences.edit().putString(UrlClass.EMAIL, "").remove(UrlClass.WEB_URL).commit();
        // A second MainActivity reads the edited preferences during its own setup.
        MainActivity again = Robolectric.setupActivity(MainActivity.class);

        assertEquals(View.GONE, again.findViewById(R.id.rl_email).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.rl_address).getVisibility());
        assertEquals(main.getString(R.string.please_wait), ((TextView) again.findViewById(R.id.textView_web)).getText().toString());
    }

    @Test
    public void liveStreamStartsWithItsNotification() {
        // @Before already waited for playback, so this is the state a user sees right after the
        // splash.
        assertTrue(RadioPlayer.isPlaying());
        assertTrue(CheckValues.isRadiioOn);
        assertEquals(View.VISIBLE, MainActivity.pause.getVisibility());
        assertEquals(View.GONE, MainActivity.play.getVisibility());
        Notification notification = panel();
        assertEquals("Ralnodor Radio", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        View view = notification.contentView.apply(main, null);
        assertEquals("Ralnodor FM 101.5", ((TextView) view.findViewById(R.id.textViewNotificationRadioName)).getText().toString());
    }

    @Test
    public void offlineStartShowsNoInternetAndPostsNoNotification() {
        // Pausing first removes the stream and notification left by @Before, so the null checks
        // below cover only the offline start.
        MainActivity.pause.performClick();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the device is made offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.setupActivity(MainActivity.class);

        assertEquals(UrlClass.NO_INTERNET, message(ShadowAlertDialog.getLatestAlertDialog()));
        assertNull(panel());
        assertFalse(RadioPlayer.isPlaying());
    }

    @Test
    public void pauseStopsTheStreamAndPlayStartsItAgain() throws Exception {
        MainActivity.pause.performClick();
        assertFalse(RadioPlayer.isPlaying());
        assertFalse(CheckValues.isRadiioOn);
        assertNull(panel());
        assertEquals(View.VISIBLE, MainActivity.play.getVisibility());

        MainActivity.play.performClick();
        // Play restarts the stream asynchronously, so the check idles the main looper for up to 10
        // seconds.
        assertTrue(Station.idleUntil(10000, RadioPlayer::isPlaying));
        assertTrue(panel() != null);
        assertEquals(View.VISIBLE, MainActivity.pause.getVisibility());

        // Quick pause, play, pause: after the last pause the stream must stay off for 1.5 seconds,
        // so a start still preparing from the middle play must not bring sound back.
        MainActivity.pause.performClick();
        MainActivity.play.performClick();
        MainActivity.pause.performClick();
        assertFalse(Station.idleUntil(1500, RadioPlayer::isPlaying));
    }

    @Test
    public void streamErrorShowsTheInfoDialogAndCancelsTheNotification() throws Exception {
        MainActivity.pause.performClick();
        // The stream URL is changed to one the player must fail on; the test expects that failure
        // to show the info dialog.
        SplashScreen.streaming_url = Station.BASE_URL + "missing.wav";
        MainActivity.play.performClick();

        // The error arrives through a player callback, so the dialog is polled for up to 10
        // seconds.
        assertTrue(Station.idleUntil(10000, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && UrlClass.AUDIO_UNAVAILABLE.equals(message(ShadowAlertDialog.getLatestAlertDialog()))));
        assertEquals(main.getString(R.string.info), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertNull(panel());
        assertFalse(RadioPlayer.isPlaying());
    }

    @Test
    public void volumeBarSetsTheMusicStreamIndex() {
        ((SeekBar) main.findViewById(R.id.seekbar_volume)).setProgress(5);
        // Progress 5 must give music-stream index 5, so the bar's progress is used as the volume
        // index unchanged.
        AudioManager audio = (AudioManager) main.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void followButtonsOpenTheirLinksInTheWebView() {
        // The follow button starts WebView_Activity; building that activity from the captured
        // intent checks the page it actually loads.
        main.findViewById(R.id.followFacebook).performClick();
        Intent facebook = shadowOf(main).getNextStartedActivity();
        assertEquals(WebView_Activity.class.getName(), facebook.getComponent().getClassName());
        WebView_Activity web = Robolectric.buildActivity(WebView_Activity.class, facebook).setup().get();
        assertEquals("https://www.facebook.com/example", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // The second button is checked only by the follow_link extra it sends.
        main.findViewById(R.id.folowTwitter).performClick();
        assertEquals("https://twitter.com/example", shadowOf(main).getNextStartedActivity().getStringExtra("follow_link"));
    }

    @Test
    public void rateOpensTheMarketOrElseTheBrowserAndShareNamesTheApp() {
        // Without activity checking, Robolectric records any started intent, so the first rate
        // opens the market link as is.
        shadowOf(main).clickMenuItem(R.id.action_rate_app);
        assertEquals(Uri.parse(UrlClass.MarketLink), shadowOf(main).getNextStartedActivity().getData());

        shadowOf(main).clickMenuItem(R.id.action_share_app);
        // Share goes through a chooser, which wraps the send intent in EXTRA_INTENT; the subject
        // has a leading space and curly quotes around the app name.
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(" \u201cRalnodor Radio\u201d Android App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Official Android App :" + UrlClass.AppLink, share.getStringExtra(Intent.EXTRA_TEXT));

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Main";
        // Only the app-link view intent resolves now, and checkActivities(true) makes
        // startActivity throw ActivityNotFoundException for any other intent. The market link
        // therefore fails, and rate falls back to the toast and the app link.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(UrlClass.AppLink)), browser);
        shadowOf(main.getApplication()).checkActivities(true);
        shadowOf(main).clickMenuItem(R.id.action_rate_app);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        assertEquals(Uri.parse(UrlClass.AppLink), shadowOf(main).getNextStartedActivity().getData());
    }

    @Test
    public void notificationPauseStopsTheRadioThroughTheReturnSlot() {
        View view = panel().contentView.apply(main, null);
        view.findViewById(R.id.imgNotificationPause).performClick();
        // The notification's pause button starts NotificationReturnSlot through the application,
        // so the intent is read there.
        Intent stop = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(NotificationReturnSlot.class.getName(), stop.getComponent().getClassName());

        // Setting up the slot activity is what stops the radio; it finishes itself at once, and
        // the main screen shows play again.
        NotificationReturnSlot slot = Robolectric.buildActivity(NotificationReturnSlot.class, stop).setup().get();
        assertTrue(slot.isFinishing());
        assertFalse(RadioPlayer.isPlaying());
        assertFalse(CheckValues.isRadiioOn);
        assertEquals(View.VISIBLE, MainActivity.play.getVisibility());
        assertNull(panel());
    }

    @Test
    public void removingTheTaskStopsTheRadioThroughTheSplashsService() {
        // The splash started NotificationService during @Before; that intent is reused to create
        // the service.
        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // onTaskRemoved is called directly; its intent argument is not read, so null is enough.
        Robolectric.buildService(NotificationService.class, started).create().get().onTaskRemoved(null);

        assertFalse(RadioPlayer.isPlaying());
        assertNull(panel());
    }
}

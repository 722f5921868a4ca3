/*
 * Main screen that plays the live stream, shows the station's contact details, sets media volume
 * and shows ads. onCreate finds the views and reads the contact values that SplashScreen saved to
 * default SharedPreferences. It reads the station name, stream URL, social links and ad unit ids
 * from SplashScreen's public static fields, which hold "" unless the splash fetch succeeded.
 * Playback goes through static RadioPlayer calls, while CheckValues flags record what kind of
 * source is playing. The play and pause labels are static so the static UpdateUi can swap them,
 * and onBackPressed relies on the interstitial that onCreate creates.
 */
package com.ralnodor.activities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ralnodor.R;
import com.ralnodor.constants.UrlClass;
import com.ralnodor.dialog.Default_DIalog;
import com.ralnodor.notification.NotificationPanel;
import com.ralnodor.radio.RadioPlayer;
import com.ralnodor.utils.CheckValues;
import com.ralnodor.utils.ConnectonDetector;

public class MainActivity extends AppCompatActivity {

    public Typeface FONTAWESOME;

    /**
     * Static so UpdateUi can reach them without an instance; every onCreate reassigns them to the
     * newest instance's views.
     */
    public static TextView play, pause, tvRadioName;
    RelativeLayout relativeLayout;
    SeekBar seekbarVolume;
    ConnectonDetector connectonDetector;
    FloatingActionButton followFacebook, followTwitter;
    String getAddress, getEmail, getContact, getWebLink;
    /**
     * Also static and reassigned on every onCreate, so they point at the views of the last
     * instance created.
     */
    public static TextView textView_address, textView_email, textView_contact, textView_web;
    RelativeLayout rl_address, rl_contact, rl_email, rl_web;
    String getFbLink, getTwitterLink;
    String getStreamingUrl;

    String pageName, urllToLoad;

    boolean isSwipeRefresh = false;

    SwipeRefreshLayout mSwipeRefreshLayout;


    LinearLayout adViewContainer;
    /**
     * Created by showGoogle_InterstatialAd during onCreate and read by onBackPressed, so it has to
     * be set before the user can press back.
     */
    InterstitialAd mGoogle_InterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        play = (TextView) findViewById(R.id.imageViewPanelPlay);
        textView_web= (TextView) findViewById(R.id.textView_web);
        pause = (TextView) findViewById(R.id.imageViewPanelPause);
        tvRadioName = (TextView) findViewById(R.id.textVewPaneRadioName);

        rl_address = (RelativeLayout) findViewById(R.id.rl_address);
        textView_address = (TextView) findViewById(R.id.textView_Address);

        textView_email = (TextView) findViewById(R.id.textView_email);
        rl_email = (RelativeLayout) findViewById(R.id.rl_email);

        textView_contact = (TextView) findViewById(R.id.textView_contact);
        rl_contact = (RelativeLayout) findViewById(R.id.rl_contact);

        rl_web = (RelativeLayout) findViewById(R.id.rl_web);


        seekbarVolume = (SeekBar) findViewById(R.id.seekbar_volume);
        followFacebook = (FloatingActionButton) findViewById(R.id.followFacebook);
        followTwitter = (FloatingActionButton) findViewById(R.id.folowTwitter);

        adViewContainer = (LinearLayout) findViewById(R.id.adViewContainer);
        // Both ad calls need adViewContainer found above, and they take their unit ids from
        // SplashScreen statics, which stay "" after an offline start or a failed fetch.
        showGoogleBannerAd();
        showGoogle_InterstatialAd();

        Typeface fontFamily = Typeface.createFromAsset(getAssets(), "FONTAWESOME.ttf");
        play.setTypeface(fontFamily);
        play.setTextColor(Color.parseColor("#ffffff"));
        tvRadioName.setText(SplashScreen.radio_station_name);

        pause.setTypeface(fontFamily);
        pause.setTextColor(Color.parseColor("#ffffff"));

        // These keys are written by SplashScreen.getContactUsData; if that never ran (offline
        // start or failed fetch), each row shows the please_wait text instead.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        getAddress = preferences.getString(UrlClass.ADDRESS, getString(R.string.please_wait));
        getEmail = preferences.getString(UrlClass.EMAIL, getString(R.string.please_wait));
        getContact = preferences.getString(UrlClass.CONTACT, getString(R.string.please_wait));
        getWebLink = preferences.getString(UrlClass.WEB_URL, getString(R.string.please_wait));

        // A row is hidden only when its stored value is exactly empty; for example, a stored email
        // of "" removes rl_email, while a missing key leaves the row visible with please_wait.
        if (getAddress.equals("")) {
            rl_address.setVisibility(View.GONE);
        } else {
            textView_address.setText(getAddress);
        }

        if (getEmail.equals("")) {
            rl_email.setVisibility(View.GONE);
        } else {
            textView_email.setText(getEmail);
        }

        if (getContact.equals("")) {
            rl_contact.setVisibility(View.GONE);
        } else {
            textView_contact.setText(getContact);
        }

        if (getWebLink.equals("")) {
            rl_web.setVisibility(View.GONE);
        } else {
            textView_web.setText(getWebLink);
        }
        connectonDetector = new ConnectonDetector(MainActivity.this);


//    ----------------------------------STARTING Radio-------------------------------------------------
        if (!RadioPlayer.isPlaying()) {
            // initPlayer runs even when offline, before the connectivity check decides whether to
            // stream.
            RadioPlayer.initPlayer(this);
            if (connectonDetector.isConnectedToInternet()) {
                // stopPlaying is called even though isPlaying was false, keeping the same
                // stop-then-start order as the play button.
                RadioPlayer.stopPlaying();

                new NotificationPanel(MainActivity.this, SplashScreen.radio_station_name);
                // The three flags mark the live radio as the source (not archive, not download);
                // UpdateUi and other screens read these flags.
                RadioPlayer.startPlaying(this, SplashScreen.streaming_url, "");
                CheckValues.isRadiioOn = true;
                CheckValues.isBeingPlayedFromArchive = false;
                CheckValues.isDownloadPlaying = false;
                pause.setVisibility(View.VISIBLE);
                play.setVisibility(View.GONE);
            } else {
                // Offline, only a dialog appears and the labels keep their layout state, so the
                // user can retry with play once connected.
                Default_DIalog.showDefaultDialog(MainActivity.this, R.string.app_name, UrlClass.NO_INTERNET);
            }
        }

        relativeLayout = (RelativeLayout) findViewById(R.id.relativeLayout);
        AudioManager objAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        //maximum volume seekbar
        seekbarVolume.setMax(objAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // Progress is passed unchanged as the STREAM_MUSIC index, so each step is one volume index,
        // not a percentage.
        seekbarVolume.incrementProgressBy(1);

        // Set Volume
        seekbarVolume.setProgress(objAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        //Listener on seekBar
        seekbarVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // fromUser is not checked, so every progress change sets STREAM_MUSIC to that
                // index with flags 0, which shows no system volume panel; for example, with a
                // maximum of 15, dragging to 10 sets index 10.
                AudioManager objAudioManager = (AudioManager) MainActivity.this.getSystemService(Context.AUDIO_SERVICE);
                objAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Each tap checks connectivity again, then sets isRadiioOn and swaps the labels before
        // restarting the stream from SplashScreen.streaming_url with a stop-then-start.
        play.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (connectonDetector.isConnectedToInternet()) {
                    CheckValues.isRadiioOn = true;
                    play.setVisibility(View.GONE);
                    pause.setVisibility(View.VISIBLE);
                    new NotificationPanel(MainActivity.this, SplashScreen.radio_station_name);
                    RadioPlayer.stopPlaying();
                    RadioPlayer.startPlaying(MainActivity.this, SplashScreen.streaming_url, "");
                } else {
                    Default_DIalog.showDefaultDialog(MainActivity.this, R.string.app_name, UrlClass.NO_INTERNET);
                }
            }
        });

        pause.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Pause stops the stream and cancels the notification that NotificationPanel
                // posted when playback started.
                CheckValues.isRadiioOn = false;
                pause.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
                RadioPlayer.stopPlaying();
                NotificationPanel.notificationCancel();

            }
        });

        followFacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both follow buttons open WebView_Activity with the URL under the extra key
                // "follow_link"; that URL is "" when the splash fetch did not fill it.
                Intent follow_fb = new Intent(MainActivity.this, WebView_Activity.class);
                follow_fb.putExtra("follow_link", SplashScreen.facebook_url);
                startActivity(follow_fb);
            }
        });

        followTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent follow_fb = new Intent(MainActivity.this, WebView_Activity.class);
                follow_fb.putExtra("follow_link", SplashScreen.twitterUrl);
                startActivity(follow_fb);
            }
        });

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Rating first tries UrlClass.MarketLink with ACTION_VIEW; if no app handles it, the
        // ActivityNotFoundException branch shows a toast and opens UrlClass.AppLink instead.
        if (id == R.id.action_rate_app) {
            Uri uri = Uri.parse(UrlClass.MarketLink);
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(UrlClass.AppLink));
                startActivity(browserIntent);
            }
        } else if (id == R.id.action_share_app) {
            // The subject wraps the app name in curly quotes, e.g. " “Name” Android App", and the
            // body carries the app link; both are offered through a system chooser.
            String shareBody = " \u201c" + UrlClass.APP_NAME + "\u201d Android App";
            String app_url = "Official Android App :" + UrlClass.AppLink;

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareBody);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, app_url);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }


        // Handled items still fall through, so the return value is always whatever the superclass
        // gives.
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onResume() {
        super.onResume();


        // The screen view is recorded on every resume, not just the first creation.
        Analytics.getInstance().trackScreenView("Home Screen");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Static and instance-free, it uses the views saved by the last onCreate, so it can only run
     * after one MainActivity has been created. Pause shows only when the archive flag is set;
     * otherwise play shows, whatever isRadiioOn holds.
     */
    public static void UpdateUi() {
        if (CheckValues.isBeingPlayedFromArchive) {
            pause.setVisibility(View.VISIBLE);
            play.setVisibility(View.GONE);
        } else {
            pause.setVisibility(View.GONE);
            play.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Creates a smart banner, which sizes itself to the screen width, adds it to adViewContainer,
     * then loads it with a default request.
     */
    public void showGoogleBannerAd() {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(SplashScreen.admob_banner_id);
        if (adView != null) {
            adViewContainer.addView(adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Loads one interstitial per onCreate; the listener does nothing on load, so the ad is shown
     * only from onBackPressed.
     */
    private void showGoogle_InterstatialAd() {

        mGoogle_InterstitialAd = new InterstitialAd(this);
        mGoogle_InterstitialAd.setAdUnitId(SplashScreen.admob_full_screen_id);
        AdRequest adRequestInter = new AdRequest.Builder().build();
        mGoogle_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });
        mGoogle_InterstitialAd.loadAd(adRequestInter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // super.onBackPressed runs first, so the ad appears as the activity closes; if loading
        // hasn't finished, nothing is shown.
        if (mGoogle_InterstitialAd.isLoaded())
            mGoogle_InterstitialAd.show();
    }


}

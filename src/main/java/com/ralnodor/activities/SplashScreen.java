/*
 * Startup screen that starts NotificationService, then fetches station settings with Retrofit and
 * hands them to MainActivity through public static fields and default SharedPreferences. Offline,
 * it waits 2000 ms and opens MainActivity with the fields left at "". Online, createList requests
 * the radio details and, on success, chains into getContactUsData. Any failure or
 * NullPointerException along that chain opens MainActivity at once, so every path ends by starting
 * MainActivity and finishing this screen. The statics are filled before MainActivity starts,
 * because its onCreate reads them.
 */
package com.ralnodor.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;

import com.ralnodor.R;
import com.ralnodor.constants.UrlClass;
import com.ralnodor.model.ContactDetails;
import com.ralnodor.model.ContactUs;
import com.ralnodor.model.RadioDetails;
import com.ralnodor.retrofit_main.ApiClient;
import com.ralnodor.retrofit_main.ApiInterface;
import com.ralnodor.utils.ConnectonDetector;
import com.ralnodor.utils.NotificationService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {

    String getFbLink, getTwitterLink, getContact, getEmail;
    /**
     * MainActivity reads these directly; they hold "" until createList's response fills them, and
     * stay "" on any failed path.
     */
    public static String radio_station_name = "", radio_station_id = "", streaming_url = "", facebook_url = "";
    public static String google_analytics = "", admob_banner_id = "", admob_full_screen_id = "", user_agent = "", twitterUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Removing Titlebar
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title-bar request and the fullscreen flag come before setContentView, because a
        // window feature has to be requested before content is set.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_activity);

        // The service is started whether or not there is a connection.
        startService(new Intent(getBaseContext(), NotificationService.class));

        ConnectonDetector connectonDetector = new ConnectonDetector(SplashScreen.this);
        boolean isConnected = connectonDetector.isConnectedToInternet();
        if (isConnected) {
            createList();
        } else {
            // Offline, the 2000 ms delay keeps the splash visible before moving on, since there is
            // no network call to wait for.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                    finish();
                }
            }, 2000);
        }
    }


    private void createList() {
        // Both requests build their client with the same UrlClass credentials.
        final ApiInterface apiService = ApiClient.getClient(ApiInterface.class, UrlClass.USER_NAME, UrlClass.PASSWORD);
        Call<RadioDetails> call = apiService.getDetails();
        call.enqueue(new Callback<RadioDetails>() {
            @Override
            public void onResponse(Call<RadioDetails> call, Response<RadioDetails> response) {
                // A null body or missing radio details throws here. The catch logs it and opens
                // MainActivity, as a failed fetch does.
                try {
                    // Every value comes from response.body(), so a null body or missing radio
                    // details throws the NullPointerException that the catch below handles.
                    google_analytics = response.body().getGoogleAnalytics();
                    admob_banner_id = response.body().getAdmobBannerId();
                    admob_full_screen_id = response.body().getAdmobFullScreenId();
                    user_agent = response.body().getUserAgent();
                    getFbLink = response.body().getFacebookUrl();
                    getTwitterLink = response.body().getTwitterUrl();

                    facebook_url = getFbLink;
                    twitterUrl = getTwitterLink;
                    radio_station_name = response.body().getRadioDetails().getRadioStationName();
                    // The station id is given the same value as the station name.
                    radio_station_id = radio_station_name;
                    streaming_url = response.body().getRadioDetails().getStreamingUrl();

                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SplashScreen.this);
                    SharedPreferences.Editor editor = preferences.edit();
                    // Unlike the statics, these preference copies outlast the process; apply
                    // writes them asynchronously.
                    editor.putString(UrlClass.GOOGLE_ANALYTICS, google_analytics);
                    editor.putString(UrlClass.BANNER_AD_ID, admob_banner_id);
                    editor.putString(UrlClass.FULLSCREEN_AD_ID, admob_full_screen_id);
                    editor.putString(UrlClass.FB_LINK, getFbLink);
                    editor.putString(UrlClass.TWITTER_LINK, getTwitterLink);
                    editor.apply();

                    // The contact request starts only after the details are stored, so it runs
                    // only on a successful first response, and its callbacks open MainActivity.
                    getContactUsData();

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<RadioDetails> call, Throwable t) {
                // A network failure skips the contact fetch; MainActivity opens with whatever the
                // statics hold, which is "" here.
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();

            }
        });
    }

    private void getContactUsData() {
        final ApiInterface apiService = ApiClient.getClient(ApiInterface.class, UrlClass.USER_NAME, UrlClass.PASSWORD);
        Call<ContactDetails> call = apiService.getContactUs();

        call.enqueue(new Callback<ContactDetails>() {
            @Override
            public void onResponse(Call<ContactDetails> call, Response<ContactDetails> response) {
                try {
                    // A null body or a missing contact block throws before anything is stored, so
                    // MainActivity then shows please_wait for every contact row.
                    ContactUs contactUs = response.body().getContactUs();

                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(SplashScreen.this);
                    SharedPreferences.Editor editor = preferences.edit();

                    // A getter that returns null removes its key, because putString with null acts
                    // as a remove, so MainActivity shows please_wait for that row.
                    editor.putString(UrlClass.ADDRESS, contactUs.getRadioAddress());
                    editor.putString(UrlClass.EMAIL, contactUs.getRadioEmail());
                    editor.putString(UrlClass.CONTACT, contactUs.getRadioContact());
                    editor.putString(UrlClass.WEB_URL, contactUs.getWebUrl());
                    editor.apply();


                    // apply updates the in-memory preferences right away, so MainActivity's reads
                    // in onCreate see the new values even before the disk write finishes.
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                    finish();

                } catch (NullPointerException e) {
                    e.printStackTrace();
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                    finish();
                }
            }

            @Override
            public void onFailure(Call<ContactDetails> call, Throwable t) {
                startActivity(new Intent(SplashScreen.this, MainActivity.class));
                finish();


            }
        });
    }


}

/*
 * Holds app-wide static strings: the server base path, messages shown to the user, store links,
 * login placeholders and a set of keys. All are public, static and not final, so any code can
 * reassign them at runtime.
 */
package com.ralnodor.constants;

import com.ralnodor.R;

/**
 * This class is used to store all the Basic Info of Radio Required to Run The FM Radio Application
 */
public class UrlClass {

    /**
     * Ends with a slash, so endpoint paths can be appended directly.
     */
    public static String BASE_URL = "https://radioapp.example/core/apps/";
    public static String APP_NAME = String.valueOf(R.string.app_name);
    public static String NO_INTERNET = "No Internet Connection. Please try again Later ";
    public static String WAITING_MSG = "Loading...Please wait!!";
    public static String AUDIO_UNAVAILABLE = "अनलाईनमा उपलब्ध हुन सकेन। केही समय पछी पुन: प्रयास गर्नुहोला।" + " ";
    public static String USERNAME_PASSWORD = "USERNAME_PLACEHOLDER:PASSWORD_PLACEHOLDER";
    /**
     * These keys, through BANNER_AD_ID at 26, each hold their own name as their value.
     */
    public static String ABOUT_US = "ABOUT_US";
    public static String ADDRESS = "ADDRESS";
    public static String EMAIL = "EMAIL";
    public static String CONTACT = "CONTACT";
    public static String FB_LINK = "FB_LINK";
    public static String TWITTER_LINK = "TWITTER_LINK";
    public static String WEB_URL = "WEB_URL";
    public static String GOOGLE_ANALYTICS = "GOOGLE_ANALYTICS";
    public static String BANNER_AD_ID = "BANNER_AD_ID";
    public static String FULLSCREEN_AD_ID = "FULLSCREEN_AD_ID";
    /**
     * The market scheme opens the store app on the device; AppLink below is the https form of the
     * same store page.
     */
    public static String MarketLink = "market://details?id=com.example.radioapp";
    public static String AppLink = "https://play.google.com/store/apps/details?id=com.example.radioapp";
    public static String USER_NAME = "USER_NAME_PLACEHOLDER";
    public static String PASSWORD = "PASSWORD_PLACEHOLDER";

}

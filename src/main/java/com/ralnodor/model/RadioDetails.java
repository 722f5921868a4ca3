package com.ralnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Top-level station record. Fields stay null for keys absent from the JSON. Gson also reads
 * numeric JSON values into the String id fields, so ids are kept as text.
 */
public class RadioDetails {

    @SerializedName("main_id")
    @Expose
    private String mainId;
    /**
     * The nested station block, with id, name and stream URL. Null when the response has no
     * radio_details object, so check it before reading the stream URL.
     */
    @SerializedName("radio_details")
    @Expose
    private RadioDetails_ radioDetails;


    @SerializedName("radio_id")
    @Expose
    private String radioId;
    /**
     * Social links, analytics and ad ids arrive as plain strings and are not checked here.
     */
    @SerializedName("facebook_url")
    @Expose
    private String facebookUrl;
    @SerializedName("twitter_url")
    @Expose
    private String twitterUrl;
    @SerializedName("google_analytics")
    @Expose
    private String googleAnalytics;
    @SerializedName("admob_banner_id")
    @Expose
    private String admobBannerId;
    @SerializedName("admob_full_screen_id")
    @Expose
    private String admobFullScreenId;
    /**
     * Read as sent by the server. Empty or missing values are not replaced with a default.
     */
    @SerializedName("user_agent")
    @Expose
    private String userAgent;


    /**
     * @return The radioDetails
     */
    public RadioDetails_ getRadioDetails() {
        return radioDetails;
    }

    /**
     * @param radioDetails The radio_details
     */
    public void setRadioDetails(RadioDetails_ radioDetails) {
        this.radioDetails = radioDetails;
    }

    /**
     * @return The mainId
     */
    public String getMainId() {
        return mainId;
    }

    /**
     * @param mainId The main_id
     */
    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    /**
     * @return The radioId
     */
    public String getRadioId() {
        return radioId;
    }

    /**
     * @param radioId The radio_id
     */
    public void setRadioId(String radioId) {
        this.radioId = radioId;
    }

    /**
     * @return The facebookUrl
     */
    public String getFacebookUrl() {
        return facebookUrl;
    }

    /**
     * @param facebookUrl The facebook_url
     */
    public void setFacebookUrl(String facebookUrl) {
        this.facebookUrl = facebookUrl;
    }

    /**
     * @return The twitterUrl
     */
    public String getTwitterUrl() {
        return twitterUrl;
    }

    /**
     * @param twitterUrl The twitter_url
     */
    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    /**
     * @return The googleAnalytics
     */
    public String getGoogleAnalytics() {
        return googleAnalytics;
    }

    /**
     * @param googleAnalytics The google_analytics
     */
    public void setGoogleAnalytics(String googleAnalytics) {
        this.googleAnalytics = googleAnalytics;
    }

    /**
     * @return The admobBannerId
     */
    public String getAdmobBannerId() {
        return admobBannerId;
    }

    /**
     * @param admobBannerId The admob_banner_id
     */
    public void setAdmobBannerId(String admobBannerId) {
        this.admobBannerId = admobBannerId;
    }

    /**
     * @return The admobFullScreenId
     */
    public String getAdmobFullScreenId() {
        return admobFullScreenId;
    }

    /**
     * @param admobFullScreenId The admob_full_screen_id
     */
    public void setAdmobFullScreenId(String admobFullScreenId) {
        this.admobFullScreenId = admobFullScreenId;
    }


    /**
     * @return The userAgent
     */
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * @param userAgent The user_agent
     */
    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }


}

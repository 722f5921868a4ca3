package com.ralnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for the contact block. Each field maps to a snake_case key and stays null when that
 * key is missing from the response.
 */
public class ContactUs {

    @SerializedName("radio_address")
    @Expose
    private String radioAddress;
    @SerializedName("radio_email")
    @Expose
    private String radioEmail;
    @SerializedName("radio_contact")
    @Expose
    private String radioContact;
    @SerializedName("web_url")
    @Expose
    private String webUrl;

    /**
     * @return The radioAddress
     */
    public String getRadioAddress() {
        return radioAddress;
    }

    /**
     * @param radioAddress The radio_address
     */
    public void setRadioAddress(String radioAddress) {
        this.radioAddress = radioAddress;
    }

    /**
     * @return The radioEmail
     */
    public String getRadioEmail() {
        return radioEmail;
    }

    /**
     * @param radioEmail The radio_email
     */
    public void setRadioEmail(String radioEmail) {
        this.radioEmail = radioEmail;
    }

    /**
     * @return The radioContact
     */
    public String getRadioContact() {
        return radioContact;
    }

    /**
     * @param radioContact The radio_contact
     */
    public void setRadioContact(String radioContact) {
        this.radioContact = radioContact;
    }

    /**
     * @return The webUrl
     */
    public String getWebUrl() {
        return webUrl;
    }

    /**
     * @param webUrl The web_url
     */
    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

}

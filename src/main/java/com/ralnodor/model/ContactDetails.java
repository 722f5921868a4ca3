/*
 * Gson wrapper for a JSON object whose single "contact-us" member is deserialized into a
 * ContactUs.
 */
package com.ralnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactDetails {

    @SerializedName("contact-us")
    @Expose
    private ContactUs contactUs;

    /**
     * @return The contactUs
     */
    public ContactUs getContactUs() {
        return contactUs;
    }

    /**
     * @param contactUs The contact-us
     */
    public void setContactUs(ContactUs contactUs) {
        this.contactUs = contactUs;
    }

}

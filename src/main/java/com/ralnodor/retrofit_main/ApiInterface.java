/*
 * Two GET endpoints, radio_details and contact_us, whose JSON bodies Gson maps onto RadioDetails
 * and ContactDetails; ApiClient.getClient supplies the implementation.
 */
package com.ralnodor.retrofit_main;

import com.ralnodor.model.ContactDetails;
import com.ralnodor.model.RadioDetails;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * The station's web API, relative to UrlClass.BASE_URL.
 */
public interface ApiInterface {

    @GET("radio_details")
    Call<RadioDetails> getDetails();

    @GET("contact_us")
    Call<ContactDetails> getContactUs();
}

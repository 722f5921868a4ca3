/*
 * Gson model for a station's id, name and streaming URL, read from the JSON members named in the
 * annotations; RadioDetails holds one of these in its radio_details field.
 */
package com.ralnodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RadioDetails_ {

    @SerializedName("radio_station_id")
    @Expose
    private String radioStationId;
    @SerializedName("radio_station_name")
    @Expose
    private String radioStationName;
    @SerializedName("streaming_url")
    @Expose
    private String streamingUrl;

    /**
     * @return The radioStationId
     */
    public String getRadioStationId() {
        // Returns null when the JSON lacked the key, since Gson leaves missing fields unset.
        return radioStationId;
    }

    /**
     * @param radioStationId The radio_station_id
     */
    public void setRadioStationId(String radioStationId) {
        this.radioStationId = radioStationId;
    }

    /**
     * @return The radioStationName
     */
    public String getRadioStationName() {
        return radioStationName;
    }

    /**
     * @param radioStationName The radio_station_name
     */
    public void setRadioStationName(String radioStationName) {
        this.radioStationName = radioStationName;
    }

    /**
     * @return The streamingUrl
     */
    public String getStreamingUrl() {
        return streamingUrl;
    }

    /**
     * @param streamingUrl The streaming_url
     */
    public void setStreamingUrl(String streamingUrl) {
        this.streamingUrl = streamingUrl;
    }

}

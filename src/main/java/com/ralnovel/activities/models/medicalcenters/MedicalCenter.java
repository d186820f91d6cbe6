/*
 * One entry of the medical-centre reply, filled by Gson and exposed through getters only. Latitude
 * and longitude stay strings as sent, so a caller placing them on a map must parse them, for
 * example with Double.parseDouble, and handle null or malformed values.
 */
package com.ralnovel.activities.models.medicalcenters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One medical centre in the medical-centre list.
 */
public class MedicalCenter {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("latitude")
    @Expose
    private String latitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}

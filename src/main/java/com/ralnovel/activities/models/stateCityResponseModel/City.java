/*
 * Gson model for one city in the state-city response: its name, its code, and the list of pincodes
 * read from the "pincodes" key.
 */
package com.ralnovel.activities.models.stateCityResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class City {

    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("city_code")
    @Expose
    private String cityCode;
    @SerializedName("pincodes")
    @Expose
    private List<Pincode> cityPincodes = new ArrayList<>();

    /**
     * @return The city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return The cityCode
     */
    public String getCityCode() {
        return cityCode;
    }

    /**
     * @param cityCode The city_code
     */
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * @return The cityPincodes
     */
    public List<Pincode> getCityPincodes() {
        return cityPincodes;
    }

    /**
     * @param cityPincodes The pincodes
     */
    public void setCityPincodes(List<Pincode> cityPincodes) {
        // Replaces the list reference itself; passing null makes getCityPincodes return null.
        this.cityPincodes = cityPincodes;
    }
}

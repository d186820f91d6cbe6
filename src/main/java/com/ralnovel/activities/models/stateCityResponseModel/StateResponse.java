/*
 * Read-only Gson model: the reply's state, state_code and cities keys fill the fields, and the
 * getters hand them out unchanged.
 */
package com.ralnovel.activities.models.stateCityResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One state in the state/city reply, with its cities.
 */
public class StateResponse {

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("state_code")
    @Expose
    private String stateCode;

    /**
     * Starts as an empty list, so getCities gives an empty list rather than null when the reply
     * has no cities key.
     */
    @SerializedName("cities")
    @Expose
    private List<City> cities = new ArrayList<>();

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public List<City> getCities() {
        return cities;
    }
}

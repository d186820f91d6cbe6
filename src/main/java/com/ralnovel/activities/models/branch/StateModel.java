/*
 * Gson reads one state's id, name and list of cities from the keys state_id, state and city. The
 * field stateName maps to the key "state".
 */
package com.ralnovel.activities.models.branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StateModel {

    @SerializedName("state_id")
    @Expose
    private String stateId;

    @SerializedName("state")
    @Expose
    private String stateName;

    @SerializedName("city")
    @Expose
    private List<CityModel> city;

    public String getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public List<CityModel> getCity() {
        return city;
    }
}

/*
 * One city entry made of an id, a name, a brlocflag string and a list of BranchModel objects. Gson
 * reads each from its matching JSON key.
 */
package com.ralnovel.activities.models.branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CityModel {

    @SerializedName("city_id")
    @Expose
    private String cityId;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("brlocflag")
    @Expose
    private String brlocflag;
    /**
     * Starts as an empty list, so a CityModel built in code or parsed without a "branches" key
     * returns an empty list rather than null. setBranches stores whatever it is given, including
     * null.
     */
    @SerializedName("branches")
    @Expose
    private java.util.List<BranchModel> branches = new java.util.ArrayList<BranchModel>();

    public List<BranchModel> getBranches() {
        return branches;
    }

    public String getBrlocflag() {
        return brlocflag;
    }

    public String getCity() {
        return city;
    }

    public String getCityId() {
        return cityId;
    }

    public void setBranches(List<BranchModel> branches) {
        this.branches = branches;
    }

    public void setBrlocflag(String brlocflag) {
        this.brlocflag = brlocflag;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}

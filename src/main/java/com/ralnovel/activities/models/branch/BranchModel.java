/*
 * Describes one branch as Gson reads it from JSON: address lines, id, a telephone number,
 * coordinates, pincode, and weekday and Saturday opening times. Every value is kept as a string.
 * Several Java names differ from their JSON keys, so the @SerializedName values, not the field
 * names, decide what maps where.
 */
package com.ralnovel.activities.models.branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchModel {

    @SerializedName("branch_address_1")
    @Expose
    private  String branchadd1;
    @SerializedName("branch_address_2")
    @Expose
    private  String branchadd2;
    @SerializedName("branch_id")
    @Expose
    private  String branchid;
    /**
     * Filled from "telephone_1"; this class maps only that one number.
     */
    @SerializedName("telephone_1")
    @Expose
    private String landlineno1;
    /**
     * Coordinates arrive as text and are null when their key is missing. Parse them before use as
     * numbers, for example Double.parseDouble turning "12.97" into 12.97.
     */
    @SerializedName("latitude")
    @Expose
    private  String lat;
    /**
     * Named _long because long is a Java keyword, and its accessors are get_long and set_long.
     */
    @SerializedName("longitude")
    @Expose
    private  String _long;
    @SerializedName("pincode")
    @Expose
    private  String pincode;
    @SerializedName("saturday_timing")
    @Expose
    private  String saturday;
    @SerializedName("weekday_timing")
    @Expose
    private  String weekdays;

    public String getBranchadd1() {
        return branchadd1;
    }

    public String getBranchadd2() {
        return branchadd2;
    }

    public String getBranchid() {
        return branchid;
    }

    public String getLandlineno1() {
        return landlineno1;
    }

    public String getLat() {
        return lat;
    }

    public String getPincode() {
        return pincode;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public String get_long() {
        return _long;
    }

    public void setBranchadd1(String branchadd1) {
        this.branchadd1 = branchadd1;
    }

    public void setBranchadd2(String branchadd2) {
        this.branchadd2 = branchadd2;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public void setLandlineno1(String landlineno1) {
        this.landlineno1 = landlineno1;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    public void set_long(String _long) {
        this._long = _long;
    }
}

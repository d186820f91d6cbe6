/*
 * Plain entity with thirteen string fields and paired getters and setters. BranchDao builds it
 * through the full constructor when reading a row, and through the setters when refreshing one.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "Branch".
 * One branch office with its state and city; keyed by the branch id.
 */
public class Branch {

    /**
     * State and city each come as an id plus a display name.
     */
    private String stateId;
    private String stateName;
    private String cityId;
    private String city;
    /**
     * The key column is TEXT PRIMARY KEY NOT NULL and nothing generates it, so this field has to
     * be set before the row is inserted.
     */
    private String branchid;
    private String branchadd1;
    private String branchadd2;
    private String pincode;
    private String landlineno1;
    /**
     * Stored and returned as text, like the LAT column, so no number conversion happens on save or
     * load.
     */
    private String lat;
    private String _long;
    private String weekdays;
    private String saturday;

    /**
     * No-argument constructor for an empty entity filled in through setters.
     */
    public Branch() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Branch(String branchid) {
        this.branchid = branchid;
    }

    /**
     * Argument order equals table column order 0 to 12, which BranchDao.readEntity relies on when
     * it passes cursor values by position.
     */
    public Branch(String stateId, String stateName, String cityId, String city, String branchid, String branchadd1, String branchadd2, String pincode, String landlineno1, String lat, String _long, String weekdays, String saturday) {
        this.stateId = stateId;
        this.stateName = stateName;
        this.cityId = cityId;
        this.city = city;
        this.branchid = branchid;
        this.branchadd1 = branchadd1;
        this.branchadd2 = branchadd2;
        this.pincode = pincode;
        this.landlineno1 = landlineno1;
        this.lat = lat;
        this._long = _long;
        this.weekdays = weekdays;
        this.saturday = saturday;
    }

    public String getStateId() {
        return stateId;
    }

    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getBranchid() {
        return branchid;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public String getBranchadd1() {
        return branchadd1;
    }

    public void setBranchadd1(String branchadd1) {
        this.branchadd1 = branchadd1;
    }

    public String getBranchadd2() {
        return branchadd2;
    }

    public void setBranchadd2(String branchadd2) {
        this.branchadd2 = branchadd2;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getLandlineno1() {
        return landlineno1;
    }

    public void setLandlineno1(String landlineno1) {
        this.landlineno1 = landlineno1;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String get_long() {
        return _long;
    }

    public void set_long(String _long) {
        this._long = _long;
    }

    public String getWeekdays() {
        return weekdays;
    }

    public void setWeekdays(String weekdays) {
        this.weekdays = weekdays;
    }

    public String getSaturday() {
        return saturday;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

}

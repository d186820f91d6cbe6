/*
 * Holds one location row with an id, state and city codes and names, and a pincode, all reference
 * types that may be null. The class only stores and returns values; it enforces no link between a
 * code and its name.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "stateCityDetails".
 */
public class StateCityDetails {

    private Long id;
    private String stateCode;
    private String state;
    private String cityCode;
    private String city;
    /**
     * Kept as a String, so leading zeros and non-numeric characters are stored unchanged.
     */
    private String pincode;

    public StateCityDetails() {
    }

    public StateCityDetails(Long id) {
        this.id = id;
    }

    /**
     * Positional String arguments: swapping two of them, for example stateCode and state, still
     * compiles.
     */
    public StateCityDetails(Long id, String stateCode, String state, String cityCode, String city, String pincode) {
        this.id = id;
        this.stateCode = stateCode;
        this.state = state;
        this.cityCode = cityCode;
        this.city = city;
        this.pincode = pincode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

}

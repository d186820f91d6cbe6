/*
 * Holds one postal address as nine free-text strings, from two address lines through street,
 * landmark, city, district and state to country and zip code; WibmoUserObject keeps one instance
 * for billing and another for shipping.
 */
package com.meltelix.wibmo.qco.merchant.userBeans;

public class WibmoAddress {

    /**
     * No part is required: any field may stay null, and nothing joins or formats the parts into
     * one address.
     */
    private String line1;

    private String line2;

    private String streetInfo;

    private String landMark;

    private String cityTownVillage;

    private String district;

    private String state;

    private String country;

    /**
     * A string, so leading zeros and non-numeric postal codes survive exactly as set.
     */
    private String zipCode;

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getStreetInfo() {
        return streetInfo;
    }

    public String getLandMark() {
        return landMark;
    }

    public String getCityTownVillage() {
        return cityTownVillage;
    }

    public String getDistrict() {
        return district;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public void setStreetInfo(String streetInfo) {
        this.streetInfo = streetInfo;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public void setCityTownVillage(String cityTownVillage) {
        this.cityTownVillage = cityTownVillage;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}

/*
 * Holds an address and its address details as two strings. They are passed to the constructor in
 * that order and read or replaced through plain accessors with no checks.
 */
package com.ralnovel.activities.models;

public class LocationListModel {
    String address;
    String addressDetails;

    public LocationListModel(String address, String addressDetails) {
        this.address = address;
        this.addressDetails = addressDetails;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }
}

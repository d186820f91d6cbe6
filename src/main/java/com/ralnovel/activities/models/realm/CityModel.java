/*
 * A Realm-stored city that Gson fills from a JSON object with the keys products, city, city_code
 * and pincodes, and that is kept inside a StateModel's cities list. Product names are wrapped in
 * RealmString objects, which RealmHelper queries through the path availableProducts.stringValue.
 */
package com.ralnovel.activities.models.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.List;

public class CityModel extends RealmObject {

    @SerializedName("products")
    @Expose
    RealmList<RealmString> availableProducts;
    @SerializedName("city")
    @Expose
    String city;
    @SerializedName("city_code")
    @Expose
    String cityCode;
    /**
     * Each entry has its own products list, separate from availableProducts above.
     */
    @SerializedName("pincodes")
    @Expose
    RealmList<PincodeModel> pinCodeList;

    /**
     * Returns the managed RealmList typed as List, so changing it on a managed object needs an
     * open write transaction.
     */
    public List<RealmString> getAvailableProducts() {
        return availableProducts;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public RealmList<PincodeModel> getPinCodeList() {
        return pinCodeList;
    }

    public void setAvailableProducts(RealmList<RealmString> availableProducts) {
        this.availableProducts = availableProducts;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setPinCodeList(RealmList<PincodeModel> pinCodeList) {
        this.pinCodeList = pinCodeList;
    }

    @Override
    public String toString() {
        return "CityModel{" +
                "cityCode='" + cityCode + '\'' +
                ", city='" + city + '\'' +
                ", pinCodeList=" + pinCodeList +
                ", availableProducts=" + availableProducts +
                '}';
    }
}

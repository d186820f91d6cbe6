/*
 * A Realm-stored pin code entry nested in a CityModel's pincodes list, which Gson maps from a JSON
 * object with a code and a products array. Products are RealmString objects, the same layout used
 * on cities and states.
 */
package com.ralnovel.activities.models.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

public class PincodeModel extends RealmObject {


    /**
     * Read from the JSON key code; no primary key is declared, so two entries with the same code
     * can both be stored.
     */
    @SerializedName("code")
    @Expose
    String pinCode;
    @SerializedName("products")
    @Expose
    RealmList<RealmString> availableProducts;

    public RealmList<RealmString> getAvailableProducts() {
        return availableProducts;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setAvailableProducts(RealmList<RealmString> availableProducts) {
        this.availableProducts = availableProducts;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    @Override
    public String toString() {
        return "PincodeModel{" +
                "pinCode='" + pinCode + '\'' +
                ", availableProducts=" + availableProducts +
                '}';
    }
}

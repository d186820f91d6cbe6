/*
 * The root Realm record of the tree: a state with its code, its cities and the products offered
 * across the state, with each city nesting its pin codes in turn. Gson fills it from one scp_list
 * entry. RealmHelper finds it by state name or through the link paths cities.city and
 * availableProducts.stringValue, and saveStateCity relies on its primary key to update stored
 * states.
 */
package com.ralnovel.activities.models.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class StateModel extends RealmObject {

    @SerializedName("state")
    @Expose
    String state;
    /**
     * As the primary key, copyToRealmOrUpdate replaces a stored state that has the same state_code
     * instead of inserting a second one, so two entries in one list that share a code end up as a
     * single record.
     */
    @SerializedName("state_code")
    @Expose
    @PrimaryKey
    String stateCode;
    /**
     * Cities have no primary key, so they are reached only through this list, and RealmHelper
     * matches their names exactly.
     */
    @SerializedName("cities")
    @Expose
    RealmList<CityModel> cities;
    /**
     * These are the state's own products, separate from each city's list; getStateListForProduct
     * searches these, while isValid checks the city's list.
     */
    @SerializedName("products")
    @Expose
    RealmList<RealmString> availableProducts;

    public List<RealmString> getAvailableProducts() {
        return availableProducts;
    }

    public RealmList<CityModel> getCities() {
        return cities;
    }

    public String getState() {
        return state;
    }

    public String getStateCode() {
        return stateCode;
    }

    public void setAvailableProducts(RealmList<RealmString> availableProducts) {
        this.availableProducts = availableProducts;
    }

    public void setCities(RealmList<CityModel> cities) {
        this.cities = cities;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateCode(String stateCode) {
        this.stateCode = stateCode;
    }

    @Override
    public String toString() {
        return "StateModel{" +
                "cities=" + cities +
                ", state='" + state + '\'' +
                ", stateCode='" + stateCode + '\'' +
                ", availableProducts=" + availableProducts +
                '}';
    }
}

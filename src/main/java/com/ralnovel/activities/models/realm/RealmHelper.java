/*
 * Reads and writes the state, city and product tree stored in the default Realm. saveStateCity
 * stores the parsed server list, and the query methods look up names and codes by exact state or
 * city name, or by product. Each method opens the default instance into mRealm and closes it
 * before returning, so values are copied into Strings or lists of Strings while it is still open.
 * Lookups chain findFirst without null checks, so callers must pass state and city names that
 * exist.
 */
package com.ralnovel.activities.models.realm;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

@Singleton
public class RealmHelper {

    /**
     * Holds only the instance opened by the current call; each method reassigns it and closes it
     * before returning.
     */
    private Realm mRealm;

    /**
     * Matches the city name exactly. Throws if no state or city matches, because findFirst
     * returns null.
     */
    public String getCityCode(String city) {
        mRealm = Realm.getDefaultInstance();

        // The cities.city filter follows the link list and takes the first state with any city of
        // that name, so if two states share a city name, the code of the first state's city is
        // returned.
        StateModel result = mRealm
                .where(StateModel.class)
                .findAll()
                .where()
                .equalTo("cities.city", city)
                .findFirst();

        // Needed because the first query only found the owning state; this step narrows that
        // state's cities to the one with the exact name.
        CityModel cityModel = result.getCities()
                .where()
                .equalTo("city", city)
                .findFirst();

        // The code is read before close because a managed object can't be accessed once its Realm
        // is closed.
        String cityCode = cityModel.getCityCode();
        mRealm.close();
        return cityCode;
    }

    /**
     * Returns city names in the stored order of the state's cities list; an unknown state throws
     * at getCities.
     */
    public List<String> getCityForState(String state) {
        mRealm = Realm.getDefaultInstance();
        RealmList<CityModel> cities = mRealm
                .where(StateModel.class)
                .findAll()
                .where()
                .equalTo("state", state)
                .findFirst()
                .getCities();

        List<String> stringList = new ArrayList<>();
        for (CityModel cityModel : cities) {
            stringList.add(cityModel.getCity());
        }
        mRealm.close();

        return stringList;
    }

    public void getCityfromStateAndProduct(String state, String product) {
        mRealm = Realm.getDefaultInstance();
        mRealm
                .where(StateModel.class)
                .equalTo("state", state)
                .findFirst()
                .getCities()
                .where()
                .contains("availableProducts.stringValue", product)
                .findAll();
        mRealm.close();
    }

    public String getStateCode(String state) {
        mRealm = Realm.getDefaultInstance();

        StateModel result = mRealm
                .where(StateModel.class)
                .findAll()
                .where()
                .equalTo("state", state)
                .findFirst();

        String stateCode = result.getStateCode();
        mRealm.close();
        return stateCode;
    }


    /**
     * contains matches substrings of each product name through the link, so a product "ab" also
     * matches a stored "cab". A state appears once even when several of its products match.
     */
    public List<String> getStateListForProduct(String product) {
        List<String> stateList = new ArrayList<>();
        mRealm = Realm.getDefaultInstance();
        RealmResults<StateModel> stateModels = mRealm
                .where(StateModel.class)
                .contains("availableProducts.stringValue", product)
                .findAll();

        for (StateModel stateModel : stateModels) {
            stateList.add(stateModel.getState());
        }
        mRealm.close();
        return stateList;
    }

    public List<String> getStates() {
        mRealm = Realm.getDefaultInstance();
        List<StateModel> resultList = mRealm.where(StateModel.class).findAll();
        List<String> stateList = new ArrayList<>();
        for (StateModel model : resultList) {
            stateList.add(model.getState());
        }
        mRealm.close();

        return stateList;
    }

    /**
     * Returns true only if the state exists, has a city with exactly that name, and that city's
     * own product list, not the state's or a pin code's, holds an entry equal to product; an
     * unknown state throws instead of returning false.
     */
    public Boolean isValid(String state, String city, String product) {
        Boolean isValid = false;
        mRealm = Realm.getDefaultInstance();
        RealmResults<StateModel> results = mRealm.where(StateModel.class).findAll();
        StateModel stateModel = results.where().equalTo("state", state).findFirst();
        RealmResults<CityModel> cityResults = stateModel.getCities().where().equalTo("city", city).findAll();
        RealmResults<CityModel> productResults = cityResults
                .where()
                .equalTo("availableProducts.stringValue", product)
                .findAll();
        if (productResults.size() > 0) {
            isValid = true;
        }
        mRealm.close();
        return isValid;
    }

    /**
     * Writes the whole list in one transaction; StateModel's primary key lets a repeated save
     * replace states with the same state_code instead of adding copies.
     */
    public void saveStateCity(StateCityResponseModel response) {
        mRealm = Realm.getDefaultInstance();
        RealmList<StateModel> list = response.getResponse().getStateCityList();
        mRealm.beginTransaction();
        mRealm.copyToRealmOrUpdate(list);
        mRealm.commitTransaction();
        mRealm.close();
    }
}

/*
 * Holds the state, city and pincode hierarchy in Realm and answers lookups over it, and also
 * passes calls through to a separate greenDAO StateCityDetails table. insertStateCityFromApi
 * parses a JSON response with Gson and replaces the stored hierarchy in one transaction. Each
 * Realm read opens the default instance, queries StateModel or CityModel, copies the needed
 * strings into plain Java values and closes the instance. Product filters test a product code
 * against the availableProducts string lists stored on states, cities and pincodes. Where a
 * findFirst result is dereferenced without a try block or null check, a missing state or city
 * makes the call throw.
 */
package com.ralnovel.activities.managers;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.HdfcApplication;
import com.ralnovel.activities.daogen.StateCityDetails;
import com.ralnovel.activities.daogen.StateCityDetailsDao;
import com.ralnovel.activities.models.realm.CityModel;
import com.ralnovel.activities.models.realm.PincodeModel;
import com.ralnovel.activities.models.realm.RealmString;
import com.ralnovel.activities.models.realm.RealmUtil.RealmStringDeserializer;
import com.ralnovel.activities.models.realm.StateCityResponseModel;
import com.ralnovel.activities.models.realm.StateModel;
import com.ralnovel.activities.utils.Logger;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public class StateCityDetailsManager {

    private static final String TAG = "StateCityDetailsManager";

    public static void insertStateCityFromApi(JsonObject jsonObject) {
        Gson gson = new GsonBuilder()
                // fields declared by RealmObject itself are not part of the JSON
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getDeclaringClass().equals(RealmObject.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .registerTypeAdapter(new TypeToken<RealmList<RealmString>>() {
                }.getType(), new RealmStringDeserializer())
                .create();

        // Parsing goes through this Gson instance so that RealmList<RealmString> fields are read
        // by RealmStringDeserializer and RealmObject's own fields are skipped.
        StateCityResponseModel stateCityResponseModel = gson.fromJson(jsonObject.toString(), StateCityResponseModel.class);

        Realm realm = Realm.getDefaultInstance();

        // Only the state list is passed to Realm; cities and pincodes are reached through each
        // state and copied along with it.
        final RealmList<StateModel> object = stateCityResponseModel.getResponse()
                .getStateCityList();

        realm.beginTransaction();
        // States whose primary key is already stored are updated in place. Their cities, pincodes
        // and product names have no primary key, so copying them again would store them a second
        // time: the old ones go first (the launcher asks for the whole list, from version 0).
        realm.where(CityModel.class).findAll().deleteAllFromRealm();
        realm.where(PincodeModel.class).findAll().deleteAllFromRealm();
        realm.where(RealmString.class).findAll().deleteAllFromRealm();
        realm.copyToRealmOrUpdate(object);
        realm.commitTransaction();
        realm.close();
    }

    public static List<String> getAllStates(Context context) {
        Realm realm = Realm.getDefaultInstance();


        // Names are copied into a plain list before close, because Realm objects from a closed
        // instance can no longer be read.
        RealmResults<StateModel> results = realm.where(StateModel.class).findAll().sort("state");
        List<String> allStates = new ArrayList<>();
        for (StateModel stateModel : results) {
            allStates.add(stateModel.getState());
        }
        realm.close();
        return allStates;

    }

    public static List<String> getAllStates(Context context, String productCode) {
        List<String> allStates = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();

        // contains on the product strings is a substring test, so a state whose product code
        // merely contains productCode as text is also included.
        RealmResults<StateModel> results = realm.where(StateModel.class)
                .contains("availableProducts.stringValue", productCode).findAll().sort("state");
        for (StateModel state : results) {
            allStates.add(state.getState());
        }
        realm.close();
        return allStates;

    }

    public static List<String> getCityCorrespondingPincodes(Context context, String state, String city, String productCode) {
        List<String> pincodes = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();

        RealmResults<PincodeModel> results;
        {
            // Walks from the state to the city within it and then filters that city's pincodes by
            // product, sorted by pinCode; a state or city name that is not stored makes findFirst
            // return null and the chain throw.
            results = realm.where(StateModel.class).equalTo("state", state).findFirst().getCities().where()
                    .equalTo("city", city).findFirst().getPinCodeList().where()
                    .contains("availableProducts.stringValue", productCode).findAll().sort("pinCode");
        }
        for (PincodeModel model : results) {
            pincodes.add(model.getPinCode());
        }
        realm.close();
        return pincodes;
    }


    public static List<String> getCorrospondingCities(Context context, String state) {
        Realm realm = Realm.getDefaultInstance();

        // Sorts the city list of the first state with this name; an unknown state makes the call
        // throw.
        RealmResults<CityModel> results = realm.where(StateModel.class).equalTo("state", state).findFirst()
                .getCities().sort("city");

        List<String> cities = new ArrayList<>();
        for (CityModel model : results) {
            cities.add(model.getCity());
        }
        realm.close();
        return cities;
    }

    public static int count() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<StateModel> results = realm.where(StateModel.class).findAll();
        int count = results.size();

        realm.close();
        return count;
    }

    public static void deleteALL() {
        Realm realm = Realm.getDefaultInstance();
        // Deletes only StateModel objects; the cities, pincodes and string entries linked from
        // them stay until insertStateCityFromApi clears those types before its next copy.
        final RealmResults<StateModel> results = realm.where(StateModel.class).findAll();
        realm.executeTransaction(new Realm.Transaction() {

            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    public static List<String> getAllCities(Context context, String productCode) {
        List<String> allCities = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();

        // Cities are matched across all states, so one name can appear several times; sorting by
        // city and skipping names already added leaves a sorted list of distinct names.
        RealmResults<CityModel> results = realm.where(CityModel.class)
                .contains("availableProducts.stringValue", productCode).findAll().sort("city");
        for (CityModel state : results) {
            if (!allCities.contains(state.getCity())) {
                allCities.add(state.getCity());
            }
        }
        realm.close();
        return allCities;

    }

    public static List<String> getCorrespondingState(Context context, String city) {
        List<String> states = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();

        // contains on cities.city is a substring test, so a state is also returned when one of its
        // cities only contains the given text; each state name is kept once.
        RealmResults<StateModel> results = realm.where(StateModel.class).contains("cities.city", city).findAll().sort("state");
        for (StateModel state : results) {
            if (!states.contains(state.getState())) {
                states.add(state.getState());
            }
        }
        realm.close();
        return states;

    }

    public static List<String> getCorrospondingCities(Context context, String state, String productCode) {
        Realm realm = Realm.getDefaultInstance();

        // Unlike the product filter in getAllStates, this one uses equalTo, so a city is kept only
        // when one of its product strings equals productCode exactly.
        RealmResults<CityModel> results = realm.where(StateModel.class).equalTo("state", state).findFirst().getCities().where()
                .equalTo("availableProducts.stringValue", productCode).findAll().sort("city");

        List<String> cities = new ArrayList<>();
        for (CityModel model : results) {
            cities.add(model.getCity());
        }
        realm.close();
        return cities;
    }


    /**
     * This DAO table is separate from the Realm data, and none of the Realm methods here read or
     * write it.
     */
    private static StateCityDetailsDao getStateCityDetailsDao(Context context) {
        return (((HdfcApplication) context.getApplicationContext()).getDaoSession().getStateCityDetailsDao());
    }

    public static void insertOrReplace(Context context, StateCityDetails stateCityDetails) {
        getStateCityDetailsDao(context).insertOrReplace(stateCityDetails);
    }

    public static StateCityDetails load(Context context, long id) {
        return getStateCityDetailsDao(context).load(id);
    }

    public static List<StateCityDetails> loadAll(Context context) {
        return getStateCityDetailsDao(context).loadAll();
    }

    public static String getStateCode(Context context, String stateName) {
        if (stateName == null || stateName.isEmpty())
            return "";
        Realm realm = null;
        // The catch turns a missing state, where findFirst returns null, into "" after logging,
        // and finally closes the instance on both paths.
        try {
            realm = Realm.getDefaultInstance();
            String stateCode = realm.where(StateModel.class).findAll()
                    .where().equalTo("state", stateName).findFirst().getStateCode();

            return stateCode;
        } catch (Exception e) {
            Logger.e(TAG, "State code not avavilable.");
            return "";
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public static String getCityCode(Context context, String cityName) {
        if (cityName == null || cityName.isEmpty())
            return "";
        Realm realm = Realm.getDefaultInstance();

        // Picks the first state with a city named exactly cityName, then takes that city
        // inside that state. If either step finds nothing, the call throws.
        final String cityCode = realm.where(StateModel.class)
                .findAll().where().equalTo("cities.city", cityName).findFirst()
                .getCities().where().equalTo("city", cityName).findFirst()
                .getCityCode();

        realm.close();
        return cityCode;
    }

    /**
     * Same lookup, but scoped to the named state rather than the first state that has a matching
     * city; a missing state or city is caught and yields "".
     */
    public static String getCityCode(Context context, String state, String cit) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            final String cityCode = realm.where(StateModel.class)
                    .findAll().where().equalTo("state", state).findFirst()
                    .getCities().where().equalTo("city", cit).findFirst()
                    .getCityCode();

            return cityCode;
        } catch (Exception e) {
            Logger.e(TAG, "City code not avavilable.");
            return "";
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Reverse of getStateCode: the first state with this stateCode gives its name, and an unknown
     * code throws because nothing catches the null.
     */
    public static String getStateFromCode(Context context,String stateCode)
    {
        if (stateCode == null || stateCode.isEmpty())
            return "";
        Realm realm = Realm.getDefaultInstance();

        String stateName = realm.where(StateModel.class)
                .findAll().where().equalTo("stateCode", stateCode).findFirst()
                .getState();

        realm.close();
        return stateName;
    }

    public static String getCityFromCode(Context context,String stateCode,String cityCode)
    {
        if (stateCode == null || stateCode.isEmpty())
            return "";
        if (cityCode == null || cityCode.isEmpty())
            return "";

        Realm realm = Realm.getDefaultInstance();

        // Finds the state by code and then the city by code within that state only, so a city code
        // used in another state is not picked up; unknown codes throw.
        final String cityName = realm.where(StateModel.class)
                .findAll().where().equalTo("stateCode", stateCode).findFirst()
                .getCities().where().equalTo("cityCode", cityCode).findFirst()
                .getCity();

        realm.close();
        return cityName;
    }

    public static boolean isStateExist(String state) {
        Realm realm = Realm.getDefaultInstance();

        // True when at least one stored state has exactly this name; an unknown state gives false
        // instead of throwing.
        Boolean isExist = realm.where(StateModel.class).findAll().where().equalTo("state", state).findAll().size() > 0;
        realm.close();
        return isExist;
    }

    public static boolean isCityExist(String state, String city) {
        Realm realm = Realm.getDefaultInstance();

        // Needs the state to exist: for an unknown state findFirst returns null and the call
        // throws instead of returning false, which is why isStateCityValid checks the state first.
        Boolean isExist = realm.where(StateModel.class).findAll().where().equalTo("state", state).findFirst().getCities().where().equalTo("city", city).findAll().size() > 0;
        realm.close();
        return isExist;
    }

    public static boolean isStateCityValid(Context context, String stateName, String cityName, String productCode) {
        if (TextUtils.isEmpty(stateName) || TextUtils.isEmpty(cityName)) return false;

        Realm realm = Realm.getDefaultInstance();
        // The first clause guards the second, so an unknown state yields false through &&
        // short-circuiting; names are trimmed but productCode is compared as given, and the city
        // must list it exactly.
        boolean isValid = (realm.where(StateModel.class).findAll().where().equalTo("state", stateName.trim()).findFirst() != null)
                && realm.where(StateModel.class).findAll().where().equalTo("state", stateName.trim()).findFirst()
                .getCities().where().equalTo("city", cityName.trim()).findAll()
                .where().equalTo("availableProducts.stringValue", productCode).findAll().size() > 0;
        realm.close();
        return isValid;
    }

}

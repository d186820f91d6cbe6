/*
 * Gson parses a three-level location tree into this model. The reply holds states, each state
 * holds its cities, each city holds its pincodes, and each pincode holds its area names. A picker
 * can walk the tree from the top, taking a state code, then a city code, then a pincode and an
 * area. These match the fields that MedicalCentreInputModel sets.
 */
package com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalScheduleCityListModel {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("state_code")
        @Expose
        private String stateCode;

        @SerializedName("state_name")
        @Expose
        private String stateName;

        @SerializedName("cities")
        @Expose
        private List<City> cities;

        public String getStateCode() {
            return stateCode;
        }

        public String getStateName() {
            return stateName;
        }

        public List<City> getCities() {
            return cities;
        }
    }

    /**
     * One city, identified by its code, with its pincodes below it; it is reached through
     * Response.getCities.
     */
    public static class City {

        @SerializedName("code")
        @Expose
        private String code;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("pincodes")
        @Expose
        private List<Pincode> pincodes;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<Pincode> getPincodes() {
            return pincodes;
        }
    }

    /**
     * One pincode and the area names under it. Areas are plain strings with no code of their own,
     * so an area is identified by its text.
     */
    public static class Pincode {

        @SerializedName("code")
        @Expose
        private String code;

        @SerializedName("areas")
        @Expose
        private List<String> areas;

        public String getCode() {
            return code;
        }

        public List<String> getAreas() {
            return areas;
        }
    }
}

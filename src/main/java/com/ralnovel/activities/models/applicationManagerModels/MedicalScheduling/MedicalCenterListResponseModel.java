/*
 * Gson fills this model from a reply whose "response" array lists medical centres, each with a
 * name, city, state and coordinates. Nothing here sets the fields, so Gson writes them by
 * reflection, and Java code reads them back through the getters.
 */
package com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MedicalCenterListResponseModel {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("city")
        @Expose
        private String city;

        @SerializedName("state")
        @Expose
        private String state;

        /**
         * Latitude and longitude arrive as strings, so a caller must parse them before using them
         * as numbers; a missing key leaves them null.
         */
        @SerializedName("latitude")
        @Expose
        private String latitude;

        @SerializedName("longitude")
        @Expose
        private String longitude;

        public String getName() {
            return name;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}

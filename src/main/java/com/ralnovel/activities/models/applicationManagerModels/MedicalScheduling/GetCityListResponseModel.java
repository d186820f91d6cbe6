/*
 * Maps the JSON list of cities for medical scheduling; each element becomes a Response with a
 * numeric id and a name.
 */
package com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCityListResponseModel {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        /**
         * Because this is a primitive int, a missing or null id leaves 0, so 0 cannot tell a real
         * id from an absent one.
         */
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("name")
        @Expose
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

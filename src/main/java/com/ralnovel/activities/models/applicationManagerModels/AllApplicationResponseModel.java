/*
 * Maps the JSON list of applications. Each element of the response array becomes a Response
 * holding id, name, product code, status and last update time, all as the raw strings the server
 * sent. Nothing is parsed or checked here, so a missing key leaves its field null, and a missing
 * array leaves getResponse null.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllApplicationResponseModel {

    @SerializedName("response")
    @Expose
    private List<Response> response;

    public List<Response> getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("application_id")
        @Expose
        private String applicationId;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("product_code")
        @Expose
        private String productCode;

        @SerializedName("status")
        @Expose
        private String status;

        /**
         * Kept as an unparsed string; any date handling happens in the caller.
         */
        @SerializedName("last_updated_time")
        @Expose
        private String lastUpdatedTime;

        public String getApplicationId() {
            return applicationId;
        }

        public String getName() {
            return name;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getStatus() {
            return status;
        }

        public String getLastUpdatedTime() {
            return lastUpdatedTime;
        }
    }
}

/*
 * Maps a JSON object with an "error" string and a "response" object onto Java fields, using the
 * names fixed by Gson's SerializedName. The nested Response holds a list of C2p3dConfigData under
 * "config_data" and an Integer under "version". Expose on every field keeps them included when
 * Gson is set to serialize only annotated fields.
 */
package com.ralnovel.activities.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralnovel.activities.c2pp3d.model.C2p3dConfigData;

import java.util.List;

public class C2p3dConfigApiResponse {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private Response response;

    /**
     * @return The error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return The response
     */
    public Response getResponse() {
        return response;
    }

    /**
     * @param response The response
     */
    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Response is a non-static inner class, so code that builds one directly must go through an
     * outer instance, as in outer.new Response().
     */
    public class Response {

        @SerializedName("config_data")
        @Expose
        private List<C2p3dConfigData> configData = null;
        @SerializedName("version")
        @Expose
        private Integer version;

        /**
         * @return The configData
         */
        public List<C2p3dConfigData> getConfigData() {
            return configData;
        }

        /**
         * @param configData The config_data
         */
        public void setConfigData(List<C2p3dConfigData> configData) {
            this.configData = configData;
        }

        /**
         * @return The version
         */
        public Integer getVersion() {
            return version;
        }

        /**
         * @param version The version
         */
        public void setVersion(Integer version) {
            this.version = version;
        }

    }
}

/*
 * Top-level Gson model for the state-city call, pairing an "error" string with the "response"
 * body. Either field stays null when its key is missing from the JSON.
 */
package com.ralnovel.activities.models.stateCityResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateCityResponseModel {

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

    @Override
    public String toString() {
        // Prints response before error and nests Response's own toString, which shows the state
        // list and version.
        return "StateCityResponseModel{" +
                "response=" + response +
                ", error='" + error + '\'' +
                '}';
    }
}

/*
 * Gson model for the body of the state-city response: the state list under "scp_list" and an
 * integer "version".
 */
package com.ralnovel.activities.models.stateCityResponseModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Response {

    @SerializedName("scp_list")
    @Expose
    private List<StateResponse> response = new ArrayList<StateResponse>();
    @SerializedName("version")
    @Expose
    private int version;

    /**
     * @return The response
     */
    public List<StateResponse> getResponse() {
        return response;
    }

    /**
     * @param response The response
     */
    public void setResponse(List<StateResponse> response) {
        this.response = response;
    }

    /**
     * @return The version
     */
    public int getVersion() {
        return version;
    }

    /**
     * @param version The version
     */
    public void setVersion(int version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Prints the state list through each StateResponse's own toString.
        return "Response{" +
                "response=" + response +
                ", version=" + version +
                '}';
    }
}

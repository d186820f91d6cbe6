/*
 * Top-level reply holding an "error" string and a "response" list of StateModel entries.
 */
package com.ralnovel.activities.models.branch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BranchResponseModel {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Set to null, so a reply without "response" makes getResponse() return null rather than an
     * empty list.
     */
    @SerializedName("response")
    @Expose
    private java.util.List<StateModel> response = null;

    public String getError() {
        return error;
    }

    public java.util.List<StateModel> getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(java.util.List<StateModel> response) {
        this.response = response;
    }

}

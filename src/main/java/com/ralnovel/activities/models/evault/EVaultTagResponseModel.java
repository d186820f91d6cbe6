/*
 * Holds an error string and a list of TagResponse entries parsed from a reply.
 */
package com.ralnovel.activities.models.evault;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EVaultTagResponseModel {
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private List<TagResponse> response = new ArrayList<>();

    public String getError() {
        return error;
    }

    public List<TagResponse> getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(List<TagResponse> response) {
        this.response = response;
    }
}

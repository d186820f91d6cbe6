/*
 * The top-level Gson envelope for the state and city reply: response carries the data, while error
 * and detail carry strings. saveStateCity calls getResponse().getStateCityList() directly, so it
 * must only be given envelopes whose response is present.
 */
package com.ralnovel.activities.models.realm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateCityResponseModel {

    @SerializedName("response")
    @Expose
    ScpResponse response;

    @SerializedName("error")
    @Expose
    String error;

    @SerializedName("detail")
    @Expose
    String detail;

    public String getDetail() {
        return detail;
    }

    public String getError() {
        return error;
    }

    public ScpResponse getResponse() {
        return response;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(ScpResponse response) {
        this.response = response;
    }
}

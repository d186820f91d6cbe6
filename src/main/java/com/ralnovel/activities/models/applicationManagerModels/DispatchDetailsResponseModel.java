/*
 * Holds either the decision text or an error string from the server. Gson fills whichever keys the
 * JSON carries and leaves the other null, so callers look at both.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispatchDetailsResponseModel {

    /**
     * The decision text; empty while there is none.
     */
    @SerializedName("response")
    @Expose
    private String response;

    @SerializedName("error")
    @Expose
    private String error;

    public String getResponse() {
        return response;
    }

    public String getError() {
        return error;
    }
}

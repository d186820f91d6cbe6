/*
 * Holds the server's reply to a document submission. Gson fills the single response string, and
 * getResponse returns it unchanged.
 */
package com.ralnovel.activities.models.applicationManagerModels.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitDocAppnMngrResponseModel {

    /**
     * The confirmation text shown to the user.
     */
    @SerializedName("response")
    @Expose
    private String response;

    public String getResponse() {
        return response;
    }
}

/*
 * Holds the server's reply to a file upload. Gson fills the single response string, and
 * getResponse returns it.
 */
package com.ralnovel.activities.models.applicationManagerModels.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadDocAppMngrResponseModel {

    /**
     * The id the server gave the uploaded file.
     */
    @SerializedName("response")
    @Expose
    private String response;

    public String getResponse() {
        return response;
    }
}

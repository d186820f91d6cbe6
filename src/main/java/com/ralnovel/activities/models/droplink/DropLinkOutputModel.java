/*
 * Holds a parsed reply with a DropLinkResponse under "response" and a string under "error". Either
 * field stays null when its key is absent from the payload.
 */
package com.ralnovel.activities.models.droplink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DropLinkOutputModel {
    @SerializedName("response")
    @Expose
    private DropLinkResponse response;
    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public DropLinkResponse getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(DropLinkResponse response) {
        this.response = response;
    }

    /**
     * The error value is printed in quotes, while response is printed through its own toString, or
     * as null.
     */
    @Override
    public String toString() {
        return "DropLinkOutputModel{" +
                "response=" + response +
                ", error='" + error + '\'' +
                '}';
    }
}

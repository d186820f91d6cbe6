/*
 * Holds the server's reply to an OTP submission. Gson fills the single response field from JSON,
 * and getResponse returns that text unchanged.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddApplicationOtpOutputModel {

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

/*
 * Holds the single "response" string that Gson reads from the verification reply; getResponse
 * gives read-only access.
 */
package com.ralnovel.activities.models.applicationManagerModels.PCVC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PcvcVerifyOtpOutputModel {

    /**
     * Null when the OTP was not verified.
     */
    @SerializedName("response")
    @Expose
    private String response;

    public String getResponse() {
        return response;
    }
}

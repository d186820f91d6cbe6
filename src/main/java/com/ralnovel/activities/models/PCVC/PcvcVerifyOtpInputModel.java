/*
 * Request body that pairs an application id with the one-time code entered for it, written by Gson
 * as "application_id" and "otp".
 */
package com.ralnovel.activities.models.PCVC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PcvcVerifyOtpInputModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;
    /**
     * Kept as a String, so a code such as "0042" keeps its leading zeros, which an integer type
     * would drop.
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    public String getApplicationId() {
        return applicationId;
    }

    public String getOtp() {
        return otp;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }


}

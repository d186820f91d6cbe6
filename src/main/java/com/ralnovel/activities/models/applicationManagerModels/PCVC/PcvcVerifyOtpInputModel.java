/*
 * Request body pairing an application id with OTP text, which Gson writes under "application_id"
 * and "otp".
 */
package com.ralnovel.activities.models.applicationManagerModels.PCVC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PcvcVerifyOtpInputModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;
    /**
     * Kept as a String so that leading zeros in a code such as "0042" survive.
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

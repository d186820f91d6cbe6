/*
 * Request body that pairs an OTP with the application ids it should confirm. It is write-only:
 * Gson sends the two fields under the keys otp and application_list.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AddApplicationOTPInputModel {

    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("application_list")
    @Expose
    private List<String> applicationList;

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setApplicationList(List<String> applicationList) {
        this.applicationList = applicationList;
    }
}

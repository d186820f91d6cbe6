/*
 * Request body holding a one-time code and a policy number. It is filled through setters after
 * default construction and written to JSON as otp and policy_no.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyHdfcPolicyRequestBody {

    @SerializedName("otp")
    @Expose
    String otp;
    @SerializedName("policy_no")
    @Expose
    String policyNo;


    public String getOtp() {
        return otp;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

}

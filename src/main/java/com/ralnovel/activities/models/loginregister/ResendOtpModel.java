/*
 * Gson request body naming a user, an otp_type and an optional policy_no; the field called email
 * travels under the JSON key username.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendOtpModel {

    /**
     * Held as email in Java but read and written as username in JSON, so renaming the annotation
     * changes the wire format while the Java API stays the same.
     */
    @SerializedName("username")
    @Expose
    private String email;

    @SerializedName("otp_type")
    @Expose
    private String otpType;

    @SerializedName("policy_no")
    @Expose
    private String policyNumber;

    /**
     * Leaves policyNumber null; because Gson skips null fields by default, the serialized body
     * then has only username and otp_type.
     */
    public ResendOtpModel(String email, String otpType) {
        this.email = email;
        this.otpType = otpType;
    }

    public ResendOtpModel(String email, String otpType, String policyNumber) {
        this.email = email;
        this.otpType = otpType;
        this.policyNumber = policyNumber;
    }

    public String getEmail() {
        return email;
    }

    public String getOtpType() {
        return otpType;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }


    public void setEmail(String email) {
        this.email = email;
    }

    public void setOtpType(String otpType) {
        this.otpType = otpType;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }
}

/*
 * Request body for the profile endpoint, filled only through setters and written by Gson under the
 * annotated keys. One class serves every kind of change: the caller sets identifier and then only
 * the fields that change needs. Fields left null are omitted from the JSON under Gson's default
 * setting, so a request does not send blanks for the others.
 */
package com.ralnovel.activities.models.myProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileRequest {

    /**
     * Tells the profile endpoint what is changed: "email", "phone", "password" or "others", or the
     * caller's identifier when asking for an OTP token.
     */
    @SerializedName("identifier")
    @Expose
    private String identifier;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * Held as a string, so leading zeros in a code are kept.
     */
    @SerializedName("otp")
    @Expose
    private String otp;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("old_password")
    @Expose
    private String oldPassword;

    /**
     * The field is named nePassword but is serialised as new_password; its setter is
     * setNePassword.
     */
    @SerializedName("new_password")
    @Expose
    private String nePassword;

    /**
     * There are no getters, so a built request can be inspected only through its serialised JSON.
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNePassword(String nePassword) {
        this.nePassword = nePassword;
    }
}

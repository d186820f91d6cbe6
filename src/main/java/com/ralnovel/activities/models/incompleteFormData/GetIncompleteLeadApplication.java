/*
 * Builds the request for looking up incomplete lead applications, with each constructor picking
 * one way to search: by lead number, by email, phone and date of birth together, or by a list of
 * product codes. Fields a constructor does not set stay null, and Gson leaves null fields out
 * unless it is built to serialize nulls, so the JSON carries only the chosen criteria.
 */
package com.ralnovel.activities.models.incompleteFormData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetIncompleteLeadApplication {

    @Expose
    @SerializedName("modified_at")
    private String modifiedAt;
    @Expose
    @SerializedName("lead_number")
    private String leadNumber;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("dob")
    private String dob;
    /**
     * Set only through the list constructor, since no getter or setter exists for it; an empty
     * list is serialized as [] rather than omitted.
     */
    @Expose
    @SerializedName("product_code")
    private List<String> productCode;


    public GetIncompleteLeadApplication(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    /**
     * All three values are stored as given, with no check that any is non-null or well formed.
     */
    public GetIncompleteLeadApplication(String email, String phone, String dob) {
        this.email = email;
        this.phone = phone;
        this.dob = dob;
    }

    public GetIncompleteLeadApplication(List<String> productCode) {
        this.productCode = productCode;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getLeadNumber() {
        return leadNumber;
    }

    /**
     * Not set by any constructor, so it holds a value only after setModifiedAt or after Gson fills
     * it while parsing.
     */
    public String getModifiedAt() {
        return modifiedAt;
    }

    public String getPhone() {
        return phone;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLeadNumber(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    public void setModifiedAt(String modifiedAt) {
        this.modifiedAt = modifiedAt;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

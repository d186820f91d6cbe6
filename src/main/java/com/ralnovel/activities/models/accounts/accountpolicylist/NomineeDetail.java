package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NomineeDetail {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("relationship")
    @Expose
    private String relationship;

    @SerializedName("percentage")
    @Expose
    private Integer percentage;

    @SerializedName("appointee_details")
    @Expose
    private AppointeeDetails appointeeDetails;

    public String getFirstName() {
        return firstName;
    }

    public String getDob() {
        return dob;
    }

    public String getRelationship() {
        return relationship;
    }

    public Integer getPercentage() {
        return percentage;
    }

    public AppointeeDetails getAppointeeDetails() {
        return appointeeDetails;
    }
}

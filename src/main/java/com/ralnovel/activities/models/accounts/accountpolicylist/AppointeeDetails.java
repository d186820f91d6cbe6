package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A nominee's appointee, with the keys the policy detail response gives it.
 */
public class AppointeeDetails {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("dob")
    @Expose
    private String dob;

    /**
     * The server spells this key "releationship" for an appointee.
     */
    @SerializedName("releationship")
    @Expose
    private String relationship;

    @SerializedName("percentage")
    @Expose
    private Integer percentage;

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
}

package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiderDetail {

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("riders")
    @Expose
    private String riders;

    @SerializedName("sum_assured")
    @Expose
    private Integer sumAssured;

    public String getFirstName() {
        return firstName;
    }

    public String getRiders() {
        return riders;
    }

    public Integer getSumAssured() {
        return sumAssured;
    }
}

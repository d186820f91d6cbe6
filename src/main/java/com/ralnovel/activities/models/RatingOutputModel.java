package com.ralnovel.activities.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingOutputModel {

    @SerializedName("response")
    @Expose
    private String response;
}

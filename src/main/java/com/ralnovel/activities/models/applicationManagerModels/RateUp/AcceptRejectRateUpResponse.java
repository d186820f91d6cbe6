/*
 * Gson stores the reply's "response" string in a private field that no getter exposes.
 */
package com.ralnovel.activities.models.applicationManagerModels.RateUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptRejectRateUpResponse {

    @SerializedName("response")
    @Expose
    private String response;
}

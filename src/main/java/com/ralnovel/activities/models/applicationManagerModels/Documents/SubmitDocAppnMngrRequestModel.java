package com.ralnovel.activities.models.applicationManagerModels.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubmitDocAppnMngrRequestModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;
}

package com.ralnovel.activities.models.applicationManagerModels.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadDocAppMngrRequestModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;
}

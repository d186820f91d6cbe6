package com.ralnovel.activities.models.applicationManagerModels.Documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadDocAppMngrResponseModel {

    @SerializedName("response")
    @Expose
    private String response;
}

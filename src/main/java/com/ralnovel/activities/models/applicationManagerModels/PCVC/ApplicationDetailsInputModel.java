/*
 * Request body holding only an application id, which Gson writes under "application_id" once
 * setApplicationId has been called.
 */
package com.ralnovel.activities.models.applicationManagerModels.PCVC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationDetailsInputModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }
}

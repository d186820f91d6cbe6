/*
 * Request body that Gson writes as a single "application_id" key. setApplicationID must be called
 * before sending, or Gson's default null handling leaves the key out.
 */
package com.ralnovel.activities.models.applicationManagerModels.MedicalScheduling;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MedicalScheduleInputModel {

    @SerializedName("application_id")
    @Expose
    private String applicationID;

    public void setApplicationID(String applicationID) {
        this.applicationID = applicationID;
    }
}

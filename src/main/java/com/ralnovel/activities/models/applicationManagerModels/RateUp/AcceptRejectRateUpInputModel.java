/*
 * Request body that sends one accept-or-reject answer for an application, serialized under
 * "application_id" and "is_accepted".
 */
package com.ralnovel.activities.models.applicationManagerModels.RateUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AcceptRejectRateUpInputModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;
    /**
     * This boxed Boolean has three states: true, false, or null when never set. Under Gson's
     * default settings a null value leaves the key out of the JSON.
     */
    @SerializedName("is_accepted")
    @Expose
    private Boolean isAccepted;

    public String getApplicationId() {
        return applicationId;
    }

    public Boolean getIsAccepted() {
        return isAccepted;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setIsAccepted(Boolean isAccepted) {
        this.isAccepted = isAccepted;
    }

}

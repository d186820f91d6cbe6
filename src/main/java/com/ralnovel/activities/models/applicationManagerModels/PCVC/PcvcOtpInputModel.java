/*
 * Request body naming an application by id and carrying an agreement flag, which Gson writes under
 * "application_id" and "is_agree".
 */
package com.ralnovel.activities.models.applicationManagerModels.PCVC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PcvcOtpInputModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;
    /**
     * This is a boxed Boolean, so it stays null until setIsAgree is called. Under Gson's default
     * settings a null value leaves "is_agree" out of the JSON.
     */
    @SerializedName("is_agree")
    @Expose
    private Boolean isAgree;

    public String getApplicationId() {
        return applicationId;
    }

    public Boolean getIsAgree() {
        return isAgree;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setIsAgree(Boolean isAgree) {
        this.isAgree = isAgree;
    }

}

/*
 * Request body that carries an application id and an agreement flag, which Gson writes out under
 * the "application_id" and "is_agree" keys.
 */
package com.ralnovel.activities.models.PCVC;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PcvcOtpInputModel {

    @SerializedName("application_id")
    @Expose
    private String applicationId;
    /**
     * Boxed Boolean, so it can be null as well as true or false; with Gson's default settings a
     * null field is left out of the written JSON.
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

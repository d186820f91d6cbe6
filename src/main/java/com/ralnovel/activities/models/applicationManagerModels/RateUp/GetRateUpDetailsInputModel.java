/*
 * Request body carrying only the application id, sent under "application_id". The field keeps the
 * snake_case name while its accessors use camelCase.
 */
package com.ralnovel.activities.models.applicationManagerModels.RateUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetRateUpDetailsInputModel
{

    @SerializedName("application_id")
    @Expose
    private String application_id;

    public String getApplicationId() {
        return application_id;
    }

    public void setApplicationId(String application_id) {
        this.application_id = application_id;
    }

}

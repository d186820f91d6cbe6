/*
 * Gson model for a list of medical centers plus an error text, with a toString that prints both.
 */
package com.ralnovel.activities.models.medicalcenters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MedicalCenterResponseModel {

    /**
     * Starts as an empty list, so when the JSON omits response the field stays empty rather than
     * null after Gson builds the object through the default constructor.
     */
    @SerializedName("response")
    @Expose
    private List<MedicalCenter> response = new ArrayList<>();

    @SerializedName("error")
    @Expose
    private String error;

    public String getError() {
        return error;
    }

    public List<MedicalCenter> getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(List<MedicalCenter> response) {
        this.response = response;
    }

    @Override
    public String toString() {
        // The list part is rendered with each element's own toString.
        return "MedicalCenterResponseModel{" +
                "response=" + response +
                ", error='" + error + '\'' +
                '}';
    }
}

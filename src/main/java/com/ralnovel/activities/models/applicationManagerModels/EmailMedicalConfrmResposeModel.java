/*
 * Maps the server's reply to an email-confirmation request into one response string.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EmailMedicalConfrmResposeModel {

    @SerializedName("response")
    @Expose
    private String response;
}

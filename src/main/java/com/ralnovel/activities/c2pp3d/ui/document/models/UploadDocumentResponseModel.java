/*
 * Gson model holding the string under the JSON key response.
 */
package com.ralnovel.activities.c2pp3d.ui.document.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadDocumentResponseModel {

    @SerializedName("response")
    @Expose
    private String response;
}

/*
 * Reply of the picture upload, whose response key is a plain string rather than an object.
 * sourceClass has no serialization annotation and gets its value through setSourceClass.
 */
package com.ralnovel.activities.models.myProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfilePicResponseModel {

    /**
     * The URL of the uploaded picture.
     */
    @SerializedName("response")
    @Expose
    private String response;

    private String sourceClass;

    public String getResponse() {
        return response;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }
}

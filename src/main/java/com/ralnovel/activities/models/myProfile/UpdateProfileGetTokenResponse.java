/*
 * Holds the reply to a profile token request, mapping only its error key.
 */
package com.ralnovel.activities.models.myProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileGetTokenResponse {

    @SerializedName("error")
    @Expose
    private String error;
}

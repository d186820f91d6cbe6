/*
 * Request body carrying a temporary token under temporary_token; the constructor fixes it and no
 * setter changes it.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResendCodeRequestBody {

    @SerializedName("temporary_token")
    @Expose
    private String temporaryToken;

    public ResendCodeRequestBody(String temporaryToken) {
        this.temporaryToken = temporaryToken;
    }
}

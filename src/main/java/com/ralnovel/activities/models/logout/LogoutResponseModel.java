/*
 * Holds the logout reply, of which only the error key is mapped.
 */
package com.ralnovel.activities.models.logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutResponseModel {

    @SerializedName("error")
    @Expose
    private String error;
}

/*
 * Gson model holding only an access token, carried under the JSON key access_token.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LogoutInputModel {

    @SerializedName("access_token")
    @Expose
    private String accessToken;
}

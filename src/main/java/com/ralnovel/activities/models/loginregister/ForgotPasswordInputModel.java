/*
 * Request body that sends only the username, under the key username, to start the forgot-password
 * flow.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordInputModel {

    @SerializedName("username")
    @Expose
    private String username;

    public ForgotPasswordInputModel(String username) {
        this.username = username;
    }
}

/*
 * Request body for changing a password with a code. The constructor fixes username, code and
 * password, and there are no setters to change them afterwards.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChangePasswordModel {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("password")
    @Expose
    private String password;

    public ChangePasswordModel(String username, String code, String password) {
        this.username = username;
        this.code = code;
        this.password = password;
    }
}

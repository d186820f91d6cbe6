/*
 * Request body that checks a registration code. The constructor fixes username and code, sent
 * under the same keys, with no way to change them afterwards.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterVerifyOtpModel {

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("code")
    @Expose
    private String code;

    public RegisterVerifyOtpModel(String username, String code) {
        this.username = username;
        this.code = code;
    }
}

/*
 * Request body pairing a username with a verification code, written by Gson under the JSON keys
 * username and code; the setters can change either value before the object is serialized.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordVerifyOtpCode {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("username")
    private String username;

    /**
     * Argument order is username then code, the reverse of the field order, so swapping the two
     * compiles without complaint.
     */
    public ForgotPasswordVerifyOtpCode(String username, String code) {
        this.username = username;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getUsername() {
        return username;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

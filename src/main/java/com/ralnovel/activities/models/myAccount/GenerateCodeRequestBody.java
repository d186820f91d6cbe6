/*
 * Gson request body holding a login type and a login username, written under the keys login_type
 * and login_username.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GenerateCodeRequestBody {

    @SerializedName("login_type")
    @Expose
    private String loginType;

    @SerializedName("login_username")
    @Expose
    private String loginUsername;

    /**
     * Argument order matches the key order, type first and then username; neither value is
     * checked.
     */
    public GenerateCodeRequestBody(String loginType, String loginUsername) {
        this.loginType = loginType;
        this.loginUsername = loginUsername;
    }

    public String getLoginType() {
        return loginType;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }
}

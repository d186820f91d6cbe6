/*
 * Request body for a login, sent under the keys identity, username, password and access_token. The
 * four-argument constructor fills all four fields. There are getters but no setters, so an
 * instance built with the no-argument constructor keeps every field null.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginInputModel {

    /**
     * identity is "app" for a plain login, or the social network's name; accessToken is empty for a
     * plain login.
     */
    @SerializedName("identity")
    @Expose
    private String identity;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    public LoginInputModel() {
    }

    /**
     * All four parameters are strings, so the compiler cannot catch swapped arguments; callers
     * must pass them in field order.
     */
    public LoginInputModel(String identity, String username, String password, String accessToken) {
        this.identity = identity;
        this.username = username;
        this.password = password;
        this.accessToken = accessToken;
    }

    public String getIdentity() {
        return identity;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}

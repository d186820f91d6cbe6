/*
 * Reply of the registration code check, read as response.access_token. getResponse() is null when
 * the reply has no response object, so check it first.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterVerifyOtpOutputModel {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("access_token")
        @Expose
        private String accessToken;

        public String getAccessToken() {
            return accessToken;
        }
    }
}

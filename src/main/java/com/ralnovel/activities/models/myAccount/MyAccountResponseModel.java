/*
 * Shared reply type for several account calls. Gson fills error and the nested Response, and
 * apiIdentifier is set on the decoded object through setApiIdentifier, since no reply key maps to
 * it. Every Response field is an optional string: each reply fills only the keys it sends and
 * leaves the others null, so callers must check the field their call expects.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyAccountResponseModel {

    /**
     * Not in the reply: HdfcApiClient sets the serial number of the call (handshake, verify,
     * resend, generate code, logout) so subscribers can tell which one answered.
     */
    private int apiIdentifier;

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("response")
    @Expose
    private Response response;

    public int getApiIdentifier() {
        return apiIdentifier;
    }

    public String getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }

    public void setApiIdentifier(int apiIdentifier) {
        this.apiIdentifier = apiIdentifier;
    }

    public static class Response {

        @SerializedName("message")
        @Expose
        private String message;

        /**
         * The reply key is myacc_accesstoken, unlike access_token in the login and register
         * models, even though the Java field here is also named accessToken.
         */
        @SerializedName("myacc_accesstoken")
        @Expose
        private String accessToken;

        @SerializedName("client_id")
        @Expose
        private String clientId;

        @SerializedName("temporary_token")
        @Expose
        private String temporaryToken;

        @SerializedName("url_data")
        @Expose
        private String urlData;

        public String getMessage() {
            return message;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getClientId() {
            return clientId;
        }

        public String getTemporaryToken() {
            return temporaryToken;
        }

        public String getUrlData() {
            return urlData;
        }
    }
}

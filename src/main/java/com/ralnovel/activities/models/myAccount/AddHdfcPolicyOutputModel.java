/*
 * Reply of the add-policy call, read as response.message. A reply without a response object leaves
 * getResponse() null, so check it before reading the message.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddHdfcPolicyOutputModel {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("message")
        @Expose
        private String message;

        public String getMessage() {
            return message;
        }
    }
}

/*
 * Reply of the register call, read as response.message into the loginregister Message. toString
 * prints only the class name and hash of the nested Response, because Response has no toString of
 * its own.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterOutputModel {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    @Override
    public String toString() {
        return "RegisterOutputModel{response=" + response + "}";
    }

    public static class Response {

        @SerializedName("message")
        @Expose
        private Message message;

        public Message getMessage() {
            return message;
        }
    }
}

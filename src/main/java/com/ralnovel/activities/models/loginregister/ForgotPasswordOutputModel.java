/*
 * Reply of the forgot-password call, read through getResponse().getCode(). sourceClass is not one
 * of the reply keys: it has no serialization annotation and gets its value through setSourceClass.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordOutputModel {

    @SerializedName("response")
    @Expose
    private Response response;

    private String sourceClass;

    public Response getResponse() {
        return response;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }

    public static class Response {

        @SerializedName("code")
        @Expose
        private String code;

        public String getCode() {
            return code;
        }
    }
}

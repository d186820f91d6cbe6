/*
 * Gson model for a reply holding a status code, an error text and a nested response object with
 * code and otp strings. The status code is kept as the JSON string and turned into an integer only
 * when it is read.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateUserDataOutputModel {

    @SerializedName("status_code")
    @Expose
    private String statusCode;

    @SerializedName("error")
    @Expose
    private String error;

    @SerializedName("response")
    @Expose
    private Response response;

    public String getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }

    /**
     * Parses on each call, so "200" yields 200; a missing key (null) or non-numeric text makes
     * Integer.parseInt throw NumberFormatException.
     */
    public Integer getStatusCode() {
        return Integer.parseInt(statusCode);
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Stores the decimal text of the value, so 404 becomes "404"; a null argument is stored as the
     * text "null".
     */
    public void setStatusCode(Integer statusCode) {
        this.statusCode = String.valueOf(statusCode);
    }

    /**
     * Non-static inner class, so each instance belongs to an enclosing model object.
     */
    public class Response {

        @SerializedName("code")
        @Expose
        private String code;

        @SerializedName("otp")
        @Expose
        private String otp;

        public String getCode() {
            return code;
        }

        public String getOtp() {
            return otp;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }
    }

}

/*
 * Holds the parsed reply to deleting an incomplete application: a nested response carrying a
 * message, or an error string. The application id and product code carry no @Expose or serialized
 * name, so Gson skips them when it honours only exposed fields, and they are then filled only
 * through their setters.
 */
package com.ralnovel.activities.models.incompleteFormData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteIncompleteApplicationResponse {
    /**
     * A primitive, so it reads 0 until setApplicationId is called.
     */
    private long applicationId;
    @Expose
    @SerializedName("response")
    private Response response;
    @Expose
    @SerializedName("error")
    private String error;
    private String productCode;

    /**
     * A non-static inner class with a private constructor, so only the enclosing class or
     * reflection, as Gson uses, can create it.
     */
    class Response{
        @Expose
        @SerializedName("message")
        private String message;

        private Response() {}

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

    public long getApplicationId() {
        return applicationId;
    }

    public String getError() {
        return error;
    }

    public String getProductCode() {
        return productCode;
    }

    public Response getResponse() {
        return response;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setResponse(Response response) {
        this.response = response;
    }
}

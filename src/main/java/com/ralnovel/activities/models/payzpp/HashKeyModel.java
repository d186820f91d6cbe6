/*
 * Envelope Gson fills from an "error" string and a "response" object holding the hash values in a
 * HashKeyResponseModel.
 */
package com.ralnovel.activities.models.payzpp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HashKeyModel {
    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private HashKeyResponseModel response;

    public String getError() {
        return error;
    }

    public HashKeyResponseModel getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(HashKeyResponseModel response) {
        this.response = response;
    }

    /**
     * Response is printed through its own toString. HashKeyResponseModel does not override it, so
     * the output shows that object's class name and hash code, not its hash fields.
     */
    @Override
    public String toString() {
        return "HashKeyModel{" +
                "error='" + error + '\'' +
                ", response=" + response +
                '}';
    }
}

/*
 * Gson reads status and message from the reply. status is a string, so callers compare its text
 * rather than test a boolean.
 */
package com.ralnovel.activities.models.droplink;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of a drop link reply: whether the link was sent and the server's message.
 */
public class DropLinkResponse {
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("message")
    @Expose
    private String message;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // Quotes both values for logging, so a null field prints as status='null'.
        return "DropLinkResponse{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}

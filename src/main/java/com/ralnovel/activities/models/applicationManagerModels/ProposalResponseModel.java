/*
 * Gson parses a reply whose "response" object carries a message and a url, both exposed through
 * getters. The nested object stays null when the key is absent, so a caller checks getResponse
 * before reading the url.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProposalResponseModel {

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

        /**
         * The proposal form's address, opened in a browser tab.
         */
        @SerializedName("url")
        @Expose
        private String url;

        public String getMessage() {
            return message;
        }

        public String getUrl() {
            return url;
        }
    }
}

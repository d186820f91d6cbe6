/*
 * Holds the decoded reply of a paged list call. Gson fills the outer error string and the nested
 * Response: its results list holds the IncompleteFormDataModel entries for one page, and count,
 * next and previous carry the paging data. Callers go through getResponse() and then its getters.
 * Any key absent from the reply leaves its field null, so getResponse(), getResults() and
 * getCount() may each return null.
 */
package com.ralnovel.activities.models.incompleteFormData;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the incomplete-applications call: one page of saved applications with the paging
 * links.
 */
public class GetIncompleteApplicatoinsModel {

    @SerializedName("response")
    @Expose
    private Response response;
    @SerializedName("error")
    @Expose
    private String error;

    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public static class Response {
        /**
         * Boxed Integer rather than int, so a reply without count leaves null instead of zero, and
         * unboxing it unchecked throws NullPointerException.
         */
        @SerializedName("count")
        @Expose
        private Integer count;
        /**
         * next and previous are kept as the raw strings from the reply; nothing here parses or
         * follows them.
         */
        @SerializedName("next")
        @Expose
        private String next;
        @SerializedName("previous")
        @Expose
        private String previous;
        @SerializedName("results")
        @Expose
        private List<IncompleteFormDataModel> results;

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public String getNext() {
            return next;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public String getPrevious() {
            return previous;
        }

        public void setPrevious(String previous) {
            this.previous = previous;
        }

        public List<IncompleteFormDataModel> getResults() {
            return results;
        }

        public void setResults(List<IncompleteFormDataModel> results) {
            this.results = results;
        }
    }
}

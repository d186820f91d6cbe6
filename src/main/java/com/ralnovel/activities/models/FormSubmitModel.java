/*
 * Maps a JSON reply with an "error" string and a "response" object through Gson's SerializedName
 * keys. The inner Response carries quote_id, lead_number, app_no and cc_app_no as strings, and the
 * last two sit under Java names that differ from their keys. Any field whose key is absent from
 * the JSON stays null.
 */
package com.ralnovel.activities.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FormSubmitModel {

    @SerializedName("error")
    @Expose
    private String error;
    @SerializedName("response")
    @Expose
    private Response response;

    /**
     * @return The error
     */
    public String getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(String error) {
        this.error = error;
    }

    /**
     * @return The response
     */
    public Response getResponse() {
        return response;
    }

    /**
     * @param response The response
     */
    public void setResponse(Response response) {
        this.response = response;
    }


    /**
     * Response is a non-static inner class, so constructing one by hand needs an enclosing
     * FormSubmitModel instance, as in outer.new Response().
     */
    public class Response {

        @SerializedName("quote_id")
        @Expose
        private String quoteId;

        @SerializedName("lead_number")
        @Expose
        private String leadNumber;

        /**
         * The JSON key is app_no; renaming this field does not change parsing, because
         * SerializedName fixes the key.
         */
        @SerializedName("app_no")
        @Expose
        private String applicationNumber;

        /**
         * Read from the cc_app_no key and held under a different Java name.
         */
        @SerializedName("cc_app_no")
        @Expose
        private String comboApplicationNumber;

        /**
         * @return The quoteId
         */
        public String getQuoteId() {
            return quoteId;
        }

        /**
         * @param quoteId The quote_id
         */
        public void setQuoteId(String quoteId) {
            this.quoteId = quoteId;
        }

        /**
         * @return The leadNumber
         */
        public String getLeadNumber() {
            return leadNumber;
        }

        /**
         * @param leadNumber The lead_number
         */
        public void setLeadNumber(String leadNumber) {
            this.leadNumber = leadNumber;
        }

        /**
         * @return The applicationNumber
         */
        public String getApplicationNumber() {
            return applicationNumber;
        }

        /**
         * @param applicationNumber The applicationNumber
         */
        public void setApplicationNumber(String applicationNumber) {
            this.applicationNumber = applicationNumber;
        }

        /**
         * @return The comboApplicationNumber
         */
        public String getComboApplicationNumber() {
            return comboApplicationNumber;
        }

        /**
         * @param comboApplicationNumber The comboApplicationNumber
         */
        public void setComboApplicationNumber(String comboApplicationNumber) {
            this.comboApplicationNumber = comboApplicationNumber;
        }

        /**
         * Prints only quoteId and leadNumber; applicationNumber and comboApplicationNumber never
         * appear in this output.
         */
        @Override
        public String toString() {
            return "Response{" +
                    "quoteId='" + quoteId + '\'' +
                    ", leadNumber='" + leadNumber + '\'' +
                    '}';
        }
    }
}

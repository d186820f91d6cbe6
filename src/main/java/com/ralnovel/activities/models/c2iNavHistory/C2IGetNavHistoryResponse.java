/*
 * Maps a NAV history JSON reply through Gson: an error string and a response array whose entries
 * are Message rows of nav date, offer price and bid price, all as strings. The top-level list is
 * typed with Response.Message, so each array element is read straight into a Message. Response's
 * own message list applies only where a Response object itself is deserialized.
 */
package com.ralnovel.activities.models.c2iNavHistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class C2IGetNavHistoryResponse {

    @SerializedName("error")
    @Expose
    private String error;

    /**
     * Starts as an empty ArrayList, so getResponse returns an empty list rather than null until
     * JSON or setResponse replaces it.
     */
    @SerializedName("response")
    @Expose
    private List<Response.Message> response = new ArrayList<>();

    public String getError() {
        return error;
    }

    public List<Response.Message> getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(List<Response.Message> response) {
        this.response = response;
    }

    public class Response {

        /**
         * Also starts empty, so getMessage returns an empty list until it is replaced.
         */
        @SerializedName("message")
        @Expose
        private List<Message> message = new ArrayList<>();

        public List<Message> getMessage() {
            return message;
        }

        public void setMessage(List<Message> message) {
            this.message = message;
        }

        /**
         * Getter names follow the field spelling, getNavdate and getBidprice, not the JSON keys
         * nav_date and bid_price.
         */
        public class Message {

            @SerializedName("nav_date")
            @Expose
            private String navdate;

            @SerializedName("offer_price")
            @Expose
            private String offerPrice;

            @SerializedName("bid_price")
            @Expose
            private String bidprice;

            public String getBidprice() {
                return bidprice;
            }

            public String getNavdate() {
                return navdate;
            }

            public String getOfferPrice() {
                return offerPrice;
            }

            public void setBidprice(String bidprice) {
                this.bidprice = bidprice;
            }

            public void setNavdate(String navdate) {
                this.navdate = navdate;
            }

            public void setOfferPrice(String offerPrice) {
                this.offerPrice = offerPrice;
            }

        }
    }
}

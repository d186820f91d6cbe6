/*
 * Receives a product-list reply through Gson: an error string plus a list of entries, each
 * carrying a product id, name and description. It has no Parcel support, unlike the fund models
 * beside it, so it stays within the component that parsed it.
 */
package com.ralnovel.activities.models.fundperformance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundPerformanceProductListResponseModel {

    @SerializedName("error")
    @Expose
    private String error;
    /**
     * Starts null, so a reply without a response key gives null rather than an empty list, and
     * callers must check before iterating.
     */
    @SerializedName("response")
    @Expose
    private List<Response> response = null;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }


    public class Response {

        @SerializedName("description")
        @Expose
        private String description;
        /**
         * The key here is product_id while the name key is product_name, not the prodname key read
         * by FundPerformanceProductListModel.
         */
        @SerializedName("product_id")
        @Expose
        private String productId;
        @SerializedName("product_name")
        @Expose
        private String productName;

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

    }

}

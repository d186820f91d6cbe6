/*
 * Maps a fund-list JSON reply through Gson bindings: an error string and a Response carrying a
 * product name and a list of FundData entries. Each FundData holds codes, names, dates and prices,
 * all as strings exactly as the JSON gave them. None of these types implement Parcelable, but
 * FundData has a constructor that reads its fields from a Parcel. Response and FundData are inner,
 * non-static classes, so each instance belongs to an enclosing FundListResponseModel.
 */
package com.ralnovel.activities.models.c2iFundPerformance;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FundListResponseModel {

    @SerializedName("error")
    @Expose
    private String error;

    /**
     * The explicit null matches the default; the field stays null when the reply has no response
     * key.
     */
    @SerializedName("response")
    @Expose
    private Response response = null;

    public String getError() {
        return error;
    }

    public Response getResponse() {
        return response;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setResponse(Response response) {
        this.response = response;
    }


    /**
     * Groups one product name with its funds; the funds_data array maps to fundData, which stays
     * null until JSON or the setter fills it.
     */
    public class Response {

        @SerializedName("product_name")
        @Expose
        private String productName;

        @SerializedName("funds_data")
        @Expose
        private List<FundData> fundData;

        public List<FundData> getFundData() {
            return fundData;
        }

        public String getProductName() {
            return productName;
        }

        public void setFundData(List<FundData> fundData) {
            this.fundData = fundData;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }
    }

    /**
     * Every value, prices and dates included, is a string, so callers parse them themselves;
     * nothing here checks their format.
     */
    public class FundData{

        @SerializedName("fund_code")
        @Expose
        private String fundCode;

        @SerializedName("fund_name")
        @Expose
        private String fundName;

        @SerializedName("description")
        @Expose
        private String description;

        @SerializedName("fund_sort")
        @Expose
        private String fundSort;

        @SerializedName("sfin_no")
        @Expose
        private String sfinNo;

        @SerializedName("pur_date")
        @Expose
        private String purDate;

        @SerializedName("fund_id")
        @Expose
        private String fundId;

        /**
         * Bid price, nav date and offer price are kept as the raw JSON text, not converted to
         * numbers or dates.
         */
        @SerializedName("bid_price")
        @Expose
        private String bidPrice;

        @SerializedName("nav_date")
        @Expose
        private String navDate;

        @SerializedName("offer_price")
        @Expose
        private String offerPrice;

        /**
         * Fills all ten fields from a Parcel as strings in declaration order, fundCode first and
         * offerPrice last; whatever writes such a Parcel must use that same order, or values land
         * in the wrong fields. Being an inner class, it needs an enclosing FundListResponseModel
         * instance to be called.
         */
        protected FundData(Parcel in) {
            this.fundCode = in.readString();
            this.fundName = in.readString();
            this.description = in.readString();
            this.fundSort = in.readString();
            this.sfinNo = in.readString();
            this.purDate = in.readString();
            this.fundId = in.readString();
            this.bidPrice = in.readString();
            this.navDate = in.readString();
            this.offerPrice = in.readString();
        }

        public String getBidPrice() {
            return bidPrice;
        }

        public String getDescription() {
            return description;
        }

        public String getFundCode() {
            return fundCode;
        }

        public String getFundId() {
            return fundId;
        }

        public String getFundName() {
            return fundName;
        }

        public String getFundSort() {
            return fundSort;
        }

        public String getNavDate() {
            return navDate;
        }

        public String getOfferPrice() {
            return offerPrice;
        }

        public String getPurDate() {
            return purDate;
        }

        public String getSfinNo() {
            return sfinNo;
        }

        public void setBidPrice(String bidPrice) {
            this.bidPrice = bidPrice;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setFundCode(String fundCode) {
            this.fundCode = fundCode;
        }

        public void setFundId(String fundId) {
            this.fundId = fundId;
        }

        public void setFundName(String fundName) {
            this.fundName = fundName;
        }

        public void setFundSort(String fundSort) {
            this.fundSort = fundSort;
        }

        public void setNavDate(String navDate) {
            this.navDate = navDate;
        }

        public void setOfferPrice(String offerPrice) {
            this.offerPrice = offerPrice;
        }

        public void setPurDate(String purDate) {
            this.purDate = purDate;
        }

        public void setSfinNo(String sfinNo) {
            this.sfinNo = sfinNo;
        }

    }
}

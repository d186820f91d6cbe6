/*
 * Read-only record of a delivery: courier, dispatch date, awb_no, courier website and phone, who
 * received it, when it was handed over, and a status. Gson fills the nested Response from the JSON
 * response object. Every field is a plain string, so dates and numbers arrive unparsed and absent
 * keys stay null.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DispatchDeliveryResponseModel {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        @SerializedName("courier_name")
        @Expose
        private String courierName;

        @SerializedName("dispatch_date")
        @Expose
        private String dispatchDate;

        @SerializedName("awb_no")
        @Expose
        private String awbNo;

        @SerializedName("company_website_url")
        @Expose
        private String companyWebsiteUrl;

        @SerializedName("phone_no")
        @Expose
        private String phoneNo;

        @SerializedName("received_by")
        @Expose
        private String receivedBy;

        /**
         * The field and getter say dateofHandover while the JSON key is date_of_handover. The
         * SerializedName annotation ties them together, so renaming the field keeps the mapping
         * but editing the annotation breaks it.
         */
        @SerializedName("date_of_handover")
        @Expose
        private String dateofHandover;

        @SerializedName("status")
        @Expose
        private String status;

        public String getCourierName() {
            return courierName;
        }

        public String getDispatchDate() {
            return dispatchDate;
        }

        public String getAwbNo() {
            return awbNo;
        }

        public String getCompanyWebsiteUrl() {
            return companyWebsiteUrl;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getReceivedBy() {
            return receivedBy;
        }

        public String getDateofHandover() {
            return dateofHandover;
        }

        public String getStatus() {
            return status;
        }
    }
}

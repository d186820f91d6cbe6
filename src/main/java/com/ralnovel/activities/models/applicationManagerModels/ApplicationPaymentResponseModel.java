/*
 * Carries the payment details for one application. Gson fills Response from the JSON response
 * object. Response is Parcelable and the wrapper is not, so it is the Response that can be passed
 * on between components. Its Parcel constructor reads the six fields in exactly the order
 * writeToParcel writes them.
 */
package com.ralnovel.activities.models.applicationManagerModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ApplicationPaymentResponseModel {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response implements Parcelable {

        public static final Creator<Response> CREATOR = new Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel in) {
                return new Response(in);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };

        /**
         * True when a payment has been made and its details can be shown.
         */
        @SerializedName("payment_details")
        @Expose
        private Boolean paymentDetails;

        @SerializedName("transaction_id")
        @Expose
        private String transactionId;

        @SerializedName("mode_of_payment")
        @Expose
        private String modeOfPayment;

        @SerializedName("wallet")
        @Expose
        private String wallet;

        @SerializedName("payment_date")
        @Expose
        private String paymentDate;

        @SerializedName("payment_amount")
        @Expose
        private String paymentAmount;

        public Response() {
        }

        protected Response(Parcel in) {
            // paymentDetails is a Boolean that may be null, so it goes through readValue rather
            // than a primitive read. writeValue records a type tag, which brings null back as null
            // and not as false.
            paymentDetails = (Boolean) in.readValue(Boolean.class.getClassLoader());
            transactionId = in.readString();
            modeOfPayment = in.readString();
            wallet = in.readString();
            paymentDate = in.readString();
            paymentAmount = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Returns a boxed Boolean, so a caller that unboxes it must handle null when the key was
         * missing.
         */
        public Boolean getPaymentDetails() {
            return paymentDetails;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getModeOfPayment() {
            return modeOfPayment;
        }

        public String getWallet() {
            return wallet;
        }

        public String getPaymentDate() {
            return paymentDate;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor: the Boolean first, then transactionId,
            // modeOfPayment, wallet, paymentDate and paymentAmount. Since five fields are strings,
            // swapping two writes raises no error; it silently puts one value into another's
            // field.
            dest.writeValue(paymentDetails);
            dest.writeString(transactionId);
            dest.writeString(modeOfPayment);
            dest.writeString(wallet);
            dest.writeString(paymentDate);
            dest.writeString(paymentAmount);
        }
    }
}

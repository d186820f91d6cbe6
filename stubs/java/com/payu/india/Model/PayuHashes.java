/*
 * Stand-in for the PayU India SDK (com.payu.india:payu-sdk, not served): the models and hooks the
 * payment fragments use. No payment is made or sent anywhere.
 */
package com.payu.india.Model;

import android.os.Parcel;
import android.os.Parcelable;

/** Hashes computed by the merchant server for one payment. */
public class PayuHashes implements Parcelable {
    private String paymentHash;
    private String paymentRelatedDetailsForMobileSdkHash;

    public static final Creator<PayuHashes> CREATOR = new Creator<PayuHashes>() {
        @Override
        public PayuHashes createFromParcel(Parcel in) {
            PayuHashes hashes = new PayuHashes();
            hashes.paymentHash = in.readString();
            hashes.paymentRelatedDetailsForMobileSdkHash = in.readString();
            return hashes;
        }

        @Override
        public PayuHashes[] newArray(int size) {
            return new PayuHashes[size];
        }
    };

    public PayuHashes() {
    }

    public String getPaymentHash() {
        return paymentHash;
    }

    public void setPaymentHash(String paymentHash) {
        this.paymentHash = paymentHash;
    }

    public String getPaymentRelatedDetailsForMobileSdkHash() {
        return paymentRelatedDetailsForMobileSdkHash;
    }

    public void setPaymentRelatedDetailsForMobileSdkHash(String hash) {
        this.paymentRelatedDetailsForMobileSdkHash = hash;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paymentHash);
        dest.writeString(paymentRelatedDetailsForMobileSdkHash);
    }
}

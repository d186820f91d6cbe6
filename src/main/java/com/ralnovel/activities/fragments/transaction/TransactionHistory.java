/*
 * Gson-mapped transaction record with an id, product name, payment status and premium amount, each
 * exposed through plain getters and setters.
 */
package com.ralnovel.activities.fragments.transaction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionHistory {

    private int transactionId;
    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    /**
     * The amount is kept as the raw string from the JSON; no numeric parsing happens here.
     */
    @SerializedName("premium_amount")
    @Expose
    private String premiumAmount;

    /**
     * @return The paymentStatus
     */
    public String getPaymentStatus() {
        return paymentStatus;
    }

    /**
     * @return The premiumAmount
     */
    public String getPremiumAmount() {
        return premiumAmount;
    }

    /**
     * @return The productName
     */
    public String getProductName() {
        return productName;
    }

    public int getTransactionId() {
        return transactionId;
    }

    /**
     * @param paymentStatus The paymentStatus
     */
    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    /**
     * @param premiumAmount The premiumAmount
     */
    public void setPremiumAmount(String premiumAmount) {
        this.premiumAmount = premiumAmount;
    }

    /**
     * @param productName The productName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setTransactionId(int transactionId) {
        this.transactionId = transactionId;
    }


    /**
     * String values are wrapped in single quotes and the id is printed bare, for logging.
     */
    @Override
    public String toString() {
        return "TransactionHistory{" +
                "transactionId=" + transactionId +
                ", productName='" + productName + '\'' +
                ", paymentStatus='" + paymentStatus + '\'' +
                ", premiumAmount='" + premiumAmount + '\'' +
                '}';
    }
}

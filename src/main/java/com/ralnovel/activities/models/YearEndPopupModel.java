/*
 * Gson mapping of two popup strings read from the keys application_popup and payment_popup; either
 * one stays null when its key is missing, and the class adds no parsing or checks of its own.
 */
package com.ralnovel.activities.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YearEndPopupModel {

    /**
     * Gson matches on the annotation value, not the field name, so renaming the Java field leaves
     * parsing unchanged, but editing the annotation value changes which key is read.
     */
    @SerializedName("application_popup")
    @Expose
    private String applicationPopup;
    @SerializedName("payment_popup")
    @Expose
    private String paymentPopup;

    /**
     * 
     * @return
     *     The applicationPopup
     */
    public String getApplicationPopup() {
        return applicationPopup;
    }

    /**
     * 
     * @param applicationPopup
     *     The application_popup
     */
    public void setApplicationPopup(String applicationPopup) {
        this.applicationPopup = applicationPopup;
    }

    /**
     * 
     * @return
     *     The paymentPopup
     */
    public String getPaymentPopup() {
        return paymentPopup;
    }

    /**
     * 
     * @param paymentPopup
     *     The payment_popup
     */
    public void setPaymentPopup(String paymentPopup) {
        this.paymentPopup = paymentPopup;
    }

}

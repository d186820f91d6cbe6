/*
 * Mutable holder for one payment's customer, policy and amount values, all kept as plain strings,
 * plus a boxed premium-flow flag that Android can pass between components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and the protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order, so the two methods must always change
 * together. The public constructor and setters fill the same fields directly, and no value is
 * checked or converted, so amounts and dates stay in whatever text form the caller gives.
 */
package com.ralnovel.activities.models;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentDetails implements Parcelable {

    /**
     * Android calls this factory to rebuild instances from a Parcel, and it finds the factory only
     * through a public static field named CREATOR.
     */
    public static final Creator<PaymentDetails> CREATOR = new Creator<PaymentDetails>() {
        @Override
        public PaymentDetails createFromParcel(Parcel in) {
            return new PaymentDetails(in);
        }

        @Override
        public PaymentDetails[] newArray(int size) {
            // Only allocates the array; its slots stay null until the platform fills them.
            return new PaymentDetails[size];
        }
    };

    private String name;
    private String phone;
    private String email;
    private String dob;
    private String policyNumber;
    private String hdfcRefNumber;
    private String strcsRefNumber;
    private String paymentAmount;
    private String insurancePremium;
    private String paymentDueDate;
    private String paymentFor;
    /**
     * Boxed so it can hold null as well as true and false, and the Parcel code keeps all three
     * states apart.
     */
    private Boolean isPremiumPaymentFlow;

    /**
     * Reads must follow the write order in writeToParcel exactly, because a Parcel carries no
     * field names; swapping two reads would silently put one string into the other field.
     */
    protected PaymentDetails(Parcel in) {
        name = in.readString();
        phone = in.readString();
        email = in.readString();
        dob = in.readString();
        policyNumber = in.readString();
        hdfcRefNumber = in.readString();
        strcsRefNumber = in.readString();
        paymentAmount = in.readString();
        insurancePremium = in.readString();
        paymentDueDate = in.readString();
        paymentFor = in.readString();
        byte tmpIsPremiumPaymentFlow = in.readByte();
        // Decodes the flag byte: 2 becomes null, 0 becomes false and any other value becomes true,
        // so the 1 written for Boolean.TRUE reads back as true.
        isPremiumPaymentFlow = tmpIsPremiumPaymentFlow == 2 ? null : tmpIsPremiumPaymentFlow != 0;
    }

    public PaymentDetails(String name, String phone, String email,
                          String dob, String policyNumber, String hdfcRefNumber, String strcsRefNumber,
                          String paymentAmount, String insurancePremium, String paymentDueDate,
                          String paymentFor, Boolean isPremiumPaymentFlow) {
        this.name = name;
        this.phone = phone;
        this.email = email;
        this.dob = dob;
        this.policyNumber = policyNumber;
        this.hdfcRefNumber = hdfcRefNumber;
        this.strcsRefNumber = strcsRefNumber;
        this.paymentAmount = paymentAmount;
        this.insurancePremium = insurancePremium;
        this.paymentDueDate = paymentDueDate;
        this.paymentFor = paymentFor;
        this.isPremiumPaymentFlow = isPremiumPaymentFlow;
    }

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getHdfcRefNumber() {
        return hdfcRefNumber;
    }

    public String getInsurancePremium() {
        return insurancePremium;
    }

    public String getName() {
        return name;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDueDate() {
        return paymentDueDate;
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public String getPhone() {
        return phone;
    }

    public String getPolicyNumber() {
        return policyNumber;
    }

    /**
     * May return null, so a caller that unboxes it into a boolean needs a null check first.
     */
    public Boolean getPremiumPaymentFlow() {
        return isPremiumPaymentFlow;
    }

    public String getStrcsRefNumber() {
        return strcsRefNumber;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHdfcRefNumber(String hdfcRefNumber) {
        this.hdfcRefNumber = hdfcRefNumber;
    }

    public void setInsurancePremium(String insurancePremium) {
        this.insurancePremium = insurancePremium;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDueDate(String paymentDueDate) {
        this.paymentDueDate = paymentDueDate;
    }

    public void setPaymentFor(String paymentFor) {
        this.paymentFor = paymentFor;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPolicyNumber(String policyNumber) {
        this.policyNumber = policyNumber;
    }

    public void setPremiumPaymentFlow(Boolean premiumPaymentFlow) {
        isPremiumPaymentFlow = premiumPaymentFlow;
    }

    public void setStrcsRefNumber(String strcsRefNumber) {
        this.strcsRefNumber = strcsRefNumber;
    }

    /**
     * Writes the eleven strings and then the flag byte; readString on the other side restores a
     * null string as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(dob);
        dest.writeString(policyNumber);
        dest.writeString(hdfcRefNumber);
        dest.writeString(strcsRefNumber);
        dest.writeString(paymentAmount);
        dest.writeString(insurancePremium);
        dest.writeString(paymentDueDate);
        dest.writeString(paymentFor);
        // Encodes null as 2, true as 1 and false as 0; for example, Boolean.FALSE is written as 0,
        // and the constructor turns 0 back into false.
        dest.writeByte((byte) (isPremiumPaymentFlow == null ? 2 : isPremiumPaymentFlow ? 1 : 0));
    }
}

/*
 * Request body for a quote. It carries the insured person's plan choices and personal details,
 * then a separate proposer block, and Gson writes everything under snake_case keys. The object is
 * built once through a 27-argument constructor and has no setters or getters, so every value must
 * be known at construction. Because every parameter is a String, swapping two arguments still
 * compiles and silently sends wrong values, so callers must keep the exact parameter order.
 */
package com.ralnovel.activities.models.getQuote.c2iquote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class C2IQuoteInputModel {

    /**
     * Sent as the string given, not as a boolean, under "is_nri".
     */
    @SerializedName("is_nri")
    @Expose
    private String nri;

    @SerializedName("term")
    @Expose
    private String term;

    /**
     * ppt maps to "premium_paying_term"; pptOption further down is a separate key,
     * "premium_paying_term_option".
     */
    @SerializedName("premium_paying_term")
    @Expose
    private String ppt;

    @SerializedName("premium")
    @Expose
    private String premium;

    @SerializedName("frequency")
    @Expose
    private String freq;

    /**
     * The Java name tobStatus is sent under "is_smoker"; keep the key when renaming the field.
     */
    @SerializedName("is_smoker")
    @Expose
    private String tobStatus;

    @SerializedName("first_name")
    @Expose
    private String fName;

    @SerializedName("last_name")
    @Expose
    private String lName;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * mobNo is sent under "phone", and proposerMobNo under "proposer_phone".
     */
    @SerializedName("phone")
    @Expose
    private String mobNo;

    @SerializedName("resident_status")
    @Expose
    private String residentStatus;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("premium_paying_term_option")
    @Expose
    private String pptOption;

    @SerializedName("ndnc_flag")
    @Expose
    private String ndncFlag;

    @SerializedName("lead_number")
    @Expose
    private String leadNumber;

    /**
     * The model sends the proposer block whatever this flag holds, and leaves any link between the
     * two to whoever reads the request.
     */
    @SerializedName("proposer_buying_for_itself")
    @Expose
    private String proposerBuyingForItself;

    @SerializedName("proposer_first_name")
    @Expose
    private String proposerFirstName;

    @SerializedName("proposer_last_name")
    @Expose
    private String proposerLastName;

    @SerializedName("proposer_dob")
    @Expose
    private String proposerDob;

    @SerializedName("proposer_gender")
    @Expose
    private String proposerGender;

    @SerializedName("proposer_email")
    @Expose
    private String proposerEmail;

    @SerializedName("proposer_phone")
    @Expose
    private String proposerMobNo;

    @SerializedName("proposer_state")
    @Expose
    private String proposerState;

    @SerializedName("proposer_city")
    @Expose
    private String proposerCity;

    /**
     * Arguments are positional; C2IConstants.getC2IQuoteRequestModel passes them in this order.
     */
    public C2IQuoteInputModel(String nri, String term, String ppt, String premium, String freq, String tobStatus, String fName, String lName, String dob, String gender, String email, String mobNo, String residentStatus, String state, String city, String pptOption, String ndncFlag, String leadNumber, String proposerBuyingForItself, String proposerFirstName, String proposerLastName, String proposerDob, String proposerGender, String proposerEmail, String proposerMobNo, String proposerState, String proposerCity) {
        this.nri = nri;
        this.term = term;
        this.ppt = ppt;
        this.premium = premium;
        this.freq = freq;
        this.tobStatus = tobStatus;
        this.fName = fName;
        this.lName = lName;
        this.dob = dob;
        this.gender = gender;
        this.email = email;
        this.mobNo = mobNo;
        this.residentStatus = residentStatus;
        this.state = state;
        this.city = city;
        this.pptOption = pptOption;
        this.ndncFlag = ndncFlag;
        this.leadNumber = leadNumber;
        this.proposerBuyingForItself = proposerBuyingForItself;
        this.proposerFirstName = proposerFirstName;
        this.proposerLastName = proposerLastName;
        this.proposerDob = proposerDob;
        this.proposerGender = proposerGender;
        this.proposerEmail = proposerEmail;
        this.proposerMobNo = proposerMobNo;
        this.proposerState = proposerState;
        this.proposerCity = proposerCity;
    }

    @Override
    public String toString() {
        // Prints only the plan and location values, leadNumber and the proposer flag. The names,
        // dates of birth, genders, e-mail addresses and phone numbers of both people are left out
        // of the text.
        return "C2IQuoteInputModel{nri=" + nri + ", term=" + term + ", ppt=" + ppt + ", premium=" + premium
                + ", freq=" + freq + ", state=" + state + ", city=" + city + ", pptOption=" + pptOption
                + ", leadNumber=" + leadNumber + ", proposerBuyingForItself=" + proposerBuyingForItself + "}";
    }
}

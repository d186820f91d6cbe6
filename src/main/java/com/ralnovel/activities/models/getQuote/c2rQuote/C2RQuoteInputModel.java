/*
 * Holds the request body for a quote call as plain strings. Gson maps each field to the snake_case
 * key in its @SerializedName. The constructor fills every field at once and chooses between
 * premium and sum_assured from its boolean flag. The getters and setters then read or replace
 * single values. Nothing here parses or checks a value, so flags such as is_nri and is_smoker
 * travel as whatever text the caller passed in.
 */
package com.ralnovel.activities.models.getQuote.c2rQuote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class C2RQuoteInputModel {

    @SerializedName("is_nri")
    @Expose
    private String nri;
    @SerializedName("sum_assured")
    @Expose
    private String sumAssured;
    @SerializedName("premium")
    @Expose
    private String premium;
    @SerializedName("term")
    @Expose
    private String term;
    @SerializedName("premium_paying_term")
    @Expose
    private String ppt;
    @SerializedName("frequency")
    @Expose
    private String freq;
    /**
     * tobStatus is written under is_smoker and has no getter or setter, so the constructor is the
     * only place it is set.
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
    @SerializedName("age_of_retire")
    @Expose
    private String ageOfRetire;
    /**
     * Like tobStatus, proposerBuyingForItself has no accessor and can only be set through the
     * constructor.
     */
    @SerializedName("proposer_buying_for_itself")
    @Expose
    private String proposerBuyingForItself;
    /**
     * leadNumber is serialized with the other fields but is the one field that toString leaves
     * out.
     */
    @SerializedName("lead_number")
    @Expose
    private String leadNumber;

    /**
     * isDirect decides which amount is kept: true stores premium and drops sumAssured, false
     * stores sumAssured and drops premium. Example: isDirect true with sumAssured "500000" and
     * premium "12000" leaves sumAssured null. Gson omits null fields unless serializeNulls is
     * enabled, so a request built this way carries only one of premium or sum_assured.
     */
    public C2RQuoteInputModel(boolean isDirect, String nri, String sumAssured, String premium, String term, String ppt, String freq, String tobStatus,
                              String fName, String lName, String dob, String gender, String email, String mobNo, String residentStatus, String state,
                              String city, String pptOption, String ageOfRetire, String proposerBuyingForItself, String leadNumber) {
        this.nri = nri;
        if (isDirect) {
            this.premium = premium;
        } else {
            this.sumAssured = sumAssured;
        }
        this.term = term;
        this.ppt = ppt;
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
        this.ageOfRetire = ageOfRetire;
        this.proposerBuyingForItself = proposerBuyingForItself;
        this.leadNumber = leadNumber;
    }


    public String getAgeOfRetire() {
        return ageOfRetire;
    }

    public String getCity() {
        return city;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFName() {
        return fName;
    }

    public String getFreq() {
        return freq;
    }

    public String getGender() {
        return gender;
    }

    public String getLName() {
        return lName;
    }

    public String getLeadNumber() {
        return leadNumber;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getNri() {
        return nri;
    }

    public String getPpt() {
        return ppt;
    }

    public String getPptOption() {
        return pptOption;
    }

    public String getPremium() {
        return premium;
    }

    public String getResidentStatus() {
        return residentStatus;
    }

    public String getState() {
        return state;
    }

    public String getSumAssured() {
        return sumAssured;
    }

    public String getTerm() {
        return term;
    }

    public void setAgeOfRetire(String ageOfRetire) {
        this.ageOfRetire = ageOfRetire;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFName(String fName) {
        this.fName = fName;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLName(String lName) {
        this.lName = lName;
    }

    public void setLeadNumber(String leadNumber) {
        this.leadNumber = leadNumber;
    }

    public void setMobNo(String mobNo) {
        this.mobNo = mobNo;
    }

    public void setNri(String nri) {
        this.nri = nri;
    }

    public void setPpt(String ppt) {
        this.ppt = ppt;
    }

    public void setPptOption(String pptOption) {
        this.pptOption = pptOption;
    }

    /**
     * setPremium and setSumAssured ignore the isDirect choice made in the constructor. Calling
     * both leaves both values set, and both keys then appear in the JSON.
     */
    public void setPremium(String premium) {
        this.premium = premium;
    }

    public void setResidentStatus(String residentStatus) {
        this.residentStatus = residentStatus;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSumAssured(String sumAssured) {
        this.sumAssured = sumAssured;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    /**
     * Joins every field except leadNumber into one line and prints unset values as the text null.
     * Most labels follow the JSON keys, but phone appears as mobNo and resident_status as
     * resident_Status, so this text is not the request body.
     */
    @Override
    public String toString() {
        return "C2RQuoteInputModel{" +
                "is_nri='" + nri + '\'' +
                ", sum_assured='" + sumAssured + '\'' +
                ", premium='" + premium + '\'' +
                ", term='" + term + '\'' +
                ", premium_paying_term='" + ppt + '\'' +
                ", frequency='" + freq + '\'' +
                ", is_smoker='" + tobStatus + '\'' +
                ", first_name='" + fName + '\'' +
                ", last_name='" + lName + '\'' +
                ", dob='" + dob + '\'' +
                ", gender='" + gender + '\'' +
                ", email='" + email + '\'' +
                ", mobNo='" + mobNo + '\'' +
                ", resident_Status='" + residentStatus + '\'' +
                ", state='" + state + '\'' +
                ", city='" + city + '\'' +
                ", premium_paying_term_option='" + pptOption + '\'' +
                ", age_of_retire='" + ageOfRetire + '\'' +
                ", proposer_buying_for_itself='" + proposerBuyingForItself + '\'' +
                '}';
    }
}

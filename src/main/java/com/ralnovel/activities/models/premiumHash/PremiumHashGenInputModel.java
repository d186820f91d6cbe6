/*
 * Request body sent to ask for a payment hash, built with one of three constructors of growing
 * size. The shortest sets only the amount and two reference numbers. The middle one adds policy
 * number, date of birth and the flow tag. The longest also adds buyer name, email, product info,
 * five udf slots and a credentials flag. Any field a constructor does not set stays null until a
 * setter fills it. With Gson's default settings, null fields are left out of the JSON, so each
 * constructor yields a different set of keys.
 */
package com.ralnovel.activities.models.premiumHash;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PremiumHashGenInputModel {

    /**
     * The amount is sent as a String exactly as given. No formatting or rounding is applied here.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * The Java field names keep the underscore style of their JSON keys, which is why the getters
     * and setters are named getStr_reference_no and so on.
     */
    @SerializedName("str_reference_no")
    @Expose
    private String str_reference_no;
    @SerializedName("hdfc_reference_no")
    @Expose
    private String hdfc_reference_no;
    @SerializedName("policy_no")
    @Expose
    private String policyNo;
    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Sent under the JSON key "source". Only the two longer constructors set this field, since it
     * has no setter or getter.
     */
    @SerializedName("source")
    @Expose
    private String premiumPaymentFlow;
    @SerializedName("firstname")
    @Expose
    private String firstName;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("productinfo")
    @Expose
    private String productInfo;
    /**
     * The five udf slots are copied verbatim from the longest constructor's arguments. Nothing
     * here gives them a meaning.
     */
    @SerializedName("udf1")
    @Expose
    private String udf1;
    @SerializedName("udf2")
    @Expose
    private String udf2;
    @SerializedName("udf3")
    @Expose
    private String udf3;
    @SerializedName("udf4")
    @Expose
    private String udf4;
    @SerializedName("udf5")
    @Expose
    private String udf5;
    /**
     * Stored as the text of a Boolean, either "true" or "false", even though the longest
     * constructor takes it as a Boolean.
     */
    @SerializedName("user_credentials")
    @Expose
    private String user_credentials;

    /**
     * Leaves policy number, date of birth, source and all buyer fields null.
     */
    public PremiumHashGenInputModel(String amount, String str_reference_no, String hdfc_reference_no) {
        this.amount = amount;
        this.str_reference_no = str_reference_no;
        this.hdfc_reference_no = hdfc_reference_no;
    }
    /**
     * Adds policy number, date of birth and the flow tag to the three base values. Buyer fields,
     * the udf slots and user_credentials stay null.
     */
    public PremiumHashGenInputModel(String amount, String str_reference_no, String hdfc_reference_no,String policyNo,String dob,String premiumPaymentFlow) {
        this.amount = amount;
        this.str_reference_no = str_reference_no;
        this.hdfc_reference_no = hdfc_reference_no;
        this.policyNo = policyNo;
        this.dob = dob;
        this.premiumPaymentFlow =premiumPaymentFlow;
    }
    /**
     * Argument order differs from field order: policyNo and dob come after the five udf values,
     * and premiumPaymentFlow comes last. Swapping neighbouring String arguments compiles without
     * error but sends the values under the wrong keys.
     */
    public PremiumHashGenInputModel(String amount, String str_reference_no, String hdfc_reference_no,String firstName,String email,String productInfo,String udf1, String udf2, String udf3, String udf4, String udf5,String policyNo,String dob,Boolean userCredentials,String premiumPaymentFlow) {
        this.amount = amount;
        this.str_reference_no = str_reference_no;
        this.hdfc_reference_no = hdfc_reference_no;
        this.firstName = firstName;
        this.email = email;
        this.productInfo = productInfo;
        this.policyNo = policyNo;
        this.dob = dob;
        this.udf1 = udf1;
        this.udf2 = udf2;
        this.udf3 = udf3;
        this.udf4 = udf4;
        this.udf5 = udf5;
        // userCredentials must not be null, because calling toString on a null Boolean throws a
        // NullPointerException. Boolean.TRUE is stored as "true".
        this.user_credentials = userCredentials.toString();
        this.premiumPaymentFlow = premiumPaymentFlow;
    }

    public String getAmount() {
        return amount;
    }

    public String getDob() {
        return dob;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getHdfc_reference_no() {
        return hdfc_reference_no;
    }

    public String getPolicyNo() {
        return policyNo;
    }

    public String getProductInfo() {
        return productInfo;
    }

    public String getStr_reference_no() {
        return str_reference_no;
    }

    public String getUdf1() {
        return udf1;
    }

    public String getUdf2() {
        return udf2;
    }

    public String getUdf3() {
        return udf3;
    }

    public String getUdf4() {
        return udf4;
    }

    public String getUdf5() {
        return udf5;
    }

    /**
     * This returns the stored text, not a Boolean, so callers compare it with "true" or "false".
     */
    public String getUser_credentials() {
        return user_credentials;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHdfc_reference_no(String hdfc_reference_no) {
        this.hdfc_reference_no = hdfc_reference_no;
    }

    public void setPolicyNo(String policyNo) {
        this.policyNo = policyNo;
    }

    public void setProductInfo(String productInfo) {
        this.productInfo = productInfo;
    }

    public void setStr_reference_no(String str_reference_no) {
        this.str_reference_no = str_reference_no;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }

    public void setUdf5(String udf5) {
        this.udf5 = udf5;
    }

    public void setUser_credentials(String user_credentials) {
        this.user_credentials = user_credentials;
    }
}

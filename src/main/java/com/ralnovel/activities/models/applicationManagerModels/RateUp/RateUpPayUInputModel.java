/*
 * Request body filled in one step by the constructor and written by Gson under the keys amount,
 * productinfo, email, firstname, phone, surl, furl, udf1 and udf2.
 */
package com.ralnovel.activities.models.applicationManagerModels.RateUp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateUpPayUInputModel {

    /**
     * Kept as a string and sent exactly as given, so the caller chooses its format, for example
     * "500.00" or "500".
     */
    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("productinfo")
    @Expose
    private String productInfo;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("firstname")
    @Expose
    private String firstName;

    @SerializedName("phone")
    @Expose
    private String phone;

    /**
     * The Java names successUrl and failureUrl differ from the JSON keys surl and furl, so
     * renaming the fields never changes the request.
     */
    @SerializedName("surl")
    @Expose
    private String successUrl;

    @SerializedName("furl")
    @Expose
    private String failureUrl;

    /**
     * udf1 and udf2 are taken unchanged from the last two constructor arguments.
     */
    @SerializedName("udf1")
    @Expose
    private String udf1;

    @SerializedName("udf2")
    @Expose
    private String udf2;

    /**
     * Note the order: e-mail comes before the first name.
     */
    public RateUpPayUInputModel(String amount, String productInfo, String email, String firstName, String phone, String successUrl, String failureUrl, String udf1, String udf2) {
        this.amount = amount;
        this.productInfo = productInfo;
        this.email = email;
        this.firstName = firstName;
        this.phone = phone;
        this.successUrl = successUrl;
        this.failureUrl = failureUrl;
        this.udf1 = udf1;
        this.udf2 = udf2;
    }
}

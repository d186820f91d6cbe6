/*
 * Request body for a payment hash call, which Gson writes under the snake_case key given on each
 * field. The two constructors fill different subsets of the fields. The short one sets the pk,
 * e-mail and app-tax flag, and the full one sets the payer, order and credential fields. Any field
 * a constructor does not set stays null. There are no getters, so the object is only ever read
 * back through serialization.
 */
package com.ralnovel.activities.models.payzpp;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HashGenerationInputModel {

    /**
     * Only the three-argument constructor sets pk; the full constructor leaves it null.
     */
    @SerializedName("pk")
    @Expose
    private String pk;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("user_credentials")
    @Expose
    private String userCredentials;

    @SerializedName("productinfo")
    @Expose
    private String productInfo;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("firstname")
    @Expose
    private String firstName;

    @SerializedName("order_id")
    @Expose
    private String orderId;

    @SerializedName("is_mobile")
    @Expose
    private Boolean isMobile;

    /**
     * Both constructors set this field, along with email. It is a Boolean rather than a boolean,
     * so a null passed by the caller is kept as null.
     */
    @SerializedName("is_app_tax")
    @Expose
    private Boolean isAppTax;

    /**
     * PayZapp and Paynimo: the key of what is paid for, the payer's e-mail and whether the app's
     * tax applies.
     */
    public HashGenerationInputModel(String pk, String email, Boolean isAppTax) {
        this.pk = pk;
        this.email = email;
        this.isAppTax = isAppTax;
    }

    /**
     * PayU sends the full set.
     */
    public HashGenerationInputModel(String username, String key, String password, String userCredentials, String productInfo, String email, String phone, String amount, String firstName, String orderId, Boolean isMobile, Boolean isAppTax) {
        this.username = username;
        this.key = key;
        this.password = password;
        this.userCredentials = userCredentials;
        this.productInfo = productInfo;
        this.email = email;
        this.phone = phone;
        this.amount = amount;
        this.firstName = firstName;
        this.orderId = orderId;
        this.isMobile = isMobile;
        this.isAppTax = isAppTax;
    }
}

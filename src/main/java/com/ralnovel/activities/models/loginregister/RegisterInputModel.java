/*
 * Request body for registration, written by Gson under the annotated keys. Callers either pass
 * eleven values to the long constructor or build an empty instance and fill it with setters.
 * customerId is not a constructor argument, so it stays null unless setCustomerId is called.
 * Getters cover only some of the fields.
 */
package com.ralnovel.activities.models.loginregister;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterInputModel {

    @SerializedName("identity")
    @Expose
    private String identity;

    @SerializedName("username")
    @Expose
    private String username;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("access_token")
    @Expose
    private String accessToken;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    /**
     * Boxed Boolean: if left null, it is not sent as false. Under Gson's default setting it is
     * left out of the JSON entirely.
     */
    @SerializedName("is_agreed")
    @Expose
    private Boolean isAgreed;

    @SerializedName("customer_id")
    @Expose
    private String customerId;

    /**
     * Gives an all-null instance to be filled through the setters.
     */
    public RegisterInputModel() {
    }

    /**
     * Arguments are positional: identity, username (e-mail), password, state, city, first and last
     * name, date of birth, social access token, mobile, terms accepted.
     */
    public RegisterInputModel(String identity, String username, String password, String state, String city, String firstName, String lastName, String dob, String accessToken, String mobile, Boolean isAgreed) {
        // Ten String parameters come in a row, so the compiler cannot catch two of them passed in
        // swapped order; callers must follow the documented order exactly.
        this.identity = identity;
        this.username = username;
        this.password = password;
        this.state = state;
        this.city = city;
        this.firstName = firstName;
        this.lastName = lastName;
        this.dob = dob;
        this.accessToken = accessToken;
        this.mobile = mobile;
        this.isAgreed = isAgreed;
    }

    public String getIdentity() {
        return identity;
    }

    public String getUsername() {
        return username;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * There is no getter for password, dob, accessToken, isAgreed or customerId; once set, they
     * are reachable only through serialization.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setIsAgreed(Boolean isAgreed) {
        this.isAgreed = isAgreed;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}

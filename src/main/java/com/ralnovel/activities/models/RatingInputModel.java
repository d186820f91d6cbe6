/*
 * Gson mapping for a rating and feedback submission, where each field goes under the JSON key in
 * its SerializedName, for example mobileNumber as phone and isLoggedInUser as is_user. The
 * constructor fills the identity fields and the feedback type, while the rating and the feedback
 * message come later through their setters. Until those setters run, the two fields are null, and
 * Gson leaves null fields out of its output unless serializeNulls is enabled.
 */
package com.ralnovel.activities.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingInputModel {

    /**
     * The fields are package-private rather than private, so classes in the same package can read
     * and write them without the accessors.
     */
    @SerializedName("client_id")
    @Expose
    String clientId;

    @SerializedName("phone")
    @Expose
    String mobileNumber;

    @SerializedName("is_user")
    @Expose
    Boolean isLoggedInUser;

    @SerializedName("email")
    @Expose
    String emailId;

    @SerializedName("rating")
    @Expose
    String mobileAppRating;

    @SerializedName("feedback")
    @Expose
    String feedbackMessage;

    @SerializedName("feedback_type")
    @Expose
    String feedbackType;

    /**
     * The argument order differs from the field order, with email before mobile number here.
     * Swapping the two strings at a call site still compiles and sends each value under the
     * other's key.
     */
    public RatingInputModel(String clientId, String emailId, String mobileNumber,
                            String feedbackType, Boolean isLoggedInUser) {
        this.clientId = clientId;
        this.mobileNumber = mobileNumber;
        this.emailId = emailId;
        this.feedbackType = feedbackType;
        this.isLoggedInUser = isLoggedInUser;
    }

    public String getClientId() {
        return clientId;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getFeedbackMessage() {
        return feedbackMessage;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public Boolean getLoggedInUser() {
        return isLoggedInUser;
    }

    public String getMobileAppRating() {
        return mobileAppRating;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setFeedbackMessage(String feedbackMessage) {
        this.feedbackMessage = feedbackMessage;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setLoggedInUser(Boolean loggedInUser) {
        isLoggedInUser = loggedInUser;
    }

    public void setMobileAppRating(String mobileAppRating) {
        this.mobileAppRating = mobileAppRating;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}

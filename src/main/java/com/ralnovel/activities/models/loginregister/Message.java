/*
 * Holds the user data from the register reply and implements Parcelable so it can be passed
 * between Android components. Gson fills the ten annotated strings, and identity is put in
 * afterwards through setIdentity. writeToParcel and the Parcel constructor copy all eleven strings
 * by position. This class shares its name and most fields with LoginOutputModel.Message, but its
 * Parcel layout is shorter and different, so the two are not interchangeable in a Parcel.
 */
package com.ralnovel.activities.models.loginregister;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Message implements Parcelable {

    /**
     * The public static CREATOR that Android uses to rebuild a Message from a Parcel.
     */
    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    /**
     * Set from the register request by HdfcApiClient, not read from the reply.
     */
    private String identity;

    @SerializedName("customer_id")
    @Expose
    private String customerId;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("mobile")
    @Expose
    private String mobile;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("picture")
    @Expose
    private String picture;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("city")
    @Expose
    private String city;

    public Message() {
    }

    /**
     * Reads the eleven strings in the order writeToParcel writes them; a field added to one method
     * must go at the same position in the other.
     */
    protected Message(Parcel in) {
        identity = in.readString();
        customerId = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        mobile = in.readString();
        dob = in.readString();
        gender = in.readString();
        picture = in.readString();
        state = in.readString();
        city = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getIdentity() {
        return identity;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getPicture() {
        return picture;
    }

    public String getState() {
        return state;
    }

    public String getCity() {
        return city;
    }

    /**
     * The only setter. The annotated fields change only through Gson or the Parcel constructor.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * flags is ignored, and null strings are written as null, so unset fields come back null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identity);
        dest.writeString(customerId);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(mobile);
        dest.writeString(dob);
        dest.writeString(gender);
        dest.writeString(picture);
        dest.writeString(state);
        dest.writeString(city);
    }
}

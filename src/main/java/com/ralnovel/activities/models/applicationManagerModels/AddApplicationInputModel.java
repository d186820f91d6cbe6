package com.ralnovel.activities.models.applicationManagerModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddApplicationInputModel implements Parcelable {

    public static final Creator<AddApplicationInputModel> CREATOR = new Creator<AddApplicationInputModel>() {
        @Override
        public AddApplicationInputModel createFromParcel(Parcel in) {
            return new AddApplicationInputModel(in);
        }

        @Override
        public AddApplicationInputModel[] newArray(int size) {
            return new AddApplicationInputModel[size];
        }
    };

    /**
     * "app_num" or "email" for the way the application is looked up; "resend_otp" when the same
     * request asks for the OTP again.
     */
    @SerializedName("type")
    @Expose
    private String type;

    @SerializedName("application_id")
    @Expose
    private String applicationId;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("dob")
    @Expose
    private String dob;

    @SerializedName("phone")
    @Expose
    private String phone;

    public AddApplicationInputModel() {
    }

    protected AddApplicationInputModel(Parcel in) {
        type = in.readString();
        applicationId = in.readString();
        email = in.readString();
        dob = in.readString();
        phone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getEmail() {
        return email;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeString(applicationId);
        dest.writeString(email);
        dest.writeString(dob);
        dest.writeString(phone);
    }
}

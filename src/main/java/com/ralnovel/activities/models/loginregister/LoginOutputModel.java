/*
 * Decodes the login reply, whose user data sits at response.message, into the nested Message.
 * Message also implements Parcelable so it can be passed between Android components. Gson fills
 * Message from the reply keys, and identity and password are put in afterwards through their
 * setters. writeToParcel and the Parcel constructor copy the fifteen strings and one flag by
 * position, not by name, so both must keep the same order.
 */
package com.ralnovel.activities.models.loginregister;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginOutputModel {

    @SerializedName("response")
    @Expose
    private Response response;

    public Response getResponse() {
        return response;
    }

    public static class Response {

        /**
         * getMessage() returns null when the reply lacks message, so callers check it before
         * reading the user fields.
         */
        @SerializedName("message")
        @Expose
        private Message message;

        public Message getMessage() {
            return message;
        }
    }

    public static class Message implements Parcelable {

        /**
         * Android looks up this public static CREATOR field when unparcelling a Message; renaming
         * it or making it non-static stops Message from being read back.
         */
        public static final Creator<Message> CREATOR = new Creator<Message>() {
            @Override
            public Message createFromParcel(Parcel in) {
                return new Message(in);
            }

            @Override
            public Message[] newArray(int size) {
                // Returns an array of nulls of the requested size, which Android fills when a
                // typed array of Message is read.
                return new Message[size];
            }
        };

        /**
         * Not sent by the server: HdfcApiClient copies the login request's identity and password in
         * before posting.
         */
        private String identity;

        /**
         * Like identity, password has no serialization annotation and gets its value through
         * setPassword, yet it still travels in the Parcel.
         */
        private String password;

        @SerializedName("access_token")
        @Expose
        private String accessToken;

        @SerializedName("user_id")
        @Expose
        private String userId;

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

        @SerializedName("address")
        @Expose
        private String address;

        @SerializedName("picture")
        @Expose
        private String picture;

        @SerializedName("state")
        @Expose
        private String state;

        @SerializedName("city")
        @Expose
        private String city;

        /**
         * True when a customer-id login still has to register in the app (the sign-up screen then
         * opens).
         */
        @SerializedName("is_registration_required")
        @Expose
        private boolean registrationRequired;

        /**
         * Lets Gson build an instance before setting fields from the reply.
         */
        public Message() {
        }

        /**
         * Reads the fifteen strings and then one byte in the sequence writeToParcel writes them. A
         * field added to one method must go at the same position in the other, or every later
         * field is read shifted.
         */
        protected Message(Parcel in) {
            identity = in.readString();
            password = in.readString();
            accessToken = in.readString();
            userId = in.readString();
            customerId = in.readString();
            firstName = in.readString();
            lastName = in.readString();
            email = in.readString();
            mobile = in.readString();
            dob = in.readString();
            gender = in.readString();
            address = in.readString();
            picture = in.readString();
            state = in.readString();
            city = in.readString();
            // The flag travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
            // back as true.
            registrationRequired = in.readByte() != 0;
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getIdentity() {
            return identity;
        }

        public String getPassword() {
            return password;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public String getUserId() {
            return userId;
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

        public String getAddress() {
            return address;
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

        public boolean isRegistrationRequired() {
            return registrationRequired;
        }

        /**
         * Until these setters run, getIdentity() and getPassword() return null.
         */
        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        /**
         * flags is ignored. writeString accepts null and readString returns it as null, so unset
         * fields survive the round trip.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(identity);
            dest.writeString(password);
            dest.writeString(accessToken);
            dest.writeString(userId);
            dest.writeString(customerId);
            dest.writeString(firstName);
            dest.writeString(lastName);
            dest.writeString(email);
            dest.writeString(mobile);
            dest.writeString(dob);
            dest.writeString(gender);
            dest.writeString(address);
            dest.writeString(picture);
            dest.writeString(state);
            dest.writeString(city);
            dest.writeByte((byte) (registrationRequired ? 1 : 0));
        }
    }
}

/*
 * Decodes the reply to a profile update, reached through getResponse().getMessage(), into the same
 * nine string fields as GetProfileResponse. sourceClass has no serialization annotation and gets
 * its value through setSourceClass. getResponse() or getMessage() may be null when the reply lacks
 * them, and each absent key leaves its field null.
 */
package com.ralnovel.activities.models.myProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateProfileResponse {

    @SerializedName("response")
    @Expose
    private Response response;

    private String sourceClass;

    public Response getResponse() {
        return response;
    }

    public void setSourceClass(String sourceClass) {
        this.sourceClass = sourceClass;
    }

    public static class Response {

        @SerializedName("message")
        @Expose
        private Message message;

        public Message getMessage() {
            return message;
        }
    }

    /**
     * Holds the profile fields as they stand after the update; dob comes as a yyyy-MM-dd string
     * and is left unparsed.
     */
    public static class Message {

        @SerializedName("first_name")
        @Expose
        private String firstName;

        @SerializedName("last_name")
        @Expose
        private String lastName;

        @SerializedName("email")
        @Expose
        private String email;

        /**
         * Matches the phone key that UpdateProfileRequest sends, not the mobile key of the login
         * and register models.
         */
        @SerializedName("phone")
        @Expose
        private String phone;

        @SerializedName("gender")
        @Expose
        private String gender;

        @SerializedName("address")
        @Expose
        private String address;

        @SerializedName("state")
        @Expose
        private String state;

        @SerializedName("city")
        @Expose
        private String city;

        /**
         * Sent as yyyy-MM-dd.
         */
        @SerializedName("dob")
        @Expose
        private String dob;

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }

        public String getGender() {
            return gender;
        }

        public String getAddress() {
            return address;
        }

        public String getState() {
            return state;
        }

        public String getCity() {
            return city;
        }

        public String getDob() {
            return dob;
        }
    }
}

/*
 * Parcelable carrier for login results: identity, username, first and last name, and an access
 * token held in a field named access_token, for passing between Android components. Unlike the
 * input model it has no error field, so writeToParcel and the Parcel constructor move five strings
 * in one matching order, with CREATOR linking the two.
 */
package com.ralnovel.activities.models.loginregister.modelFbGoogle;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginOutputModelForFbAndGoogle implements Parcelable {

    /**
     * Static CREATOR that Android looks up to rebuild instances from a Parcel and to size typed
     * arrays.
     */
    public static final Creator<LoginOutputModelForFbAndGoogle> CREATOR = new Creator<LoginOutputModelForFbAndGoogle>() {
        @Override
        public LoginOutputModelForFbAndGoogle createFromParcel(Parcel in) {
            return new LoginOutputModelForFbAndGoogle(in);
        }

        @Override
        public LoginOutputModelForFbAndGoogle[] newArray(int size) {
            return new LoginOutputModelForFbAndGoogle[size];
        }
    };

    private String identity;
    private String username;
    private String firstname;
    private String lastname;
    private String access_token;

    public LoginOutputModelForFbAndGoogle() {
    }

    /**
     * Read order mirrors writeToParcel; a new field has to be added at the same position in both
     * places.
     */
    protected LoginOutputModelForFbAndGoogle(Parcel in) {
        identity = in.readString();
        username = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        access_token = in.readString();
    }

    public LoginOutputModelForFbAndGoogle(String identity, String username, String firstname, String lastname, String access_token) {
        this.identity = identity;
        this.username = username;
        this.firstname = firstname;
        this.lastname = lastname;
        this.access_token = access_token;
    }

    @Override
    public int describeContents() {
        // Zero: only strings are written, no file descriptors.
        return 0;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getIdentity() {
        return identity;
    }

    public String getLastname() {
        return lastname;
    }

    public String getUsername() {
        return username;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Each writeString call here pairs with one readString in the Parcel constructor; a null
     * string is written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identity);
        dest.writeString(username);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(access_token);
    }
}

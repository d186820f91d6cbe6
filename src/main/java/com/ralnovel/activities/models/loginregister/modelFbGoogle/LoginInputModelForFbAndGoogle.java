/*
 * Parcelable carrier for login details (identity, username, first and last name, access token)
 * plus an error text, so an instance can be passed between Android components inside a Bundle or
 * Intent. writeToParcel flattens the six strings in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. No Gson annotations are present, so
 * any Gson mapping uses the field names as keys.
 */
package com.ralnovel.activities.models.loginregister.modelFbGoogle;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginInputModelForFbAndGoogle implements Parcelable {

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Creator<LoginInputModelForFbAndGoogle> CREATOR = new Creator<LoginInputModelForFbAndGoogle>() {
        @Override
        public LoginInputModelForFbAndGoogle createFromParcel(Parcel in) {
            return new LoginInputModelForFbAndGoogle(in);
        }

        @Override
        public LoginInputModelForFbAndGoogle[] newArray(int size) {
            return new LoginInputModelForFbAndGoogle[size];
        }
    };

    private String identity;
    private String username;
    private String firstname;
    private String lastname;
    private String accessToken;
    private String error;

    public LoginInputModelForFbAndGoogle() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other shifts every later value into the wrong field.
     */
    protected LoginInputModelForFbAndGoogle(Parcel in) {
        identity = in.readString();
        username = in.readString();
        firstname = in.readString();
        lastname = in.readString();
        accessToken = in.readString();
        error = in.readString();
    }

    /**
     * Leaves error null, while the no-argument constructor leaves every field null.
     */
    public LoginInputModelForFbAndGoogle(String identity, String username, String firstname, String lastname, String accessToken) {
        this.identity = identity;
        this.username = username;
        this.firstname = firstname;
        this.lastname = lastname;
        this.accessToken = accessToken;
    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getError() {
        return error;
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

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setError(String error) {
        this.error = error;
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
     * Writes error last, so a rebuilt copy keeps it even though the five-argument constructor
     * never sets it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(identity);
        dest.writeString(username);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(accessToken);
        dest.writeString(error);
    }
}

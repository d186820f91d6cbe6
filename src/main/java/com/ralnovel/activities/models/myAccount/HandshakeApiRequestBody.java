/*
 * Gson request body wrapping one access token, serialized under the key myacc_accesstoken.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HandshakeApiRequestBody {

    @SerializedName("myacc_accesstoken")
    @Expose
    private String myAccountAccessToken;

    /**
     * No check is made on the token, so null or empty values are stored as given.
     */
    public HandshakeApiRequestBody(String myAccountAccessToken) {
        this.myAccountAccessToken = myAccountAccessToken;
    }

    public String getMyAccountAccessToken() {
        return myAccountAccessToken;
    }

    public void setMyAccountAccessToken(String myAccountAccessToken) {
        this.myAccountAccessToken = myAccountAccessToken;
    }
}

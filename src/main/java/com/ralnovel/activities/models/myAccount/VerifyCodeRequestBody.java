/*
 * Request body that pairs a code with a temporary token; Gson writes them under the keys code and
 * temporary_token.
 */
package com.ralnovel.activities.models.myAccount;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyCodeRequestBody {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("temporary_token")
    @Expose
    private String temporaryToken;

    /**
     * No no-argument constructor exists. Under Gson's default settings, a null argument leaves
     * that key out of the written JSON.
     */
    public VerifyCodeRequestBody(String code , String temporaryToken){

        this.code = code;
        this.temporaryToken = temporaryToken;

    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTemporaryToken() {
        return temporaryToken;
    }

    public void setTemporaryToken(String temporaryToken) {
        this.temporaryToken = temporaryToken;
    }

}

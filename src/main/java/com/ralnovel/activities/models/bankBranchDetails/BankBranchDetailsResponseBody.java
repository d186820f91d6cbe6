/*
 * Gson maps the reply to a list of branches, each with a branch name and a MICR code, plus an
 * error string. Both classes have getters and setters, so an object can be read after parsing or
 * built by hand.
 */
package com.ralnovel.activities.models.bankBranchDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the branch lookup by IFSC code: the branches found, each with its name and MICR code.
 */
public class BankBranchDetailsResponseBody {

    /**
     * Null when the key is absent, and an empty list for an empty array, so a caller must handle
     * both cases before using the branches.
     */
    @Expose
    @SerializedName("response")
    private List<Response> response;

    /**
     * Parsed separately from response, so the model does not enforce that only one of them is
     * present; a caller checks both.
     */
    @Expose
    @SerializedName("error")
    private String error;

    public List<Response> getResponse() {
        return response;
    }

    public void setResponse(List<Response> response) {
        this.response = response;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public static class Response {

        @Expose
        @SerializedName("branch_name")
        private String branchName;

        @Expose
        @SerializedName("micr_code")
        private String micrCode;

        public String getBranchName() {
            return branchName;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public String getMicrCode() {
            return micrCode;
        }

        public void setMicrCode(String micrCode) {
            this.micrCode = micrCode;
        }
    }
}

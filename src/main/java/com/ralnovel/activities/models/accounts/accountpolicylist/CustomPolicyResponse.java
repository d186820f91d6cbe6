/*
 * Wraps the "custom_policy_list" array, decoding each entry into the same AccountPolicy type that
 * the ordinary policy list uses.
 */
package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CustomPolicyResponse {

    /**
     * Starts as an empty list when the object is built with new, and setPolicyList replaces the
     * reference rather than copying entries.
     */
    @SerializedName("custom_policy_list")
    @Expose
    private List<AccountPolicy> policyList = new ArrayList<>();

    public List<AccountPolicy> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<AccountPolicy> policyList) {
        this.policyList = policyList;
    }
}

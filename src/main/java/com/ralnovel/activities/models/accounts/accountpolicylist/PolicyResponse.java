/*
 * Holds the "policy_list" array decoded into AccountPolicy objects and is reached through
 * AccountPolicyResponseModel.getResponse().
 */
package com.ralnovel.activities.models.accounts.accountpolicylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PolicyResponse {


    /**
     * Starts as an empty list when the object is built with new, and setPolicyList stores the
     * given reference without copying it.
     */
    @SerializedName("policy_list")
    @Expose
    private List<AccountPolicy> policyList = new ArrayList<>();

    public List<AccountPolicy> getPolicyList() {
        return policyList;
    }

    public void setPolicyList(List<AccountPolicy> policyList) {
        this.policyList = policyList;
    }

}

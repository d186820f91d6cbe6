package com.ralnovel.activities.fragments.myAccountDisplayPolicy;

/**
 * Presenter defining the methods to be implemented by the policy details presenter
 */
public interface DisplayPolicyDetailsPresenter {
    /**
     * The fragment calls this instead of getPolicyDetails when its "from" argument is 3.
     */
    void getPolicyDetailsComingFromApplicationManager(String policyNo);
    void getPolicyDetails(String policyNo,String planType);

    void deletePolicy(String policyId);


    void setReminder();

    void callGetPolicyDetailsApi(String policyNo, String plantype);

    void onDestroy();
}

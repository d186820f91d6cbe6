/*
 * Lists the callbacks the presenter drives: showing and hiding the loader, errors, filling details
 * from a stored entity or from a raw API response, the offline dialog, and navigation to payment
 * or the policy list.
 */
package com.ralnovel.activities.fragments.myAccountDisplayPolicy;

import com.ralnovel.activities.daogen.AccountPolicy;
import com.ralnovel.activities.models.PolicyPremiumDetailsModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.HdfcPolicyResponsModel;

public interface DisplayPolicyDetailsView {

    void showLoader(String message);

    void hideLoader();

    void showError(String message);

    void moveToPayment(PolicyPremiumDetailsModel premiumDetailsModel);

    void fillPolicyDetailsFromDB(AccountPolicy accountPolicy);

    void fillPolicyDetailsFromAPI(HdfcPolicyResponsModel policyResponsModel);

    void showInternetDialogBox();

    void moveToPolicyListFragment();
}

/*
 * Callbacks the presenter uses to show loading, errors, a retry prompt, or a successful policy
 * add.
 */
package com.ralnovel.activities.fragments.MyAccountCustomPolicy;

import com.ralnovel.activities.models.errormodel.ErrorModel;

public interface MyAccountCustomPolicyView {

    void showLoader();

    void hideLoader();

    void showError(ErrorModel error);

    void showError(String message);

    void showInternetDialogBox();

    void customPolicyAdded();
}

/*
 * Sends a custom policy to the server and releases the view when done.
 */
package com.ralnovel.activities.fragments.MyAccountCustomPolicy;

import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyModel;

public interface MyAccountCustomPolicyPresenter {


    void addCustomPolicy(CustomPolicyModel customPolicyModel);

    void onDestroy();
}

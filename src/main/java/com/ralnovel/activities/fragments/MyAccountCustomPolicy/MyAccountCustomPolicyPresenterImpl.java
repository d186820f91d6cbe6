/*
 * Handles the network side of adding a custom policy for a MyAccountCustomPolicyView.
 * addCustomPolicy checks connectivity and then sends the model with the stored access token, or
 * asks the view to show a retry dialog. Results come back through EventBus onEvent methods, one
 * for a success response, one for an error string and one for an ErrorModel. Each of them hides
 * the loader first.
 */
package com.ralnovel.activities.fragments.MyAccountCustomPolicy;

import android.content.Context;

import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.managers.PolicyListManager;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyModel;
import com.ralnovel.activities.models.accounts.accountpolicylist.CustomPolicyResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;

public class MyAccountCustomPolicyPresenterImpl implements MyAccountCustomPolicyPresenter {
    public static final String TAG = "MyAccountCustomPolicyPresenterImpl";

    private MyAccountCustomPolicyView customPolicyView;
    private Context context;

    public MyAccountCustomPolicyPresenterImpl(Context context, MyAccountCustomPolicyView customPolicyView) {
        this.context = context;
        this.customPolicyView = customPolicyView;
    }

    @Override
    public void addCustomPolicy(CustomPolicyModel customPolicyModel) {
        Utilities.hideKeyboard(context);
        if (Utilities.isNetworkAvailable(context)) {
            customPolicyView.showLoader();
            // The access token is read from shared preferences on each call, so a newly stored
            // token is used.
            String userToken = SharedPreferenceUtils.getInstance(context).getAccessToken();
            HdfcApiClient.getInstance(context).addCustomPolicy(userToken, customPolicyModel);
        }else {
            customPolicyView.showInternetDialogBox();
        }
    }

    /**
     * Called from the fragment's onDestroy to drop the view reference.
     */
    @Override
    public void onDestroy() {
        customPolicyView = null;
    }

    /**
     * On success the returned policy is saved locally through PolicyListManager before the view is
     * told, so the policy list shown next includes it.
     */
    public void onEvent(CustomPolicyResponseModel customPolicyResponseModel) {
        customPolicyView.hideLoader();
        Logger.i(TAG, "success");

        if (context != null) {
            PolicyListManager.insertFromCustomApiIntoPolicy(context,customPolicyResponseModel.getResponse());
            customPolicyView.customPolicyAdded();
        }
    }

    /**
     * A failure given as a plain message is shown in a message dialog.
     */
    public void onEvent(String error) {
        customPolicyView.hideLoader();
        Logger.i(TAG, "failure");
        customPolicyView.showError(error);
    }

    /**
     * A structured error is passed to the view's ErrorModel handler.
     */
    public void onEvent(ErrorModel errorModel) {
        customPolicyView.hideLoader();
        Logger.i(TAG, "failure");
        customPolicyView.showError(errorModel);
    }
}

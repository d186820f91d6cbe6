/*
 * Hosts the account area as a single screen whose content frame shows one fragment at a time, each
 * pushed onto the back stack. On creation, and again when a new intent carries a "from" extra, it
 * sends the user to login if no account access token is stored; otherwise it opens the flow chosen
 * by that integer. The fragments call back through the listener methods to move between login,
 * OTP, category, policy list, add-policy, policy detail and Aadhaar screens, or to start payment
 * and web view activities. The cached account form and the static refresh flag are kept here for
 * other code to read.
 */
package com.ralnovel.activities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.anupcowkur.reservoir.Reservoir;
import com.google.gson.reflect.TypeToken;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.fragments.MyAccountCustomPolicy.MyAccountCustomPolicyFragment;
import com.ralnovel.activities.fragments.myAccountDisplayPolicy.DisplayPolicyDetailsFragment;
import com.ralnovel.activities.fragments.myaccounts.CategoryFragment;
import com.ralnovel.activities.fragments.myaccounts.login.MyAccountLoginFragment;
import com.ralnovel.activities.fragments.myaccounts.login.MyAccountOtpFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.AddHdfcPolicyFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.AddPolicyOtpFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.DeletePolicyOtpFragment;
import com.ralnovel.activities.fragments.myaccounts.myPolicies.PolicyListFragment;
import com.ralnovel.activities.fragments.quickPay.QuickPayFinalFragment;
import com.ralnovel.activities.models.PaymentDetails;
import com.ralnovel.activities.models.PolicyPremiumDetailsModel;
import com.ralnovel.activities.models.myAccount.formModel.MyAccountFormBuilderModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.lang.reflect.Type;

/**
 * Implements every fragment's interaction listener, so each fragment asks this activity to
 * navigate rather than changing screens itself.
 */
public class AccountActivity extends HdfcBaseActivity implements LinkAadhaarFragment.OnFragmentInteractionListener, MyAccountCustomPolicyFragment.OnFragmentInteractionListener,DisplayPolicyDetailsFragment.OnFragmentInteractionListener,
       CategoryFragment.OnFragmentInteractionListener, MyAccountLoginFragment.OnFragmentInteractionListener,MyAccountOtpFragment.OnFragmentInteractionListener, AddHdfcPolicyFragment.OnFragmentInteractionListener, AddPolicyOtpFragment.OnFragmentInteractionListener, DeletePolicyOtpFragment.OnFragmentInteractionListener, PolicyListFragment.OnFragmentInteractionListener, QuickPayFinalFragment.OnFragmentInteractionListener {

    public static final String TAG = "AccountActivity";

    /**
     * Flow selector read from the "from" intent extra; it stays 0, the category screen, when the
     * extra is absent.
     */
    private int openWhichFlow;
    private MyAccountFormBuilderModel.MyAccountForm mFormBuilderModel;
    /**
     * Retry callback for the no-network dialog; retrying calls openLoginScreen again, which checks
     * the network once more and may show the dialog again.
     */
    ProceedToRetry retry = new ProceedToRetry() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onRetry() {
            openLoginScreen();
        }

    };
    /**
     * Static, so it is shared by every instance and survives the activity; opening the policy list
     * sets it back to true.
     */
    public static boolean refreshFlag=true;
    public static boolean getRefreshFlag() { return refreshFlag; }

    /**
     * Loads the account form stored under the "MyAccount" cache key. Any exception, such as an
     * empty cache, is logged and leaves the model null, so callers of getFormBuilderModel must
     * handle null.
     */
    private void initMyAccountFormJson() {
        //Getting form stored in cache
        Type retrievalType = new TypeToken<MyAccountFormBuilderModel.MyAccountForm>() {

        }.getType();
        MyAccountFormBuilderModel.MyAccountForm form = null;
        try {
            form = Reservoir.get("MyAccount", retrievalType);
        } catch (Exception e) {
            Logger.i(TAG, "no existing form " + e.getMessage());
        }
        mFormBuilderModel = form;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_landing_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The cache is initialised before initMyAccountFormJson reads from it.
        Utilities.initCache(this);
        initMyAccountFormJson();

        // Without the extra the field keeps its default of 0.
        if (getIntent().hasExtra("from")) {
            openWhichFlow = getIntent().getIntExtra("from", 0);
        }

        // An empty or missing access token means no logged-in session, so login comes first.
        // onSuccessfulLogin later resumes the selected flow.
        if (TextUtils.isEmpty(SharedPreferenceUtils.getInstance(this).getMyAccountAccessToken())) {
            openLoginScreen();
        } else {
            openFlowSelectedByUser();
        }

        showBackInToolBar(true);

        super.hideKeyboardOnDrawerOpen(drawerLayout);
    }

    public MyAccountFormBuilderModel.MyAccountForm getFormBuilderModel() {
        return mFormBuilderModel;
    }

    /**
     * Maps openWhichFlow to a first screen. For example, from=3 with policyNo and name extras
     * opens the policy details for that policy. Values outside 0 to 5 open nothing and leave the
     * frame empty.
     */
    private void openFlowSelectedByUser() {
        switch (openWhichFlow) {
            case 0:
                //myPolicy/pays
                openCategoryScreen();
                break;

            case 1:
                //Add Policy
                moveToAddHdfcPolicyFragment();
                break;

            case 2:
                openPoliciesListFragment("My Policies", "cp");
                break;

            case 3:
                // Display Policy details seen in My Account
                moveToDisplayPolicyDetailsFragment(getIntent().hasExtra("policyNo") ? getIntent().getStringExtra("policyNo") : "",
                        getIntent().hasExtra("name") ? getIntent().getStringExtra("name") : "", 3);
                break;

            case 4:
                //Move to link aadhaar
                openLinkAadhaarFragment();
                break;

            // Value 5 just closes the activity.
            case 5:
                finish();
                break;
        }

    }

    private void moveToAddHdfcPolicyFragment() {
        Fragment fragment = AddHdfcPolicyFragment.newInstance();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        // The selected flow is passed along so the add-policy screen knows which entry point
        // opened it.
        bundle.putInt("from", openWhichFlow);
        fragment.setArguments(bundle);
        fragmentTransaction.addToBackStack(AddHdfcPolicyFragment.TAG)
                .replace(R.id.product_main_frame, fragment, AddHdfcPolicyFragment.TAG)
                .commit();
    }

    @Override
    public void moveToDisplayPolicyDetailsFragment(String policyNo, String name, int from) {
        Fragment fragment = new DisplayPolicyDetailsFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("policyNo", policyNo);
        bundle.putInt("from", from);
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        fragmentTransaction.addToBackStack(DisplayPolicyDetailsFragment.TAG)
                .replace(R.id.product_main_frame, fragment, DisplayPolicyDetailsFragment.TAG)
                .commit();
    }

    @Override
    public void onDetailsNextClick() {
    }

    /**
     * Holds the last premium details passed to moveToPayment; it is public so other code can reach
     * it.
     */
    public PolicyPremiumDetailsModel policyPremiumDetailsModel;

    /**
     * Builds PaymentDetails from the premium response and hands them to PaymentActivity. Contact
     * fields fall back to stored user data: a response with an empty email uses the saved user
     * email, and the same goes for the mobile number.
     */
    @Override
    public void moveToPayment(PolicyPremiumDetailsModel policyPremiumDetailsModel, @NonNull String pgId, @NonNull String pgName, @NonNull String mode) {
        AnalyticManager.trackEvent("Payment in process", "");
        this.policyPremiumDetailsModel = policyPremiumDetailsModel;

        PolicyPremiumDetailsModel.Message mMessage = policyPremiumDetailsModel.getResponse().getMessage();
        String email;
        if (TextUtils.isEmpty(mMessage.getEmail())) {
            email = SharedPreferenceUtils.getInstance(this).getUserEmail();
        } else {
            email = mMessage.getEmail();
        }
        String phone;
        if (TextUtils.isEmpty(mMessage.getMobile())) {
            phone = SharedPreferenceUtils.getInstance(this).getUserPhone();
        } else {
            phone = mMessage.getMobile();
        }
        PaymentDetails paymentDetails = new PaymentDetails(policyPremiumDetailsModel.getResponse().getMessage().getFullName(),
                phone, email, mode, policyPremiumDetailsModel.getResponse().getMessage().getPolicyNo(),
                policyPremiumDetailsModel.getResponse().getMessage().getHDFCRefNo(), policyPremiumDetailsModel.getResponse().getMessage().getStrCSCRefNo(),
                pgId, policyPremiumDetailsModel.getResponse().getMessage().getInsurancePremium(),
                policyPremiumDetailsModel.getResponse().getMessage().getPremiumDueDate(), AccountActivity.class.getSimpleName(), true);

        Intent intent = new Intent(this, PaymentActivity.class);
        intent.putExtra("_payment_details_values", paymentDetails);
        startActivity(intent);
    }

    public void openCategoryScreen() {
        CategoryFragment categoryFragment = CategoryFragment.getInstance();
        getSupportFragmentManager().beginTransaction()
                .addToBackStack("CategoryFragment").replace(R.id.product_main_frame, categoryFragment, "CategoryFragment")
                .commit();
    }

    public void openLinkAadhaarFragment() {
        LinkAadhaarFragment fragment = new LinkAadhaarFragment();
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(LinkAadhaarFragment.TAG)
                .replace(R.id.product_main_frame, fragment, LinkAadhaarFragment.TAG)
                .commit();
    }

    /**
     * Pops only when more than one entry exists, so the bottom screen is never popped and the
     * frame never goes blank.
     */
    @Override
    public void navigateToPolicyList() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Pops two entries in one go, dropping the OTP screen and the screen beneath it. This assumes
     * at least two entries are on the stack.
     */
    @Override
    public void navigateToPolicyListFromOtp() {
        getSupportFragmentManager().popBackStack();
        getSupportFragmentManager().popBackStack();
    }

    /**
     * Without a network connection a retry dialog is shown instead of the login fragment.
     */
    public void openLoginScreen() {
        if (Utilities.isNetworkAvailable(this)) {
            MyAccountLoginFragment loginFragment = MyAccountLoginFragment.getInstance();
            getSupportFragmentManager().beginTransaction()
                    .addToBackStack("MyAccountLoginFragment").replace(R.id.product_main_frame, loginFragment, "MyAccountLoginFragment")
                    .commit();

        } else {
            DialogUtils.retryDialogBox(AccountActivity.this, getString(R.string.no_internet), retry, false);
        }
    }

    /**
     * Empties the back stack before showing login, so the back key cannot return to account
     * screens after logout.
     */
    @Override
    public void logoutUser() {
        clearBackStack();
        openLoginScreen();
    }

    /**
     * The mobile number is stored in the arguments under the key "policyNo", together with the
     * caller's flow value.
     */
    @Override
    public void moveToOtpFragment(String mobileNo, int from) {
        Fragment fragment = AddPolicyOtpFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("policyNo", mobileNo);
        bundle.putInt("from",from);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(AddPolicyOtpFragment.TAG)
                .replace(R.id.product_main_frame, fragment, AddPolicyOtpFragment.TAG)
                .commit();
    }

    /**
     * Clears the login and OTP entries, then opens the flow saved in openWhichFlow before login
     * was needed.
     */
    @Override
    public void onSuccessfulLogin() {
        clearBackStack();
        openFlowSelectedByUser();
    }

    @Override
    public void onPayPremiumClicked() {
        openPoliciesListFragment("My Policies", "cp");
    }

    /**
     * Open Otp screen after click on going any screen on my account accept login and logout button
     *
     * @param mobile accepts mobile number to pass on otp screen
     * @param email  accepts email id to pass on otp screen
     * @param from   it can be from login or my account other screen
     */
    @Override
    public void openOtpScreen(String mobile, String email, String from, String customerId) {
        // Uses add rather than replace, so the OTP fragment sits on top of the current fragment,
        // which stays in the frame beneath it; popping it reveals that fragment again.
        MyAccountOtpFragment customAlertDialog = MyAccountOtpFragment.getInstance(mobile, email, from, customerId);
        getSupportFragmentManager().
                beginTransaction().addToBackStack("MyAccountOtpFragment").
                add(R.id.product_main_frame, customAlertDialog, "MyAccountOtpFragment").
                commit();
    }

    @Override
    public void openWebView(String url) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("plan_url", url);
        intent.putExtra("plan_name", getString(R.string.my_account));
        startActivity(intent);
    }

    /**
     * Resets the shared refresh flag to true before showing the list. The title and policy type
     * are passed to the fragment as string arguments.
     */
    private void openPoliciesListFragment(String from, String policy_type) {
        this.setRefreshFlag(true);
        Fragment fragment = PolicyListFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("policy_type", policy_type);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(PolicyListFragment.TAG)
                .replace(R.id.product_main_frame, fragment, PolicyListFragment.TAG)
                .commit();
    }

    @Override
    public void openOTPVerificationScreen(String policyNo) {
        Fragment fragment = new DeletePolicyOtpFragment();
        Bundle bundle = new Bundle();
        bundle.putString("policyNo", policyNo);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction()
                .addToBackStack(DeletePolicyOtpFragment.TAG)
                .replace(R.id.product_main_frame, fragment, DeletePolicyOtpFragment.TAG)
                .commit();
    }

    @Override
    public void closeActivity() {
        finish();
    }

    public static void setRefreshFlag(boolean refreshFlag) {
        AccountActivity.refreshFlag = refreshFlag;
    }

    /**
     * An open end-side drawer is closed first. Otherwise, fewer than two entries means only the
     * first screen is left, so the activity selects tab 0 and finishes instead of popping to an
     * empty frame.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END))
            onCloseNavDrawerCall();
        else {
            if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
                super.setCurrentTab(0);
                finish();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    /**
     * Clear back stack
     * pop all the BackStack (fragments)
     */
    public void clearBackStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }

    /**
     * Shows a non-cancellable prompt. Confirming it clears the stack, wipes the stored account
     * data and shows login, so the next start sees no token.
     */
    @Override
    public void myAccountAccessTokenExpired() {
        DialogUtils.dialogBoxWithButton(this, getString(R.string.my_account_access_token_expired_login_again), false, getString(R.string.login_button), false, new ProceedToRetry() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onRetry() {
                clearBackStack();
                Utilities.clearMyAccountUserData(AccountActivity.this);
                openLoginScreen();
            }
        });
    }

    /**
     * Each resume selects tab 3 of the bottom navigation and enables its first menu item.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setCurrentTab(3);
        bottomNavigation.getMenu().getItem(0).setEnabled(true);
    }

    /**
     * Handles a relaunch that delivers a new intent to this existing instance. Only intents with
     * "from" change anything, and setIntent makes later getIntent calls, such as the policyNo and
     * name lookups for flow 3, read this new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra("from")) {
            setIntent(intent);
            openWhichFlow = intent.getIntExtra("from", 0);
            // The old screens are dropped before the new flow or login is pushed, so back does not
            // return to the previous flow.
            clearBackStack();
            if (TextUtils.isEmpty(SharedPreferenceUtils.getInstance(this).getMyAccountAccessToken())) {
                openLoginScreen();
            } else {
                openFlowSelectedByUser();
            }
        }
    }
}

/*
 * Hosts the product screens in one frame and launches product-specific flows. onCreate reads the
 * medical flag, form type and quote id from the intent and shows either the product menu or the
 * product list; for a deep link it also opens the linked product's pending applications. That path
 * needs the product's form cached: openPendingListfromDeepLink either opens the list at once or
 * requests the form, whose arrival over EventBus is saved through Utilities, and the save callback
 * then re-runs the same method. Errors also come back as events and offer a retry that re-enters
 * that method. The activity listens on EventBus from onStart until onDestroy.
 */
package com.ralnovel.activities.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.fragments.c2pResumePendingApplications.PendingApplicationsListFragment;
import com.ralnovel.activities.fragments.productList.ProductListFragment;
import com.ralnovel.activities.fragments.productMenu.ProductMenuFragment;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

public class ProductActivity extends HdfcBaseActivity implements PendingApplicationsListFragment.OnFragmentInteractionListener, ProductListFragment.OnFragmentInteractionListener, ProductMenuFragment.OnFragmentInteractionListener {

    private final static String TAG = ProductActivity.class.getSimpleName();
    /**
     * Set from the "from" extra; when true the product menu opens first instead of the product
     * list.
     */
    private Boolean fromMedical = false;
    /**
     * True only when the intent carried "from_deep_link" as true; passed on to the pending
     * applications list.
     */
    private Boolean mFromDeepLink = false;
    private String formType;
    /**
     * Product whose pending applications a deep link asks for; while it is empty,
     * openPendingListfromDeepLink does nothing.
     */
    private String mProductCode = "";
    /**
     * Forwarded to the pending applications list; stays empty unless the intent holds "quoteId".
     */
    private String quoteId = "";


    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // With only the first screen on the back stack, popping would empty the frame, so the
        // activity finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() < 2) {
            finish();
        } else {
            // With two or more entries, for example the product list followed by a pending list,
            // the default handling pops back to the list.
            super.onBackPressed();
        }
    }

    @Override
    public int getLayoutId() {
        return com.ralnovel.activities.R.layout.activity_landing_screen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each extra is read only when present, so otherwise the fields keep their defaults:
        // false, a null form type and an empty quote id.
        if(getIntent().getExtras() != null){
            if (getIntent().getExtras().containsKey("from")) {
                fromMedical = getIntent().getBooleanExtra("from", false);

            }
            if (getIntent().getExtras().containsKey("FORM_TYPE")) {
                formType = getIntent().getStringExtra("FORM_TYPE");
            }

            if (getIntent().getExtras().containsKey("quoteId")) {
                quoteId = getIntent().getStringExtra("quoteId");
            }
        }

        Utilities.initCache(this);

        ButterKnife.bind(this);

        /**
         * Load Medical Form in case of medical required
         */
        if (fromMedical) {
            // formType goes to the menu fragment as its product code and is null if the intent had
            // no "FORM_TYPE".
            onProductMenuFragmentCall(formType);

        } else {
            onProductListFragmentCall();
        }

        Utilities.checkDatabase(this);

        /**
         * Hide Keyboard on drawer open
         */
        super.hideKeyboardOnDrawerOpen(drawerLayout);


        /**
         * Open Pending Application fragment when navigated
         * from deep linking screen
         */
        if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("from_deep_link")){
            mFromDeepLink = getIntent().getBooleanExtra("from_deep_link", false);

            if(!TextUtils.isEmpty(getIntent().getStringExtra("PRODUCT_CODE"))){
                mProductCode = getIntent().getStringExtra("PRODUCT_CODE");
            }
            // The first screen has already been committed, so the pending list, whenever it opens,
            // sits above it and back returns to it.
            openPendingListfromDeepLink();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration from onStart lasts until destruction, so events still arrive while the
        // activity is stopped; the check skips unregistering when no registration was made.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    /**
     * Receives a form posted on EventBus, such as the one requested by
     * openPendingListfromDeepLink, and stores it; mReservoirPutCallback continues the flow once
     * the save ends.
     */
    public void onEvent(final FormBuilderModel mFormBuilderModel) {

        Utilities.saveProductForm(mFormBuilderModel, mReservoirPutCallback);

    }

    /**
     * The progress dialog closes for every error, but the retry dialog only appears when the
     * error's source class equals this activity's TAG, ignoring case.
     */
    public void onEvent(ErrorModel mErrorModel) {
        DialogUtils.cancelProgressDialog();

        if(!TextUtils.isEmpty(mErrorModel.getSourceClass()) && mErrorModel.getSourceClass().equalsIgnoreCase(TAG))
             DialogUtils.retryDialogBox(this,mErrorModel.getDetail(),callback,true);

    }


    /**
     * Wraps a bare message in an ErrorModel so it passes through the same source-class check.
     */
    public void onEvent(String mErrorMessage) {
        onEvent(new ErrorModel(mErrorMessage));
    }

    /**
     * Reservoir callback for saving form json
     */
    ReservoirPutCallback mReservoirPutCallback = new ReservoirPutCallback() {
        // Calling openPendingListfromDeepLink again re-checks the cache for the saved form before
        // the list is opened.
        @Override
        public void onSuccess() {
            Logger.i(TAG, "saveFormJson success");

            /**
             * Open pending application fragment
             * on success
             */
            openPendingListfromDeepLink();

        }

        // A failed save closes the dialog and offers a retry that starts over by checking the
        // cache and, if needed, fetching again.
        @Override
        public void onFailure(Exception e) {
            DialogUtils.cancelProgressDialog();
            Logger.i(TAG, "saveFormJson failure :" + e.getMessage());
            DialogUtils.retryDialogBox(ProductActivity.this,getString(com.ralnovel.activities.R.string.form_not_saved),callback,true);
        }
    };

    /**
     * Callback for retry
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            openPendingListfromDeepLink();
        }

        // Cancelling leaves the current screen in place and repeats no fetch.
        @Override
        public void onCancel() {

        }
    };


    /**
     * Load PendingApplicationsListFragment
     */
    @Override
    public void onPendingApplicationsListFragmentCall(String productCode) {

        // The list receives the product code, the quote id from the intent and the deep-link flag,
        // and replaces the current screen while being recorded on the back stack that
        // onBackPressed counts.
        PendingApplicationsListFragment fragment = new PendingApplicationsListFragment();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", productCode);
        bundle.putString("quoteId", quoteId);
        bundle.putBoolean("from_deep_link", mFromDeepLink);
        fragment.setArguments(bundle);

        fragmentTransaction.addToBackStack(null).replace(com.ralnovel.activities.R.id.product_main_frame, fragment, PendingApplicationsListFragment.TAG).commit();
    }

    @Override
    public void onProductApplicationCall(@NonNull String productCode) {

        Intent intent;
        // Codes match regardless of case, e.g. "eaht" becomes "EAHT" and opens
        // EasyHealthApplicationActivity; an unknown code starts nothing. toUpperCase needs a
        // non-null code.
        switch (productCode.toUpperCase()){
            case "CC":
                intent = new Intent(ProductActivity.this, CancerCarePlanActivity.class);
                startActivity(intent);
                break;

            case "EAHT":
                intent = new Intent(ProductActivity.this, EasyHealthApplicationActivity.class);
                startActivity(intent);
                break;

            case "C2I":
                intent = new Intent(ProductActivity.this, C2IApplicationActivity.class);
                startActivity(intent);

                break;

            case "C2R":
                intent = new Intent(ProductActivity.this, C2RApplicationActivty.class);
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    /**
     * Load Product List Fragment
     */
    public void onProductListFragmentCall() {
        ProductListFragment fragment = new ProductListFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.addToBackStack(null).replace(com.ralnovel.activities.R.id.product_main_frame, fragment, ProductListFragment.TAG).commit();
    }


    /**
     * Load Product Menu Fragment
     *
     * @param formType form type C2i,C2R ..etc
     */
    @Override
    public void onProductMenuFragmentCall(String formType) {
        Fragment fragment = new ProductMenuFragment();

        Bundle bundle = new Bundle();
        bundle.putString("PRODUCT_CODE", formType);
        fragment.setArguments(bundle);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.addToBackStack(null).replace(com.ralnovel.activities.R.id.product_main_frame, fragment, "ProductMenuFragment").commit();
    }


    @Override
    protected void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    public void openPendingListfromDeepLink(){
        // Returns at once when no product code came from a deep link, so the save callback and the
        // retry do nothing outside that flow.
        if(TextUtils.isEmpty(mProductCode)){
            return;
        }

        // A cached form opens the list at once; otherwise the form is fetched when a network is
        // available, and without one a retry dialog appears whose retry repeats this whole check.
        if(Utilities.checkReservoirAvaibility(mProductCode)){
            /**
             * If the form is already cached open Pending Form List fragment in
             * ProductActivity
             */
            onPendingApplicationsListFragmentCall(mProductCode);
        }else {
            /**
             * Fetch the form first; the pending list opens once it is saved
             */
            if(Utilities.isNetworkAvailable(this)){
                DialogUtils.displayProgressDialog(this,getString(com.ralnovel.activities.R.string.fetching_form),false);
                // TAG is passed as the request's source; onEvent(ErrorModel) offers a retry only
                // for errors whose source class equals TAG.
                HdfcApiClient.getInstance(this).fetchFormData(mProductCode,TAG);
            }else{
                DialogUtils.retryDialogBox(this,getString(com.ralnovel.activities.R.string.no_internet_for_fetching_application_form),callback,false);
            }

        }
    }

    @Override
    public void startFormGenerationActivity(final Long id,String formCode) {

        // Only "C2P3DP" applications, matched ignoring case, can skip the form: a stored lead with
        // journey type "SH" goes straight to payment, while a null or other journey type, and
        // every other code, resumes in FormGenerationActivity.
        if(formCode.equalsIgnoreCase("C2P3DP")){

            C2p3dLeadUserModel c2p3dLeadUserModel = C2p3dLeadUserModelManager.load(this,id);
            if(c2p3dLeadUserModel.getJourneyType() != null && c2p3dLeadUserModel.getJourneyType().equalsIgnoreCase("SH")){

                startPaymentActivity(id,formCode,c2p3dLeadUserModel);

            } else {
                openFormGenerationActivity(id, formCode);
            }
        }else
            openFormGenerationActivity(id,formCode);
    }

    private void openFormGenerationActivity(final Long id, String formCode) {
        // Reopens the saved application in resume mode, identified by its database id and form
        // code.
        Intent intent = new Intent(ProductActivity.this, FormGenerationActivity.class);
        intent.putExtra("ApplicationId", id);
        intent.putExtra("FORM_TYPE", formCode);
        intent.putExtra("is_resume_flow", true);
        startActivity(intent);
    }

    private void startPaymentActivity(Long id, String formCode,C2p3dLeadUserModel c2p3dLeadUserModel) {
        Intent intent = new Intent(ProductActivity.this, PaymentActivity.class);
        intent.putExtra("ApplicationId", id);
        intent.putExtra("FORM_TYPE", formCode);

        // The quote id is looked up through getBackward with the key id plus "C2P3DP", e.g. id 42
        // gives "42C2P3DP"; the extra is omitted when no such key exists.
        if(Utilities.getQuoteIdMap().backwardContains(id.toString() + "C2P3DP"))
            intent.putExtra("quoteId", Utilities.getQuoteIdMap().getBackward(id.toString() + "C2P3DP"));

        intent.putExtra("ApplicationId", id);
        intent.putExtra("is_combo",c2p3dLeadUserModel.getIsComboSelected());

        intent.putExtra("PRODUCT_PAYMENT_NAME", c2p3dLeadUserModel.getFirstName() + " " + c2p3dLeadUserModel.getLastName());
        intent.putExtra("PRODUCT_PAYMENT_DOB", c2p3dLeadUserModel.getDateOfBirth());
        intent.putExtra("PRODUCT_PAYMENT_PHONE", c2p3dLeadUserModel.getMobileNumber());
        intent.putExtra("PRODUCT_PAYMENT_EMAIL", c2p3dLeadUserModel.getEmail());
        // Combo leads send the combo premium frequency, others the plain premium frequency.
        intent.putExtra("PREMIUM_FREQUENCY", c2p3dLeadUserModel.getIsComboSelected() ?
                c2p3dLeadUserModel.getComboPremiumFrequency() :
                c2p3dLeadUserModel.getPremiumfrequency());

        intent.putExtra("PRODUCT_PAYMENT_AMOUNT", c2p3dLeadUserModel.getTotalAmountPayable());
        startActivity(intent);

        // Finishing removes this activity, so leaving the payment screen does not come back to the
        // product list.
        finish();
    }
}

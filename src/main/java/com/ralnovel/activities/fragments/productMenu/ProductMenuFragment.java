/*
 * Shows the product menu for one product code and routes its two cards to the host activity.
 * Starting a new application hands the code straight to the host. Resuming an application first
 * checks the cache for the product's form. On a cache hit it opens the pending applications list;
 * on a miss it fetches the form over the network behind a progress dialog. The result comes back
 * as EventBus events: a FormBuilderModel is saved to cache and then navigated on, and errors open
 * a retry dialog. Events are only received between onResume and onPause, and the host must
 * implement OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.productMenu;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.DisclaimerProduct;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.managers.DisclaimerProductManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.DisclaimerButtonAction;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.HtmlRenderView;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class ProductMenuFragment extends Fragment implements ProductMenuView {

    public static final String TAG = "ProductMenuFragment";

    /**
     * Read from the "PRODUCT_CODE" argument in onCreate and null when absent; every product
     * comparison below is case-insensitive, so "c2i" behaves like "C2I".
     */
    private String mProductCode;
    Context mContext;
    View mRootView;
    /**
     * Guards only the no-network retry dialog, so repeated resume taps while offline do not stack
     * dialogs; both retry callback actions reset it.
     */
    private boolean isRetryDialogShowing = false;
    /**
     * Set true by a resume tap, and false by a start tap or by cancelling a retry.
     */
    private boolean isResumeApplicationClicked=false;


    //UI references
    @Bind(R.id.terms_content)
    TextView termsContent;

    @Bind(R.id.disclaimer_view)
    HtmlRenderView mDisclaimerView;

    //fields
    ProductMenuPresenter presenter;
    OnFragmentInteractionListener mListener;

    DisclaimerButtonAction disclaimerButtonAction = new DisclaimerButtonAction() {
        @Override
        public void onCancel() {
        }

        @Override
        public void onOkay() {
        }
    };


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // From API 23 the framework also calls onAttach(Context), so forwarding here only on older
        // versions keeps onAttachToContext from running twice.
        if (Build.VERSION.SDK_INT < 23) {
            //noinspection deprecation
            onAttachToContext(activity);
        }
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        this.mContext = context;
        // Throws if the host is not an Activity, or if it does not implement the listener; the
        // rethrown exception names the offending activity.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //init cache
        Utilities.initCache(getActivity());
        Bundle args = getArguments();
        if (args != null && args.containsKey("PRODUCT_CODE")) {
            mProductCode = args.getString("PRODUCT_CODE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_product_menu, container, false);
        // Must run before the bound fields termsContent and mDisclaimerView are touched below.
        ButterKnife.bind(this, mRootView);

        presenter = new ProductMenuPresenterImpl(this);

        // Only C2I and C2R reveal the terms text; for other codes the view keeps the visibility
        // set in the layout.
        if(mProductCode.equalsIgnoreCase("C2I") || mProductCode.equalsIgnoreCase("C2R")){
            termsContent.setVisibility(View.VISIBLE);
            termsContent.setText(getString(R.string.c2i_terms_content));
        }

        // When no disclaimer is stored for the code, the view keeps whatever the layout inflated.
        DisclaimerProduct disclaimerProduct = DisclaimerProductManager.loadByProductCode(mContext,mProductCode);
        if (disclaimerProduct!=null){
            mDisclaimerView.setHtmlData(disclaimerProduct.getGeneric_message());
        }

        return mRootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference taken in onAttachToContext.
        mListener = null;
    }

    /**
     * Event bus listener for saving form json, fetched from network
     *
     */
    public void onEvent(FormBuilderModel formDetailsResponse) {
        Utilities.saveProductForm(formDetailsResponse, mReservoirPutCallback);
    }

    ReservoirPutCallback mReservoirPutCallback = new ReservoirPutCallback() {
        @Override
        public void onSuccess() {
            //success
            Logger.i(TAG, "saveFormJson success ");
            //cancel loader
            DialogUtils.cancelProgressDialog();
            // The form is now cached, so the pending list opens just as on a cache hit in
            // openPendingApplication.
            mListener.onPendingApplicationsListFragmentCall(mProductCode);
        }

        @Override
        public void onFailure(Exception e) {
            //cancel loader
            DialogUtils.cancelProgressDialog();
            //failure
            Logger.i(TAG, "saveFormJson failure :" + e.getMessage());
            //If form is not saved show retry Dialog
            DialogUtils.retryDialogBox(getActivity(),
                    getString(R.string.form_not_saved), callback,true);

        }
    };

    public void onEvent(ErrorModel errorModel){
        DialogUtils.cancelProgressDialog();
        // Only errors whose source class equals this fragment's TAG, the same string passed to
        // fetchFormData, open a retry dialog; any other error only dismisses the progress dialog.
        if (!TextUtils.isEmpty(errorModel.getSourceClass()) && errorModel.getSourceClass().equalsIgnoreCase(TAG)){
                DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(), callback,true);
            }
    }

    public void onEvent(String errorString){
        // Plain error strings go through the same path, so they open a retry only if the
        // ErrorModel built from the string carries a matching source class.
        ErrorModel errorModel = new ErrorModel(errorString);
        onEvent(errorModel);
    }



    /**
     * Opens pending applications, fetching the form from network if it is not cached
     */
    private void openPendingApplication() {
        //check if form is available in cache
        if (Utilities.checkReservoirAvaibility(mProductCode)) {
            mListener.onPendingApplicationsListFragmentCall(mProductCode);
            return;

        }

        //if cache is empty, fetch new form
        //check network and then make async network call
        if (!(Utilities.checkReservoirAvaibility(mProductCode))) {
            if (Utilities.isNetworkAvailable(getActivity())) {
                //show progress dialog
                DialogUtils.displayProgressDialog(getActivity(), getString(R.string.fetching_form), false);
                // The response is not returned here; it arrives asynchronously as one of the
                // onEvent calls.
                HdfcApiClient.getInstance(getActivity()).fetchFormData(mProductCode,TAG);
            } else {
                //no network, show retry dialog
                if (!isRetryDialogShowing) {
                    isRetryDialogShowing = true;
                    DialogUtils.retryDialogBox(getActivity(),
                            getString(R.string.no_internet_for_fetching_application_form), callback, false);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with registration in onResume, so responses that arrive while paused are not
        // handled; the isRegistered checks keep register and unregister from being called twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Sets the toolbar title per product; any code not listed leaves the toolbar text
        // unchanged.
        if (mProductCode.equalsIgnoreCase("CC")) {
            mListener.onToolbarText(getString(R.string.cc_title));
        } else if (mProductCode.equalsIgnoreCase("C2PP")) {
            mListener.onToolbarText(getString(R.string.c2p_title));
        }else if(mProductCode.equalsIgnoreCase("C2I")){

            mListener.onToolbarText(getString(R.string.c2i_title));
        }
        else if(mProductCode.equalsIgnoreCase("EAHT")){
            mListener.onToolbarText(getString(R.string.easy_health_title));
        }
        else if(mProductCode.equalsIgnoreCase("C2R")){
            mListener.onToolbarText(getString(R.string.c2r_title));
        }

    }

    @Override
    public String getProductCode() {
        return mProductCode;
    }

    /**
     * Both presenter-facing callbacks only dismiss the progress dialog.
     */
    @Override
    public void proceedToPendingApplicationsFrag() {
        DialogUtils.cancelProgressDialog();
    }

    @Override
    public void formFetchingFailed() {
        DialogUtils.cancelProgressDialog();
    }

    /**
     * When start new application button is clicked
     */
    @OnClick(R.id.start_new_application_card_view)
    void startNewApplication() {
        HashMap<String ,String> attributes = new HashMap<>();
        AnalyticManager.trackEvent("Start new application","Clicks and views");
        isResumeApplicationClicked = false;
        // With no product code the tap is still tracked but nothing opens.
        if (mProductCode == null)
            return;
        mListener.onProductApplicationCall(mProductCode);
    }


    /**
     * Callback interface for retry and cancel action while fetching the form
     * */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            // Cleared first, so that if retrying still finds no network, openPendingApplication
            // can show the dialog again.
            isRetryDialogShowing = false;
            openPendingApplication();

        }

        @Override
        public void onCancel() {
            isRetryDialogShowing = false;
            isResumeApplicationClicked = false;
        }
    };


    /**
     * Click listener for resume application button
     */
    @OnClick(R.id.resume_application_card_view)
    void onClick() {
        AnalyticManager.trackEvent("Resume Application","Clicks and views");
        // Analytics and the flag are recorded before the null check, so a tap counts even when
        // nothing opens.
        isResumeApplicationClicked = true;
        if (mProductCode == null) {
            return;
        }
        openPendingApplication();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {

        void onProductApplicationCall(String productCode);

        void onPendingApplicationsListFragmentCall(String productCode);

        void onToolbarText(String text);
    }


}

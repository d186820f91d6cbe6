/*
 * Shows courier dispatch and delivery details for one application id. newInstance stores the id in
 * the arguments and onCreate reads it back. onCreateView binds the views and either redraws a
 * response cached earlier or starts a request through callDispatchApi. The reply is not returned
 * by that call: it arrives through the onEvent overloads, which run while the fragment is
 * registered with EventBus between onResume and onDestroyView, cancel the progress dialog, and
 * then either cache and display the response or offer a retry dialog.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.graphics.Color;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dalbetix.htmltest.CustomTextViewLinkMovementMethod;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.models.applicationManagerModels.DispatchDeliveryResponseModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public class AppnMngrDispathFragment extends Fragment {


    /**
     * Log tag for date parse failures and error details.
     */
    public static final String TAG = "AppnMngrDispathFragment";
    
    @Bind(R.id.company_name)
    SohoGothicTextView companyName;

    @Bind(R.id.dispatch_date)
    SohoGothicTextView dispatchDate;

    @Bind(R.id.awb_number)
    SohoGothicTextView awbNumber;

    @Bind(R.id.website_url)
    SohoGothicTextView websiteUrl;

    @Bind(R.id.contact_number)
    SohoGothicTextView contactNumber;

    @Bind(R.id.received_by)
    SohoGothicTextView receivedBy;

    @Bind(R.id.delivered_on)
    SohoGothicTextView deliveredOn;

    @Bind(R.id.tracking_status)
    SohoGothicTextView trackingStatus;

    @Bind(R.id.company_name_relative_layout)
    PercentRelativeLayout companyNameLayout;

    @Bind(R.id.dispatch_date_relative_layout)
    PercentRelativeLayout dispatchedDateLayout;

    @Bind(R.id.awb_no_relative_layout)
    PercentRelativeLayout awbNumberLayout;

    @Bind(R.id.website_url_relative_layout)
    PercentRelativeLayout websiteUrlLayout;

    @Bind(R.id.contact_no_relative_layout)
    PercentRelativeLayout contactNumberLayout;

    @Bind(R.id.received_by_relative_layout)
    PercentRelativeLayout receivedByLayout;

    @Bind(R.id.delivered_on_relative_layout)
    PercentRelativeLayout deliveredOnLayout;

    @Bind(R.id.tracking_status_relative_layout)
    PercentRelativeLayout trackingStatusLayout;

    /**
     * Last successful response. It outlives onDestroyView, so a recreated view is filled from it
     * without a new request.
     */
    private DispatchDeliveryResponseModel dispatchDetailsResponseModel;

    /**
     * Sent with each dispatch request; it stays null when the fragment has no arguments.
     */
    private String mApplicationId;


    public AppnMngrDispathFragment() {

    }

    /**
     * Without a network, only a short toast appears: no request or dialog starts, and the views
     * keep their layout defaults. Otherwise the progress dialog opens before the request, and the
     * onEvent handlers are what cancel it. The stored access token goes out as a Bearer
     * credential.
     */
    private void callDispatchApi() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.loading), false);
            HdfcApiClient.getInstance(getActivity()).getDispatchDeliveryDetails("Bearer "
                    + SharedPreferenceUtils.getInstance(getActivity()).getAccessToken(), "application/json", mApplicationId);
        } else {
            Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Turns a year-month-day string into a two-digit day, a short month name in the default locale
     * and a four-digit year, joined by hyphens. parse reads only from the start, so trailing text
     * such as a time is ignored. Text that does not start with a valid date is logged and null is
     * returned, which setText shows as empty text while the row stays visible.
     */
    private String formatDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
        Date indianFormatDate = null;
        String finalString = null;
        try {
            indianFormatDate = sdf.parse(date);
            finalString = format.format(indianFormatDate);
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        return finalString;
    }

    /**
     * The id goes into the arguments Bundle under the key that onCreate reads, so it is there
     * again when the framework recreates the fragment.
     */
    public static AppnMngrDispathFragment newInstance(String applicationId) {
        AppnMngrDispathFragment fragment = new AppnMngrDispathFragment();
        Bundle args = new Bundle();
        args.putString("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs bound views and a non-null model; getResponse() is read without a check. Each of the
     * eight values is shown only when it is non-null and non-empty; otherwise its whole row is set
     * to GONE. Rows are never set back to VISIBLE here, so a row hidden for one response stays
     * hidden on the same view.
     */
    private void setDispatchDetails() {
        if (dispatchDetailsResponseModel.getResponse().getCourierName() != null && !dispatchDetailsResponseModel.getResponse().getCourierName().isEmpty()) {
            companyName.setText(dispatchDetailsResponseModel.getResponse().getCourierName());
        } else {
            companyNameLayout.setVisibility(View.GONE);
        }
        if (dispatchDetailsResponseModel.getResponse().getDispatchDate() != null && !dispatchDetailsResponseModel.getResponse().getDispatchDate().isEmpty()) {
            dispatchDate.setText(formatDate(dispatchDetailsResponseModel.getResponse().getDispatchDate()));
        } else {
            dispatchedDateLayout.setVisibility(View.GONE);
        }
        if (dispatchDetailsResponseModel.getResponse().getAwbNo() != null && !dispatchDetailsResponseModel.getResponse().getAwbNo().isEmpty()) {
            awbNumber.setText(dispatchDetailsResponseModel.getResponse().getAwbNo());
        } else {
            awbNumberLayout.setVisibility(View.GONE);
        }

        // The website text gets web links, and CustomTextViewLinkMovementMethod is set as the
        // movement method that receives taps on those link spans.
        if (dispatchDetailsResponseModel.getResponse().getCompanyWebsiteUrl() != null && !dispatchDetailsResponseModel.getResponse().getCompanyWebsiteUrl().isEmpty()) {
            websiteUrl.setText(dispatchDetailsResponseModel.getResponse().getCompanyWebsiteUrl());
            Linkify.addLinks(websiteUrl, Linkify.WEB_URLS);
            websiteUrl.setMovementMethod(CustomTextViewLinkMovementMethod.getInstance(getActivity()));
            websiteUrl.setLinkTextColor(Color.parseColor("#2E7BAF"));
        } else {
            websiteUrlLayout.setVisibility(View.GONE);
        }

        if (dispatchDetailsResponseModel.getResponse().getPhoneNo() != null && !dispatchDetailsResponseModel.getResponse().getPhoneNo().isEmpty()) {
            contactNumber.setText(dispatchDetailsResponseModel.getResponse().getPhoneNo());
            Linkify.addLinks(contactNumber, Linkify.PHONE_NUMBERS);
            // After the phone-number pass, the pattern .+ matches each whole line of the text. The
            // entire value therefore becomes a tel: link even where Linkify did not recognise a
            // number. Each match passes through Linkify's phone-number transform filter before the
            // scheme is prefixed.
            Pattern pattern = Pattern.compile(".+");
            String scheme = "tel:";
            Linkify.addLinks(contactNumber, pattern, scheme, null, Linkify.sPhoneNumberTransformFilter);
            contactNumber.setLinkTextColor(Color.parseColor("#2E7BAF"));
        } else {
            contactNumberLayout.setVisibility(View.GONE);
        }

        if (dispatchDetailsResponseModel.getResponse().getReceivedBy() != null && !dispatchDetailsResponseModel.getResponse().getReceivedBy().isEmpty()) {
            receivedBy.setText(dispatchDetailsResponseModel.getResponse().getReceivedBy());
        } else {
            receivedByLayout.setVisibility(View.GONE);
        }

        if (dispatchDetailsResponseModel.getResponse().getDateofHandover() != null && !dispatchDetailsResponseModel.getResponse().getDateofHandover().isEmpty()) {
            deliveredOn.setText(formatDate(dispatchDetailsResponseModel.getResponse().getDateofHandover()));
        } else {
            deliveredOnLayout.setVisibility(View.GONE);
        }

        if (dispatchDetailsResponseModel.getResponse().getStatus() != null && !dispatchDetailsResponseModel.getResponse().getStatus().isEmpty()) {
            trackingStatus.setText(dispatchDetailsResponseModel.getResponse().getStatus());
        } else {
            trackingStatusLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mApplicationId = getArguments().getString("ApplicationId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_appn_mngr_dispath, container, false);
        // Binding must come before setDispatchDetails, which writes into the bound fields.
        ButterKnife.bind(this, view);
        // A cached model is redrawn with no network call, for example when the fragment gets a new
        // view after its old one was destroyed.
        if (dispatchDetailsResponseModel != null) {
            setDispatchDetails();
        } else {
            callDispatchApi();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Registration lasts from onResume to onDestroyView, so a response that arrives while the
        // fragment is paused still updates the fields.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus picks subscriber methods by the name onEvent and the parameter type, so this
     * overload receives only posted dispatch responses. The dialog is cancelled even for a null
     * post, but only a non-null one replaces the cache and redraws.
     */
    public void onEvent(DispatchDeliveryResponseModel dispatchDetailsResponseModel) {
        DialogUtils.cancelProgressDialog();
        if (dispatchDetailsResponseModel != null) {
            this.dispatchDetailsResponseModel = dispatchDetailsResponseModel;
            setDispatchDetails();
        }
    }

    /**
     * After logging, the dialog is cancelled and a retry dialog shows the error detail, with
     * callback deciding what retry and cancel do.
     */
    public void onEvent(ErrorModel errorModel) {
        Logger.d(TAG, errorModel.getDetail());
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), errorModel.getDetail(), callback, false);
    }

    /**
     * A plain string post is wrapped in an ErrorModel so it takes the same path as other errors.
     * Any String posted on the default bus while the fragment is registered therefore opens a
     * retry dialog.
     */
    public void onEvent(String serverError) {
        onEvent(new ErrorModel(serverError));
    }

    /**
     * Retry repeats the whole request, including the network check and the progress dialog. Cancel
     * does nothing and leaves the views as they were.
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            callDispatchApi();
        }

        @Override
        public void onCancel() {
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        AnalyticManager.trackScreen("Dispatch");
        // onResume runs on each return to the foreground, but unregistering happens only in
        // onDestroyView. Without this check the same subscriber would be registered twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}

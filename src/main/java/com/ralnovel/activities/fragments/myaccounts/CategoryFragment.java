/*
 * Builds the "My Account" category screen from the form container "my_account_listing": a title
 * with the client id in bold, one card per option, and an exit button. A card tap either starts a
 * handshake API call, whose response opens a web view at the saved URL plus the returned data, or
 * asks the host to open premium payment. Exit asks for confirmation and then calls the logout API.
 * Responses arrive through the onEvent overloads, which are registered on EventBus in onResume and
 * unregistered in onDestroyView. The host must be an AccountActivity that implements
 * OnFragmentInteractionListener.
 */
package com.ralnovel.activities.fragments.myaccounts;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.activities.AccountActivity;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.api.HdfcApiEndPoint;
import com.ralnovel.activities.models.RatingInputModel;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.models.myAccount.HandshakeApiRequestBody;
import com.ralnovel.activities.models.myAccount.MyAccountResponseModel;
import com.ralnovel.activities.models.myAccount.formModel.CardOptionModel;
import com.ralnovel.activities.models.myAccount.formModel.ContainerModel;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

public class CategoryFragment extends Fragment {


    public static final String TAG = CategoryFragment.class.getSimpleName();
    private static CategoryFragment fragment;
    /**
     * HANDSHAKE and LOGOUT are the values stored in whichActionPerformed, which decides what the
     * retry dialog repeats.
     */
    private static final String HANDSHAKE = "HANDSHAKE";
    private static final String LOGOUT ="LOGOUT" ;

    @Bind(R.id.llCategories)
    LinearLayout llCategories;
    @Bind(R.id.btnExit)
    Button btnExit;
    @Bind(R.id.tvTitle)
    TextView tvTitle;


    private OnFragmentInteractionListener mListener;
    /**
     * Saved by performHandShake, and the handshake response appends its urlData to it.
     */
    private String webUrlToBeOpened;
    private String whichActionPerformed = "";


    /**
     * On retry, HANDSHAKE repeats the handshake with the saved URL. Any other value, including the
     * initial empty string, repeats the logout flow. Cancel does nothing.
     */
    ProceedToRetry retry = new ProceedToRetry() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onRetry() {
            if (whichActionPerformed.equalsIgnoreCase(HANDSHAKE)) {
                performHandShake(webUrlToBeOpened);
            } else {
                onLogoutButtonClicked();
            }

        }
    };

    /**
     * The cast requires the host to be an AccountActivity.
     */
    private void addView() {
        ContainerModel containerModel = ((AccountActivity) getActivity()).getFormBuilderModel().getContainerByIdentifier("my_account_listing");
        String clientId= SharedPreferenceUtils.getInstance(getActivity()).getMyAccountClientId();
        SpannableStringBuilder str = new SpannableStringBuilder(getString(R.string.client_id,clientId));
        if (str != null&& clientId!=null) {
            // The bold span covers the last clientId.length() characters, so the string resource
            // must end with the id. For example, a 20-character text with a 6-character id is
            // bolded from 14 to 20. A null id leaves the title unset.
            str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), str.length() - clientId.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(str);
        }

        for (final CardOptionModel cardOption : containerModel.getCardOptions()) {
            // The card is inflated with no parent, so its layout params are set explicitly: full
            // width, wrap height, and 10dp side and 5dp top and bottom margins.
            final CardView categoryView = (CardView) LayoutInflater.from(getActivity()).inflate(R.layout.view_holder_my_account_category, null);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(Utilities.dpToPx(10,getActivity()),Utilities.dpToPx(5,getActivity()),Utilities.dpToPx(10,getActivity()),Utilities.dpToPx(5,getActivity()));
            categoryView.setLayoutParams(layoutParams);

            // These locals come from the card view and shadow the fragment's own title field.
            TextView tvTitle = (TextView) categoryView.findViewById(R.id.tvTitle);
            TextView tvSubText = (TextView) categoryView.findViewById(R.id.tvSubText);
            ImageView ivSmallIcon = (ImageView) categoryView.findViewById(R.id.ivSmallIcon);
            final ImageView ivLargeIcon = (ImageView) categoryView.findViewById(R.id.ivLargeIcon);

            ivSmallIcon.setImageDrawable(Utilities.getDrawable(getActivity(), cardOption.getCardFontIcon()));
            ivLargeIcon.setImageDrawable(Utilities.getDrawable(getActivity(), cardOption.getCardEnlargedFontIcon()));
            tvTitle.setText(cardOption.getCardTitle());
            tvSubText.setText(cardOption.getCardDescription());

            categoryView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Only the tracking call depends on the title. The action itself is chosen
                  // below.
                  if(cardOption.getCardTitle().equalsIgnoreCase("View & Transact")) {
                        AnalyticManager.trackButtonClick("View and Transact");
                    }

                    // A null isWebViewRedirection counts as false and takes the pay-premium path.
                    if (cardOption.getIsWebViewRedirection() != null && cardOption.getIsWebViewRedirection()) {
                        performHandShake(cardOption.getWebUrl());
                    } else {
                        AnalyticManager.trackButtonClick("Pay Premium");
                        mListener.onPayPremiumClicked();
                    }
                }
            });

            llCategories.addView(categoryView);
        }

        btnExit.setText(containerModel.getButtonText());
    }

    public static CategoryFragment getInstance() {
        if (fragment == null) {
            return new CategoryFragment();
        }
        return fragment;
    }

    private RatingInputModel setRatingInputModel() {
        String clientId = SharedPreferenceUtils.getInstance(getActivity()).getMyAccountClientId();
        return new RatingInputModel(clientId, "", "", "logout_feedback", true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below M the setup runs here, and from M on it is left to the Context overload.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }

    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * The context must be an Activity that implements OnFragmentInteractionListener. Otherwise
     * attaching throws a ClassCastException with an explicit message.
     */
    protected void onAttachToContext(Context context) {
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        AnalyticManager.trackScreen("My Account Category");
        View view = inflater.inflate(R.layout.fragment_my_account_category, container, false);
        // Binding must happen before addView, which uses the bound fields.
        ButterKnife.bind(this, view);

        addView();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onResume, so responses that arrive after the view is
        // destroyed are not delivered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * A detail equal to the ERROR_DESCRIPTION_KEY string logs the user out immediately. Handshake
     * and logout errors either report an expired token to the host or show an OK-only dialog.
     * Errors from any other endpoint only dismiss the progress dialog.
     */
    public void onEvent(ErrorModel errorModel) {
        DialogUtils.cancelProgressDialog();
        if (getString(R.string.ERROR_DESCRIPTION_KEY).equalsIgnoreCase(errorModel.getDetail())) {
            mListener.logoutUser();
            return;
        }
        // Both endpoints are identified by looking up their paths in API_SERIAL_NUMBER.
        if (errorModel.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-handshake/")
                || errorModel.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-logout/")) {
            if (errorModel.getDetail() != null && errorModel.getDetail().equalsIgnoreCase("Invalid My Account Access Token")) {
                mListener.myAccountAccessTokenExpired();
            } else {
                DialogUtils.dialogBoxWithButton(getActivity(), errorModel.getDetail(), false, getString(R.string.okay), false, new ProceedToRetry() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onRetry() {
                    }
                });
            }

        }
    }

    public void onEvent(MyAccountResponseModel model) {
        DialogUtils.cancelProgressDialog();
        // A logout response clears the account data, shows the server's message and logs the user
        // out. Any other response is treated as the handshake result.
        if (model.getApiIdentifier() == HdfcApiEndPoint.API_SERIAL_NUMBER.get("api/account/myaccount-logout/")) {
            Utilities.clearMyAccountUserData(getActivity());
            Toast.makeText(getActivity(), model.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
            mListener.logoutUser();

        } else {
            // A non-empty urlData is appended to the saved URL, so "U" and "?t=x" give "U?t=x". A
            // null or empty urlData opens "U" alone.
            mListener.openWebView(!TextUtils.isEmpty(model.getResponse().getUrlData()) ? webUrlToBeOpened.concat(model.getResponse().getUrlData()) : webUrlToBeOpened);
        }
    }

    /**
     * Plain string errors are wrapped so they follow the ErrorModel rules.
     */
    public void onEvent(String message) {
        onEvent(new ErrorModel(message));
    }

    @OnClick(R.id.btnExit)
    void onLogoutButtonClicked() {

        AnalyticManager.trackButtonClick("Exit from My Account");
        // Set before the network check so that the no-internet retry dialog repeats the logout.
        whichActionPerformed = LOGOUT;
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.dialogBoxWithButton(getActivity(), getString(R.string.sure_exit), true, getString(R.string.no), getString(R.string.yes), false, new ProceedToRetry() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onRetry() {
                    // The progress dialog stays up until an onEvent handler cancels it.
                    DialogUtils.displayProgressDialog(getActivity(), getString(R.string.logging_out), false);
                    String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getMyAccountAccessToken();
                    HdfcApiClient.getInstance(getActivity()).myAccountLogoutApi(new HandshakeApiRequestBody(accessToken));
                    // The rating dialog is offered alongside the logout request when the
                    // preference helper reports more than 30 days since the last feedback.
                    if (SharedPreferenceUtils.getInstance(getActivity()).isMoreThan30LastFeedbackDay()) {
                        DialogUtils.showRatingDailog(getActivity(), setRatingInputModel());
                    }

                }
            });
        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), retry, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This uses mListener, so it relies on the fragment being attached.
        mListener.setToolbarText(getString(R.string.my_account));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    void performHandShake(String webUrl) {
        // Both values are saved before the network check so that a retry repeats the handshake
        // with the same URL.
        whichActionPerformed = HANDSHAKE;
        webUrlToBeOpened = webUrl;
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.validating), false);
            String accessToken = SharedPreferenceUtils.getInstance(getActivity()).getMyAccountAccessToken();
            HdfcApiClient.getInstance(getActivity()).myAccountHandshakeApi(new HandshakeApiRequestBody(accessToken));

        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), retry, false);
        }
    }

    /**
     * Callbacks the host activity must provide for navigation, the toolbar title, logout and token
     * expiry.
     */
    public interface OnFragmentInteractionListener {
        void openWebView(String webUrl);

        void setToolbarText(String to_be_set);

        void onPayPremiumClicked();

        void logoutUser();

        void myAccountAccessTokenExpired();
    }


}

/*
 * Shows the final investment summary for one C2I application and lets the user go on to form
 * generation. onCreate uses the id from the arguments to load the stored personal details, and
 * onCreateView builds a greeting and an HTML summary from them. On proceed, the fragment goes
 * straight to the host if a C2I form is already cached. If not, it fetches the form, saves the
 * result it receives through mReservoirPutCallback, and only then passes the id on. It listens on
 * the default EventBus from onResume until onDestroyView.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.anupcowkur.reservoir.ReservoirPutCallback;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.api.HdfcApiClient;
import com.ralnovel.activities.daogen.C2I_PolicyPersonalDetails;
import com.ralnovel.activities.formbuilder.models.FormBuilderModel;
import com.ralnovel.activities.managers.productManager.C2I_PolicyPersonalDetailsManager;
import com.ralnovel.activities.models.errormodel.ErrorModel;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import de.greenrobot.event.EventBus;

public class C2IFinalInvestmentAmountFragment extends Fragment {
    public static final String TAG = "com.ralnovel.activities.fragments.c2IFragments.C2IFinalInvestmentAmountFragment";
    /**
     * onCreateView reads these details with no null check, so the fragment must be created with
     * arguments, as newInstance does.
     */
    private C2I_PolicyPersonalDetails personalDetails;
    private Long mApplicationId;
    /**
     * This field is set on attach and cleared on detach. Every use checks it for null, so a
     * callback that arrives after detach does nothing.
     */
    private OnFragmentInteractionListener mListener;
    private View mRootView;

    public C2IFinalInvestmentAmountFragment() {
        // Required empty public constructor
    }

    /**
     * When online, this shows a progress dialog and starts the C2I fetch, and either onEvent
     * handler closes the dialog. When offline, it offers a retry whose onRetry calls this method
     * again, so each attempt checks the network again.
     */
    private void fetchFormData() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            DialogUtils.displayProgressDialog(getActivity(), getString(R.string.fetching_form), false);
            HdfcApiClient.getInstance(getActivity()).fetchFormData("C2I", TAG);
        } else
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet_for_fetching_application_form), callback, false);
    }

    /**
     * @param applicationId id of the application to show.
     * @return A new instance of fragment C2IFinalInvestmentAmountFragment.
     */
    public static C2IFinalInvestmentAmountFragment newInstance(Long applicationId) {
        C2IFinalInvestmentAmountFragment fragment = new C2IFinalInvestmentAmountFragment();
        Bundle args = new Bundle();
        // putLong unboxes the id, so applicationId must not be null.
        args.putLong("ApplicationId", applicationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Before API 23 only this variant does the shared attach work, and from API 23 the Context
        // variant does it.
        if (Build.VERSION.SDK_INT < 23) {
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
     * Shared attach logic for both onAttach variants.
     */
    protected void onAttachToContext(Context context) {
        // This cast sits outside the try, so a context that is not an Activity fails with a plain
        // ClassCastException. Only a host that lacks the listener interface gets the descriptive
        // message.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getLong gives 0 when the key is absent, and that value is still used to load the
            // details.
            mApplicationId = getArguments().getLong("ApplicationId");
            personalDetails = C2I_PolicyPersonalDetailsManager.load(getActivity(), mApplicationId);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_c2i_final_investment_amount, container, false);

        if (mListener != null) {
            mListener.onToolbar("Your Plan");
        }

        ButterKnife.bind(this, mRootView);

        TextView detail_text = (TextView) mRootView.findViewById(R.id.detail_text);
        CheckBox checkbox = (CheckBox) mRootView.findViewById(R.id.checkbox);
        String content;
        // For example, a frequency of "One Time Payment" in any case gives the one-time sentence.
        // A frequency of "Monthly" with a term of 10 gives "invest ₹ amount Monthly for payment
        // term of 10 years". Html.fromHtml below turns the b tags into bold text.
        if (personalDetails.getInvestmentFreq().equalsIgnoreCase("One Time Payment"))
            content = "You are good to go, invest <b>\u20b9 " + Utilities.INRFormat(String.valueOf(personalDetails.getInvestmentAmount())) + "</b> with <b>one time investment</b>.";
        else
            content = "You are good to go, invest <b>\u20b9 " + Utilities.INRFormat(String.valueOf(personalDetails.getInvestmentAmount())) + " " + personalDetails.getInvestmentFreq() + "</b>  for payment term of <b>" + personalDetails.getInvestmentTerm() + " years</b>.";

        TextView textView = (TextView) mRootView.findViewById(R.id.hi_text);
        textView.setText("Hi " + personalDetails.getFirstName() + " " + personalDetails.getLastName() + ",");
        detail_text.setText(Html.fromHtml(content));

        AppsFlyerEvents.contentViewInfo(getActivity(), personalDetails.getInvestmentAmount().toString(), "Click2Invest Policy", "C2I");
        return mRootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the registration in onResume. A later onResume registers again because
        // it checks isRegistered first.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * The fetched form is saved to the cache first, and navigation waits for
     * mReservoirPutCallback.onSuccess.
     */
    public void onEvent(FormBuilderModel response) {
        DialogUtils.cancelProgressDialog();
        Utilities.saveProductForm(response, mReservoirPutCallback);
    }

    public void onEvent(ErrorModel response) {
        DialogUtils.cancelProgressDialog();
        DialogUtils.retryDialogBox(getActivity(), getString(R.string.form_not_fetched), callback, true);
    }

    /**
     * A plain string result counts as an error: it is wrapped and sent down the ErrorModel path.
     */
    public void onEvent(String response) {
        onEvent(new ErrorModel(response));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @OnClick(R.id.proceed_button)
    void proceedButtonClicked() {
        if (mListener != null) {
            AnalyticManager.trackEvent("Proceed to buy", "Clicks and views");
            // A cached C2I form skips the network entirely. Analytics are recorded only when a
            // listener is attached.
            if (Utilities.checkReservoirAvaibility("C2I"))
                mListener.onMoveToFormGenerationActivity(mApplicationId);
            else
                fetchFormData();
        }
    }
    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * This is called either directly from the proceed click or after the fetched form has been
         * saved.
         */
        void onMoveToFormGenerationActivity(Long applicationId);

        void onToolbar(String name);
    }

    ReservoirPutCallback mReservoirPutCallback = new ReservoirPutCallback() {

        @Override
        public void onFailure(Exception e) {
            Logger.i(TAG, "saveFormJson failure :" + e.getMessage());
            // A failed save retries the whole fetch, not just the save, because callback.onRetry
            // calls fetchFormData.
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.form_not_saved), callback, true);
        }

        @Override
        public void onSuccess() {
            Logger.i(TAG, "saveFormJson success ");
            // The save can finish after detach, so this null check stops navigation when there is
            // no host.
            if (mListener != null)
                mListener.onMoveToFormGenerationActivity(mApplicationId);
        }
    };

    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            // Each retry goes back through the network check and the progress dialog.
            fetchFormData();
        }

        @Override
        public void onCancel() {

        }
    };
}

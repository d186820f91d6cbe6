/*
 * Shows a form for name, email, phone and insurance plan type, then hands the values to the host
 * activity to start the call-me-now flow. The host must implement OnFragmentInteractionListener.
 * It is captured on attach, used to set the toolbar title when the view is created and to receive
 * the form on proceed, and dropped on detach. Plan types are the keys of
 * Constants.CALL_ME_NOW_PRODUCT_CODE_LIST, picked from a list pop-up rather than typed, and the
 * chosen key is mapped back to its product code only when the form is sent. Proceed validates the
 * fields in order, and without network it offers a retry that runs the send again.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.utils.Constants;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.SharedPreferenceUtils;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;
import com.ralnovel.activities.utils.views.MyTextWatcher;
import com.ralnovel.activities.utils.views.ScrollableTextView;

public class CallMeNowFragment extends Fragment {
    public static final String TAG = CallMeNowFragment.class.getSimpleName();
    @Bind(R.id.name_container)
    TextInputLayout nameContainer;
    @Bind(R.id.email_container)
    TextInputLayout emailContainer;
    @Bind(R.id.phone_container)
    TextInputLayout phoneContainer;
    @Bind(R.id.plan_type_container)
    TextInputLayout typeOfPlanContainer;
    @Bind(R.id.name_edit_text)
    EditText nameEditText;
    @Bind(R.id.email_edit_text)
    EditText emailEditText;
    @Bind(R.id.phone_edit_text)
    EditText phoneEditText;
    @Bind(R.id.plan_type_pop_up)
    EditText typeOfPlanEditText;
    @Bind(R.id.disclaimerClick)
    ScrollableTextView mDisclaimerTv;
    /**
     * Set from the PRODUCT_CODE argument in onCreate and left empty when that argument is absent;
     * it is used only to choose the disclaimer title.
     */
    String mProductCode = "";
    private OnFragmentInteractionListener mListener;
    /**
     * Built in onCreateView from the map's key set. The pop-up's selected index is read back from
     * this same array, so the list shown and the lookup always agree.
     */
    private String[] typeOfInsurancePlanList;
    /**
     * Retry runs the whole send again, network check included, so the dialog can come back if the
     * network is still down. Cancel does nothing and leaves the form as it is.
     */
    ProceedToRetry callback = new ProceedToRetry() {
        @Override
        public void onRetry() {
            loadCallMeJs();
        }

        @Override
        public void onCancel() {

        }
    };

    public CallMeNowFragment() {
        // Required empty public constructor
    }

    /**
     * The plan field holds one of the map's keys, written only by the pop-up callback, so the
     * lookup turns the shown label back into its product code.
     */
    private void loadCallMeJs() {
        if (Utilities.isNetworkAvailable(getActivity())) {
            mListener.openCallMeNowFlow(nameEditText.getText().toString(),
                    emailEditText.getText().toString(),
                    phoneEditText.getText().toString(),
                    Constants.CALL_ME_NOW_PRODUCT_CODE_LIST.get(typeOfPlanEditText.getText().toString()));

        } else {
            DialogUtils.retryDialogBox(getActivity(), getString(R.string.no_internet), callback, false);
        }
    }

    private void prefillLoggedInUserData() {
        // A stored access token counts as a logged-in user. Without one, the fields are left as
        // they are.
        if (SharedPreferenceUtils.getInstance(getActivity()).getAccessToken() != null) {
            String firstName = SharedPreferenceUtils.getInstance(getActivity()).getUserFirstName();
            String lastName = SharedPreferenceUtils.getInstance(getActivity()).getUserLastName();
            String emailId = SharedPreferenceUtils.getInstance(getActivity()).getUserEmail();
            String phone = SharedPreferenceUtils.getInstance(getActivity()).getUserPhone();
            // The form has a single name field, so the first and last names are joined with a
            // space.
            nameEditText.setText(firstName + " " + lastName);
            emailEditText.setText(emailId);
            phoneEditText.setText(phone);
        }
    }

    /**
     * The checks run in field order and stop at the first failure, so only the earliest invalid
     * field is reported per click. The helpers are given the TextInputLayout containers rather
     * than the EditTexts.
     */
    private boolean validateUserInput() {

        //validate first name
        boolean isValid = Utilities.validateFirstName(nameContainer,
                getString(R.string.name));

        if (!isValid) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        //validate email
        isValid = Utilities.validateEmail(emailContainer);

        if (!isValid) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        //validate mobile number
        isValid = Utilities.validateMobile(phoneContainer);

        if (!isValid) {
            Utilities.showKeyboard(getActivity());
            return false;
        }

        //type of plan.
        isValid = !Utilities.nullCheck(typeOfPlanContainer,
                getString(R.string.type_of_insurance_plan));

        // The plan field takes no typed input, so no keyboard is shown when it fails.
        if (!isValid) {
            return false;
        }
        return true;
    }

    /**
     * Writing the chosen label into the plan field also fires the text watcher that onCreateView
     * attached to it.
     */
    private MaterialDialog.ListCallback callBackTypeOfInsurance = new MaterialDialog.ListCallback() {

        @Override
        public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
            typeOfPlanEditText.setText(typeOfInsurancePlanList[i]);
            materialDialog.dismiss();
        }
    };

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and above the Context overload performs the assignment, and this check keeps
        // this overload from doing it there.
        if (Build.VERSION.SDK_INT < 23) {
            onAttachToContext(activity);
        }
    }

    protected void onAttachToContext(Context context) {
        // The context is cast straight to Activity. A host that does not implement the interface
        // fails attach with a ClassCastException that names it.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @OnClick(R.id.proceed_button)
    void onButtonClick(View view) {
        Utilities.hideKeyboard(getActivity());
        // The keyboard is hidden first, and validation reopens it when a text field fails.
        if (validateUserInput()) {
            loadCallMeJs();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional. Without PRODUCT_CODE, mProductCode stays empty and the default
        // disclaimer title is used.
        if (getArguments() != null && getArguments().containsKey("PRODUCT_CODE")) {
            mProductCode = getArguments().getString("PRODUCT_CODE");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_call_me_now, container,
                false);

        // The bound fields stay null until this runs, so it must come before every field use
        // below.
        ButterKnife.bind(this, view);

        AnalyticManager.trackScreen("Call Me");

        mListener.onToolbarText(getString(R.string.callmenow));
        // The keys are copied in the map's iteration order, and that order becomes the order of
        // the pop-up entries.
        typeOfInsurancePlanList = Constants.CALL_ME_NOW_PRODUCT_CODE_LIST.
                keySet().
                toArray(new String[Constants.CALL_ME_NOW_PRODUCT_CODE_LIST.
                keySet().size()]);


        // Prefill runs before the text watchers are added, so setting these texts does not trigger
        // them.
        prefillLoggedInUserData();

        nameEditText.addTextChangedListener(new MyTextWatcher(nameContainer));
        emailEditText.addTextChangedListener(new MyTextWatcher(emailContainer));
        phoneEditText.addTextChangedListener(new MyTextWatcher(phoneContainer));
        // The plan field also gets a watcher. Its key listener is removed just below, so its text
        // changes only through the pop-up callback.
        typeOfPlanEditText.addTextChangedListener(new MyTextWatcher(typeOfPlanContainer));

        //disable soft key board for edit text.

        typeOfPlanEditText.setKeyListener(null);
        mDisclaimerTv.setVisibility(View.VISIBLE);
        // Product code CC, matched ignoring case, gets the terms-and-conditions title. Any other
        // or empty code gets the disclaimer title. The body text is the same either way.
        if (!TextUtils.isEmpty(mProductCode) && mProductCode.equalsIgnoreCase("CC"))
            mDisclaimerTv.setTitle(R.string.term_and_condition);
        else
            mDisclaimerTv.setTitle(R.string.disclaimer_msg);
        mDisclaimerTv.setData(getString(R.string.call_me_now_disclaimer), false);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the detached activity. Code that uses
        // mListener must run between attach and detach.
        mListener = null;
    }

    @OnTouch(R.id.plan_type_pop_up)
    boolean onTypeOfInsuranceClicked(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return false;
        }
        int action = motionEvent.getAction();
        // Acting only on ACTION_UP opens the pop-up once per tap instead of once for every event
        // in the gesture.
        if (action == (MotionEvent.ACTION_UP)) {
            Utilities.hideKeyboard(getActivity());
            DialogUtils.listPopUp(getActivity(), typeOfInsurancePlanList,
                    true, callBackTypeOfInsurance);
        }
        // Returning false leaves the touch unconsumed, so the EditText still receives it.
        return false;
    }

    /**
     * The host activity's side of the contract. onToolbarText receives the screen title, and
     * openCallMeNowFlow receives the form values with the plan already mapped to its product code.
     */
    public static interface OnFragmentInteractionListener {
        public void onToolbarText(String msg);

        public void openCallMeNowFlow(String name,
                                      String email, String phone, String typeOfPlan);
    }
}

/*
 * Lets the user pick a policy term and a premium paying term for the product stored under code
 * C2PP, then saves the choice and moves on. onCreate restores saved values, loads the product's
 * term limits and any resumed application, and derives five preset terms. onCreateView binds the
 * views, restores earlier selections and paints the preset buttons, the free text field and the
 * premium labels. Clicks and typing update the shared fields mPolicyTerm, mPremiumTerm and
 * isEditText. onPause writes those fields to the application record, and proceed validates them
 * before calling the host.
 */
package com.ralnovel.activities.fragments.policyTermScreen;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.C2ppConstants;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.util.HashMap;

/**
 * The host activity must implement OnFragmentInteractionListener; view fields are filled by the
 * generated ViewBinder and are usable only after onCreateView has bound them.
 */
public class PolicyTermFragment extends Fragment {
    public static final String TAG = PolicyTermFragment.class.getSimpleName();
    @Bind(R.id.forty_year_text_button)
    SohoGothicTextView fourtyYearTextButton;
    @Bind(R.id.thirty_five_year_text_button)
    SohoGothicTextView thirtyFiveYearTextButton;
    @Bind(R.id.thirty_year_text_button)
    SohoGothicTextView thirtyYearTextButton;
    @Bind(R.id.twenty_year_text_button)
    SohoGothicTextView twentyYearTextButton;
    @Bind(R.id.ten_year_text_button)
    SohoGothicTextView tenYearTextButton;
    @Bind(R.id.other_year_text_button)
    SohoGothicTextView otherYearTextButton;
    @Bind(R.id.regular_textview)
    SohoGothicTextView regularTextview;
    @Bind(R.id.limited_text_view)
    SohoGothicTextView limitedTextview;
    @Bind(R.id.enter_policy_term_edit_text)
    EditText policyTermEditText;
    @Bind(R.id.policy_term_item_percent_relative)
    RelativeLayout policyTermRelative;
    @Bind(R.id.premium_payment_term_percentrelative)
    RelativeLayout premiumTermRelative;
    @Bind(R.id.policy_term_regular_radio_relative)
    RelativeLayout regularRadioRelative;
    @Bind(R.id.policy_term_limited_radio_relative)
    RelativeLayout limitedRadioRelative;
    @Bind(R.id.policy_term_one_time_radio_relative)
    RelativeLayout onetimeRadioRelative;
    @Bind(R.id.enter_policy_term_edit_container)
    TextInputLayout policyTermContainer;
    @Bind(R.id.policy_term_error)
    SohoGothicTextView policyTermError;
    @Bind(R.id.premium_paying_term_error_text)
    TextView premiumTermError;
    /**
     * The C2PP product record; its getPolicyTermMinAge and getPolicyTermMaxAge strings set both
     * the presets and the allowed range.
     */
    ProductDetailsDB mProductDetails;
    /**
     * Five preset terms, highest first, indexed the same way as the children of policyTermRelative
     * that come before its last child.
     */
    private int[] mPolicyTermOptions = new int[5];
    private OnFragmentInteractionListener mListener;
    private long mApplicationId;
    /**
     * Chosen policy term in years; -1 means none is chosen, which blocks proceeding.
     */
    private int mPolicyTerm = -1;
    /**
     * Premium option: 0 regular, 1 limited, 2 one time, -1 none.
     */
    private int mPremiumTerm = -1;
    /**
     * True when the term comes from the text field rather than a preset. It decides which control
     * is shown on restore and which analytics label is used.
     */
    private boolean isEditText = false;
    private PersonalPolicyDetails resumeApplicationModel;
    TextWatcher myTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Keeps mPolicyTerm in step with the field. Empty text resets it to -1; otherwise the text
        // is parsed and the premium labels are redrawn, so typing 25 shows 25 regular and 20
        // limited.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            policyErrorVisibility();
            if (charSequence.toString().isEmpty()) {
                mPolicyTerm = -1;
            } else {
                mPolicyTerm = Integer.valueOf(charSequence.toString());
                setPremiumTerms();
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

    };
    /**
     * Shared by the preset buttons: it highlights the tapped button, which also sets mPolicyTerm,
     * then redraws the premium labels from that term.
     */
    private View.OnClickListener mPolicyTermClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            changeBackground(view.getId());
            setPremiumTerms();
            policyErrorVisibility();
        }
    };

    public PolicyTermFragment() {
        // Required empty public constructor
    }

    /**
     * Highlights the child with this id and greys the rest, setting mPolicyTerm from
     * mPolicyTermOptions at the matching child's index. The last child is left out of the loop,
     * and every other child must be a TextView. If no child matches, mPolicyTerm is unchanged.
     */
    private void changeBackground(int id) {
        for (int i = 0; i < policyTermRelative.getChildCount() - 1; i++) {
            if (policyTermRelative.getChildAt(i).getId() == id) {

                policyTermRelative.getChildAt(i).setBackgroundResource(R.drawable.border_blue);
                ((TextView) policyTermRelative.getChildAt(i)).setTextColor(getResources().getColor(R.color.white));
                mPolicyTerm = mPolicyTermOptions[i];
            } else {
                policyTermRelative.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
                ((TextView) policyTermRelative.getChildAt(i)).setTextColor(getResources().getColor(R.color.hdfc_light_grey));
            }
        }
    }

    /**
     * Same highlighting for the premium options: each child must be a RelativeLayout whose
     * children are all TextViews, and all of them are recoloured. mPremiumTerm is set by the
     * callers, not here.
     */
    private void changePremiumSelectionBackground(int id) {
        for (int i = 0; i < premiumTermRelative.getChildCount(); i++) {
            if (premiumTermRelative.getChildAt(i).getId() == id) {
                premiumTermRelative.getChildAt(i).setBackgroundResource(R.drawable.border_blue);
                int viewChildCount = ((RelativeLayout) premiumTermRelative.getChildAt(i)).getChildCount();
                for (int j = 0; j < viewChildCount; j++)
                    ((TextView) ((RelativeLayout) premiumTermRelative.getChildAt(i)).getChildAt(j)).setTextColor(getResources().getColor(R.color.white));
            } else {
                premiumTermRelative.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
                int viewChildCount = ((RelativeLayout) premiumTermRelative.getChildAt(i)).getChildCount();
                for (int j = 0; j < viewChildCount; j++)
                    ((TextView) ((RelativeLayout) premiumTermRelative.getChildAt(i)).getChildAt(j)).setTextColor(getResources().getColor(R.color.hdfc_light_grey));
            }
        }
    }

    /**
     * Spreads the presets down from the maximum in steps of (max - min) / 5, using integer
     * division. For min 10 and max 40 the step is 6, giving 40, 34, 28, 22 and 16. The lowest
     * preset is max minus four steps, so it sits above the minimum whenever max exceeds min, and a
     * span under 5 makes all five presets equal max.
     */
    private void initPolicyTermOptions() {
        int minAge = Integer.parseInt(mProductDetails.getPolicyTermMinAge());
        int maxAge = Integer.parseInt(mProductDetails.getPolicyTermMaxAge());
        int division = (maxAge - minAge) / 5;
        for (int i = 0; i < mPolicyTermOptions.length; i++) {
            mPolicyTermOptions[i] = (Integer.valueOf(mProductDetails.getPolicyTermMaxAge()) - division * i);
        }
    }

    /**
     * Labels each preset button and wires the shared listener, then seeds the text field with the
     * top preset. This runs before myTextWatcher is attached, so the seeding leaves mPolicyTerm
     * untouched.
     */
    private void setPolicyTerm() {
        policyErrorVisibility();
        for (int i = 0; i < policyTermRelative.getChildCount() - 1; i++) {
            ((TextView) policyTermRelative.getChildAt(i)).setText(mPolicyTermOptions[i] + " Years");
            policyTermRelative.getChildAt(i).setOnClickListener(mPolicyTermClickListener);
        }
        policyTermEditText.setText(String.valueOf(mPolicyTermOptions[0]));
    }

    /**
     * Draws the first premium labels from mPolicyTerm when it is positive, otherwise from the top
     * preset; limited is five years less, so 40 gives 40 and 35.
     */
    private void setPremiumTerm() {
        String regularText;
        String limitedText;
        if (mPolicyTerm > 0) {
            regularText = mPolicyTerm + " " + getString(R.string.year_text);
            limitedText = (mPolicyTerm - 5) + " " + getString(R.string.year_text);
        } else {
            regularText = mPolicyTermOptions[0] + " " + getString(R.string.year_text);
            limitedText = (mPolicyTermOptions[0] - 5) + " " + getString(R.string.year_text);
        }
        regularTextview.setText(regularText);
        limitedTextview.setText(limitedText);
    }

    /**
     * Redraws the labels after a change; limited is five years less but never below 0, so a term
     * of 3 gives 3 and 0.
     */
    private void setPremiumTerms() {
        String regularText;
        String limitedText;
        regularText = mPolicyTerm + " years";
        limitedText = (Math.max(0, mPolicyTerm - 5)) + " " + getString(R.string.year_text);
        regularTextview.setText(regularText);
        limitedTextview.setText(limitedText);
    }

    /**
     * Checks run in order and stop at the first failure. A missing term shows the field's error or
     * the buttons' error, whichever control is visible. A missing premium option shows the premium
     * error. A term outside the product range goes to validate, which re-reads the text field to
     * set its message.
     */
    @OnClick(R.id.policy_term_proceed_button)
    void choosePlanScreenCall() {
        Utilities.hideKeyboard(getActivity());
        int insurer_premium_term;
        if (mPolicyTerm == -1) {
            if (policyTermEditText.getVisibility() == View.VISIBLE) {
                Utilities.nullCheck(policyTermContainer, Utilities.getString(getActivity(), R.string.policy_term));

            } else {
                policyTermError.setVisibility(View.VISIBLE);
            }
        } else if (mPremiumTerm == -1) {
            premiumTermError.setVisibility(View.VISIBLE);
        } else if (mPolicyTerm > Integer.valueOf(mProductDetails.getPolicyTermMaxAge())) {
            validate(policyTermContainer);
        } else if (mPolicyTerm < Integer.valueOf(mProductDetails.getPolicyTermMinAge())) {
            validate(policyTermContainer);
        } else {
            Logger.i(TAG, "Policy term is : " + mPolicyTerm + " Premium Term is : " + mPremiumTerm);
            // The premium paying term is derived from the option: with term 20, regular gives 20,
            // limited gives 15 and one time gives 1.
            if (mPremiumTerm == 0) {
                insurer_premium_term = mPolicyTerm;
            } else if (mPremiumTerm == 1) {
                insurer_premium_term = mPolicyTerm - 5;
            } else {
                insurer_premium_term = 1;
            }
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("Policy Term", mPolicyTerm);
            properties.put("Premium Paying term", insurer_premium_term);
            AnalyticManager.trackEvent("Calculate Premium Page 2", properties);
            AnalyticManager.trackEvent("Proceed 2", "Clicks and views");
            // Typed terms are tracked under the label others with the term as the value; presets
            // are tracked under their own number.
            if(isEditText)
                AnalyticManager.trackEvent("C2PP", "Policy Term", "others", mPolicyTerm);
            else
                AnalyticManager.trackEvent("C2PP", "Policy Term", Integer.toString(mPolicyTerm));
            AnalyticManager.trackEvent("C2PP", "Premium Paying term", String.valueOf(insurer_premium_term));
            mListener.onCustomerDetailsFragmentCall(mApplicationId);
        }
    }

    @OnClick(R.id.disclaimerClick)
    void disclaimerClicked() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.disclaimer_msg), getString(R.string.c2pp_disclaimer_text), Utilities.getString(getActivity(), R.string.plan_icon), R.color.blue_icon_color);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The SDK check limits this overload to platforms below API 23, leaving the Context
        // overload for newer ones.
        if (Build.VERSION.SDK_INT < 23)
            onAttachToContext(activity);
    }

    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /**
     * Casts the host to Activity and then to the listener; a host that lacks the interface fails
     * at attach with a message naming it.
     */
    protected void onAttachToContext(Context context) {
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

        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("policy_period")) {
                mPolicyTerm = savedInstanceState.getInt("policy_period");
            }
            if (savedInstanceState.containsKey("PREMIUM_TERM_TYPE")) {
                mPremiumTerm = savedInstanceState.getInt("PREMIUM_TERM_TYPE");
            }
            if (savedInstanceState.containsKey("isSelected")) {
                isEditText = savedInstanceState.getBoolean("isSelected");
            }
        }
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            mApplicationId = getArguments().getLong("ApplicationId");
        }

        // Zero counts as no application, which leaves resumeApplicationModel null.
        if (mApplicationId != 0) {
            resumeApplicationModel = PersonalPolicyDetailsManager.load(getActivity(), mApplicationId);
        }
        mProductDetails = ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "C2PP");
        // Must follow the product load above, because it parses that product's term limits.
        initPolicyTermOptions();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_policy_term, container, false);
        ButterKnife.bind(this, view);
        if (mListener != null) {
            mListener.onToolbarText(getString(R.string.calculate_premium));
        }
        // getInt gives 0 for a missing key, but onSaveInstanceState always writes both keys, so
        // the stored values come back.
        if (savedInstanceState != null) {
            mPremiumTerm = savedInstanceState.getInt("PREMIUM_TERM_TYPE");
            mPolicyTerm = savedInstanceState.getInt("policy_period");

        }

        // On a fresh start, earlier choices come from the stored application, so a nonzero
        // ApplicationId is needed here. A stored premium option is used only when present and not
        // negative. A stored term matching none of the five presets is treated as typed, so the
        // text field will be shown.
        if (savedInstanceState == null) {
            if (resumeApplicationModel.getPolicyTermPremiumSection() != null && resumeApplicationModel.getPolicyTermPremiumSection() >= 0) {
                mPremiumTerm = resumeApplicationModel.getPolicyTermPremiumSection();
            }

            if (resumeApplicationModel.getPolicyTermYrsSection() != null) {

                mPolicyTerm = Integer.parseInt(resumeApplicationModel.getPolicyTermYrsSection());
                if (mPolicyTerm != -1) {
                    if (mPolicyTerm != mPolicyTermOptions[0] && mPolicyTerm != mPolicyTermOptions[1] && mPolicyTerm != mPolicyTermOptions[2] && mPolicyTerm != mPolicyTermOptions[3] && mPolicyTerm != mPolicyTermOptions[4]) {
                        isEditText = true;
                    } else {
                        isEditText = false;
                    }
                }
            }
        }
        // Order matters: the field is seeded before any watcher exists, then the labels are drawn,
        // then the restored premium option and term are highlighted.
        setPolicyTerm();
        setPremiumTerm();
        prefilledPremiumTerm();
        prefilledPolicyTerm();

        // Added last so the seeding above does not trigger it.
        policyTermEditText.addTextChangedListener(new MyTextWatcher(policyTermContainer));
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Saves the current choices to the stored application on every pause; onCreateView reads them
     * on a later fresh start. Option 2 stores frequency Single with code FREQ_5, and any other
     * value stores Annual with its mapped code. The term is stored as text, which is -1 when none
     * is chosen.
     */
    @Override
    public void onPause() {
        long application_id = mApplicationId;
        PersonalPolicyDetails plan = PersonalPolicyDetailsManager.load(getActivity(), application_id);
        plan.setPolicyTermPremiumSection(mPremiumTerm);
        String freq;
        if (mPremiumTerm == 2) {

            plan.setPlan_frequency("Single"); //hardcoded single value
            freq = "FREQ_5";
        } else {
            plan.setPlan_frequency("Annual");
            freq = C2ppConstants.C2PP_PREMIUM_FREQUENCY_MAP.get("Annual");
        }
        plan.setPremiumFrequencyCode(freq);
        plan.setPolicyTermYrsSection(String.valueOf(mPolicyTerm));
        PersonalPolicyDetailsManager.insertOrReplace(getActivity(), plan);

        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("policy_period", mPolicyTerm);
        outState.putInt("PREMIUM_TERM_TYPE", mPremiumTerm);
        outState.putBoolean("isSelected", isEditText);
        super.onSaveInstanceState(outState);
    }

    /**
     * Hides the policy term error once the user acts on the term again.
     */
    public void policyErrorVisibility() {
        if (policyTermError.getVisibility() == View.VISIBLE) {
            policyTermError.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.policy_term_info_icon)
    void policyTermInfoDialogBox() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.policy_term), getString(R.string.c2pp_policy_term_info), Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
    }

    /**
     * A typed term shows the text field filled with it, and myTextWatcher is attached after the
     * setText so filling does not re-trigger it. A preset term is matched to a button id and
     * highlighted through changeBackground, which reassigns mPolicyTerm from that button's
     * position. A term matching no preset leaves every button grey.
     */
    void prefilledPolicyTerm() {
        int id;
        if (isEditText) {
            policyTermRelative.setVisibility(View.GONE);
            policyTermEditText.setVisibility(View.VISIBLE);
            if (mPolicyTerm != -1)
                policyTermEditText.setText(String.valueOf(mPolicyTerm));
            policyTermEditText.addTextChangedListener(myTextWatcher);
        } else {
            if (mPolicyTerm == mPolicyTermOptions[0])
                id = R.id.forty_year_text_button;
            else if (mPolicyTerm == mPolicyTermOptions[1])
                id = R.id.thirty_year_text_button;
            else if (mPolicyTerm == mPolicyTermOptions[2])
                id = R.id.thirty_five_year_text_button;
            else if (mPolicyTerm == mPolicyTermOptions[3])
                id = R.id.twenty_year_text_button;
            else if (mPolicyTerm == mPolicyTermOptions[4])
                id = R.id.ten_year_text_button;
            else return;
            changeBackground(id);
        }
    }

    /**
     * Highlights the saved premium option; -1 or any other value leaves all options grey.
     */
    void prefilledPremiumTerm() {
        int id;
        if (mPremiumTerm == 0)
            id = R.id.policy_term_regular_radio_relative;
        else if (mPremiumTerm == 1)
            id = R.id.policy_term_limited_radio_relative;
        else if (mPremiumTerm == 2)
            id = R.id.policy_term_one_time_radio_relative;
        else return;

        changePremiumSelectionBackground(id);

    }

    public void premiumErrorVisibility() {
        if (premiumTermError.getVisibility() == View.VISIBLE) {
            premiumTermError.setVisibility(View.GONE);
        }
    }

    /**
     * Each premium handler hides the error, highlights the tapped option and records its code: 1
     * limited, 2 one time, 0 regular.
     */
    @OnClick(R.id.policy_term_limited_radio_relative)
    void selectLimitedPremium(View view) {
        premiumErrorVisibility();
        changePremiumSelectionBackground(view.getId());
        mPremiumTerm = 1;
    }

    @OnClick(R.id.policy_term_one_time_radio_relative)
    void selectOnetimePremium(View view) {
        premiumErrorVisibility();
        changePremiumSelectionBackground(view.getId());
        mPremiumTerm = 2;
    }

    @OnClick(R.id.policy_term_regular_radio_relative)
    void selectRegularPremium(View view) {
        premiumErrorVisibility();
        changePremiumSelectionBackground(view.getId());
        mPremiumTerm = 0;
    }

    /**
     * Switches to free entry: the preset buttons are hidden and the field is shown. mPolicyTerm is
     * parsed from the field's current text, which setPolicyTerm seeded with the top preset, so the
     * field must hold digits.
     */
    @OnClick(R.id.other_year_text_button)
    void showPolicyTermEditText(View view) {
        policyErrorVisibility();
        isEditText = true;
        mPolicyTerm = Integer.valueOf(policyTermEditText.getText().toString());
        policyTermRelative.setVisibility(View.GONE);
        policyTermEditText.setVisibility(View.VISIBLE);
        policyTermEditText.addTextChangedListener(myTextWatcher);
    }

    /**
     * Goes back by popping the back stack without checking anything; onPause still saves the
     * choices.
     */
    @OnClick(R.id.policy_term_back_button)
    void sumAssuredScreenCall() {
        Utilities.hideKeyboard(getActivity());
        getFragmentManager().popBackStack();
    }

    /**
     * Parses the trimmed field text and checks that it lies within the product's min and max
     * inclusive, so with 10 and 40, 40 passes and 41 fails. On failure it sets the range message
     * and focuses the field.
     */
    public boolean validate(TextInputLayout tv) {
        EditText policyTermText = tv.getEditText();
        String policy_term = policyTermText.getText().toString().trim();
        if ((Integer.valueOf(policy_term) >= Integer.parseInt(mProductDetails.getPolicyTermMinAge())) && (Integer.valueOf(policy_term) <= Integer.parseInt(mProductDetails.getPolicyTermMaxAge()))) {
            Utilities.removeErrorMsg(tv);
            return true;
        } else {

            Utilities.showErrorMsg(tv);
            tv.setError("Policy Term should be between " + mProductDetails.getPolicyTermMinAge() + " and " + mProductDetails.getPolicyTermMaxAge() + " years.");
            policyTermText.requestFocus();
            return false;
        }
    }

    /**
     * Implemented by the host: onToolbarText receives the screen title from onCreateView, and
     * onCustomerDetailsFragmentCall receives the application id after a successful proceed.
     */
    public interface OnFragmentInteractionListener {
        void onCustomerDetailsFragmentCall(long application_id);

        void onToolbarText(String title);
    }

    /***
     * This class removes error message when the edit text has some non empty value.
     */
    class MyTextWatcher implements TextWatcher {
        private TextInputLayout view;

        private MyTextWatcher(TextInputLayout view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        /**
         * Runs after any text change, empty or not. When the container has exactly two children,
         * it also hides the child at index 1.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            view.setError(null);   /*** Removes error message
             when the edit text has some non empty value. */
            if (view.getChildCount() == 2)
                view.getChildAt(1).setVisibility(View.GONE);
        }
    }
}

/*
 * Lets the user choose a Cancer Care sum assured and policy term, validates both, stores them in
 * policy details and hands control back to the host activity. onCreate reads the sum-assured and
 * policy-term limits from product details. onCreateView binds the views and runs initSetUp, which
 * wires a seek bar and a lakh-valued text field that mirror each other, plus a row of preset term
 * buttons and a free-entry term field. onResume then prefills both inputs once from stored
 * details. Two text watchers keep sumAssuredValidateFlag and policyTermValidateFlag current, and
 * knowYourPremium saves only while both are true: to personal policy details for C2PP, otherwise
 * to Cancer Care details.
 */
package com.ralnovel.activities.fragments.ccFragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.productUtils.productConstants.CC_Constants;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.ScrollableTextView;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link CancerCarePickFragment.OnFragmentInteractionListener} interface
 * to handle interaction events.
 */
public class CancerCarePickFragment extends Fragment {
    public static final String TAG = CancerCarePickFragment.class.getSimpleName();

    /**
     * Formats lakh values for the text field with at most two decimals and no forced trailing
     * zeros: 8.0 prints as 8 and 7.456 as 7.46.
     */
    DecimalFormat df = new DecimalFormat("##.##");

    /**
     * Read from the ApplicationId argument and used as the key for every load and save of stored
     * details. It stays null when no arguments were given, which also turns off the prefill in
     * onResume.
     */
    private Long applicationId;
    /**
     * Sum-assured bounds as whole amounts, parsed in onCreate. The seek bar holds the offset from
     * MIN_SUM_ASSURED, not the amount itself.
     */
    private Integer MIN_SUM_ASSURED;

    private Integer MAX_SUM_ASSURED;


    /**
     * Policy-term bounds in years, parsed in onCreate. MIN_POLICY_TERM seeds the preset terms and
     * the free-entry default, and both bounds limit typed terms.
     */
    private Integer MAX_POLICY_TERM;
    private Integer MIN_POLICY_TERM;


    private OnFragmentInteractionListener mListener;
    /**
     * Currently chosen term in years. It is -1 until a preset, an entry or a stored value sets it,
     * and it is saved across recreation together with mSelectedViewId.
     */
    private Integer mPolicyTerm = -1;
    /**
     * Id of the chosen preset child or of policyTermEditText, or -1 when nothing was picked.
     * setPolicyTerm reads it to restore the highlight or to show the free-entry field.
     */
    private int mSelectedViewId = -1;

    /**
     * Three preset terms built in initSetUp, five years apart starting at MIN_POLICY_TERM. They
     * are indexed in step with the children of policyTermRelative.
     */
    private Integer[] policyTermYears;

    @Bind(R.id.pick_life_cover_info)
    LinearLayout mPickLiferCoverInfoView;
    @Bind(R.id.policy_term_item_percent_relative)
    RelativeLayout policyTermRelative;
    @Bind(R.id.arrow_Click)
    FontIconView mCollapseView;
    @Bind(R.id.sum_assured_seek_bar)
    SeekBar sumAssuredSeekBar;
    @Bind(R.id.value_set_seekbar)
    EditText valueSet;
    @Bind(R.id.forty_year_text_button)
    SohoGothicTextView tenYeartextView;
    @Bind(R.id.thirty_year_text_button)
    SohoGothicTextView twelveYeartextView;
    @Bind(R.id.thirty_five_year_text_button)
    SohoGothicTextView forteenYeartextView;

    @Bind(R.id.enter_policy_term_edit_text)
    EditText policyTermEditText;
    @Bind(R.id.sum_assured_initial_value_text_view)
    SohoGothicTextView sumAssuredMinValuetextView;
    @Bind(R.id.sum_assured_final_value_text_view)
    SohoGothicTextView sumAssuredMaxValuetextView;
    @Bind(R.id.policy_error_text_view)
    SohoGothicTextView policyTermErrorTextView;
    @Bind(R.id.sum_assured_error_text_view)
    SohoGothicTextView sumAssuredErrorTextView;
    @Bind(R.id.enter_policy_term_container)
    TextInputLayout policyTermContainer;
    @Bind(R.id.terms_and_conditions_view)
    ScrollableTextView termsAndConditionView;

    /**
     * Each flag is set false on every edit and true only when the current text passes all checks,
     * and knowYourPremium refuses to go on while either is false. Both start true because the
     * initial values are filled in before the watchers are attached.
     */
    private Boolean sumAssuredValidateFlag = true;
    private Boolean policyTermValidateFlag = true;

    /**
     * Set once the stored values have been applied to the current view.
     */
    private boolean mDbValueLoaded = false;

    private String productCode;

    /**
     * Analytics attributes. Because this is a field, entries from earlier clicks stay in it, and
     * each save overwrites only its own keys.
     */
    private HashMap<String,Object> map = new HashMap<>();



    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment CancerCarePickFragment.
     */

    public static CancerCarePickFragment newInstance() {
        // Adds no arguments, so unless setArguments is called afterwards, productCode and
        // applicationId stay null and onResume does no prefill.
        CancerCarePickFragment fragment = new CancerCarePickFragment();
        return fragment;
    }

    public CancerCarePickFragment() {
        // Required empty public constructor
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 only this overload sets the listener; from 23 on onAttach(Context) does,
        // and this check stops a second assignment.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    /**
     * Called from API 23 on; older versions only call onAttach(Activity)
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    protected void onAttachToContext(Context context) {
        // A context that is not an Activity fails on this cast, outside the try, so only the
        // listener check gets the descriptive message.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt returns 0 for a missing key. Both values are restored before onCreateView,
            // where setPolicyTerm uses mSelectedViewId.
            mPolicyTerm = savedInstanceState.getInt("policy_period");
            mSelectedViewId = savedInstanceState.getInt("selected_view");
        }
        if (getArguments() != null) {
            // Without arguments both fields stay null. With arguments, getLong yields 0 rather
            // than null when the id key is missing, so applicationId is then non-null.
            productCode = getArguments().getString("PRODUCT_CODE", "CC");
            applicationId = getArguments().getLong("ApplicationId");
        }

        // Limits always come from the CC product record, whatever productCode is, and the four
        // limit fields remain null when no record is found. Each limit is stored as a string and
        // parsed as an int.
        ProductDetailsDB productDetails = ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "CC");
        if (productDetails != null) {
            MIN_SUM_ASSURED = Integer.parseInt(productDetails.getMinSumAssured());
            MAX_SUM_ASSURED = Integer.parseInt(productDetails.getMaxSumAssured());
            MIN_POLICY_TERM = Integer.parseInt(productDetails.getPolicyTermMinAge());
            MAX_POLICY_TERM = Integer.parseInt(productDetails.getPolicyTermMaxAge());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View fragmentView = inflater.inflate(R.layout.fragment_cancer_care_pick, container, false);
        // Binding must come before initSetUp, which reads and wires the bound views.
        ButterKnife.bind(this, fragmentView);
        initSetUp();
        // A freshly created view has not had stored values applied, so onResume may prefill it
        // again.
        mDbValueLoaded = false;
        mListener.onToolbarText(getString(R.string.calculate_premium));
        termsAndConditionView.setData(Utilities.getString(getActivity(), R.string.cc_disclaimer_text), false);
        return fragmentView;

    }
    @Override
    public void onResume() {
        super.onResume();
        // The stored values are applied once per created view, so later resumes keep the current
        // inputs.
        if(applicationId!=null && !mDbValueLoaded){
            initDbValue();
            mDbValueLoaded = true;

        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared only after onDestroy has already used it.
        mListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // mPolicyTerm is unboxed here, so it has to be non-null when state is saved.
        savedInstanceState.putInt("policy_period", mPolicyTerm);
        savedInstanceState.putInt("selected_view", mSelectedViewId);
        super.onSaveInstanceState(savedInstanceState);
    }


    /**
     * Fills the sum assured and policy term from the stored policy details.
     */

    private void initDbValue() {
        String sumAssured;
        String policyTermYrsSection;

        df.setMaximumFractionDigits(2);

        // productCode is dereferenced first, so the fragment needs arguments before this runs. Any
        // code other than CC, C2PP included, reads from personal policy details.
        if(productCode.equalsIgnoreCase("CC")){
            CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), applicationId);

            sumAssured = cancerCarePolicyDetails.getSumAssuredAmount();
            policyTermYrsSection = cancerCarePolicyDetails.getPolicyTermYrsSection();
        }else{
            PersonalPolicyDetails details = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
            // Null stored values become empty strings, which the checks below treat as nothing
            // stored.
            sumAssured = String.valueOf(details.getCc_sum_assured() != null ? details.getCc_sum_assured() : "");
            policyTermYrsSection = String.valueOf(details.getCc_policy_term() != null ? details.getCc_policy_term() : "");
        }

        // Empty or all-zero strings such as 0 or 000 leave the defaults in place. Example: a
        // stored 500000 shows 5.0 in valueSet, whose watcher validates it, and then the bar is set
        // to 500000 minus MIN_SUM_ASSURED.
        if(sumAssured!= null && !(sumAssured.isEmpty()) && !sumAssured.matches("[0]+")){
            double lakh = (Double.parseDouble(sumAssured)/100000);
            valueSet.setText(String.valueOf(lakh));
            float sumAssuredF = Float.parseFloat(sumAssured);
            sumAssuredSeekBar.setProgress((int)sumAssuredF - MIN_SUM_ASSURED);
        }
        if(policyTermYrsSection != null && !(policyTermYrsSection.isEmpty()) && !policyTermYrsSection.matches("[0]+")){
            // While the preset row is shown, a stored term equal to one of the three presets
            // highlights that preset; any other term switches to the free-entry field.
            if(policyTermRelative.getVisibility() == View.VISIBLE){
                if(policyTermYrsSection.equalsIgnoreCase(policyTermYears[0].toString())){
                    changeBackground(tenYeartextView);
                    mPolicyTerm = policyTermYears[0];
                }else if(policyTermYrsSection.equalsIgnoreCase(policyTermYears[1].toString())){
                    changeBackground(twelveYeartextView);
                    mPolicyTerm = policyTermYears[1];
                }else if(policyTermYrsSection.equalsIgnoreCase(policyTermYears[2].toString())){
                    changeBackground(forteenYeartextView);
                    mPolicyTerm = policyTermYears[2];
                }else{
                    // onClickShowEditText first fills in MIN_POLICY_TERM. The following setText
                    // replaces it with the stored term and runs the term watcher to validate it.
                    onClickShowEditText();
                    policyTermEditText.setText(policyTermYrsSection);
                    // mPolicyTerm is reparsed from the field so that it matches what is shown.
                    mPolicyTerm = Integer.valueOf(policyTermEditText.getText().toString());

                }
            }else{
                // The preset row is already hidden, so the stored term goes straight into the
                // free-entry field.
                policyTermEditText.setText(policyTermYrsSection);
                mPolicyTerm = Integer.valueOf(policyTermEditText.getText().toString());
            }

        }
    }

    private void initSetUp() {
        // The labels show both limits. The bar's max is the span between them, so progress 0 means
        // MIN_SUM_ASSURED.
        String minSumAssuredAmount = Utilities.numberFormat(String.valueOf(MIN_SUM_ASSURED));
        String maxSumAssuredAmount = Utilities.numberFormat(String.valueOf(MAX_SUM_ASSURED));

        sumAssuredMinValuetextView.setText(minSumAssuredAmount);
        sumAssuredMaxValuetextView.setText(maxSumAssuredAmount);
        sumAssuredSeekBar.setMax(MAX_SUM_ASSURED - MIN_SUM_ASSURED);
        // The text field starts at the minimum in lakhs, so a minimum of 200000 shows 2.0. The
        // watcher is added after this, so the default is not validated and the flag keeps its
        // initial true.
        double lakh = (Double.parseDouble(String.valueOf(MIN_SUM_ASSURED))/100000);
        valueSet.setText(String.valueOf(lakh));
        sumAssuredSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the text. Calls to setProgress from the text watcher are
                // ignored here, which stops the two listeners from feeding each other. With a
                // minimum of 200000, progress 350000 gives (350000 + 200000) / 100000 = 5.5.
                if (fromUser) {
                    double progressValue = (progress + MIN_SUM_ASSURED.doubleValue())/100000.0;
                    valueSet.setText( df.format(progressValue));

                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        valueSet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each branch keeps the bar in step with the typed value and leaves the flag false
                // unless the value is in range.
                if (s != null) {
                    String sAmount = s.toString().trim();
                    sumAssuredValidateFlag = false;
                    if (sAmount.isEmpty()) {
                        sumAssuredSeekBar.setProgress(0);
                        sumAssuredErrorTextView.setVisibility(View.VISIBLE);
                        sumAssuredErrorTextView.setText(getString(R.string.select_sum_assured));
                    } else if (sAmount.equalsIgnoreCase(".")){
                        sumAssuredSeekBar.setProgress(0);
                        sumAssuredErrorTextView.setVisibility(View.VISIBLE);
                        sumAssuredErrorTextView.setText(getString(R.string.select_valid_sum_assured));
                    } else if (Double.parseDouble(sAmount) * 100000 < MIN_SUM_ASSURED) {
                        sumAssuredSeekBar.setProgress(0);
                        sumAssuredErrorTextView.setVisibility(View.VISIBLE);
                        sumAssuredErrorTextView.setText(getString(R.string.sum_assured_should_not_lesser_than)+" "+ Utilities.numberFormat(String.valueOf(MIN_SUM_ASSURED)));
                    } else if (Double.parseDouble(sAmount) * 100000 > MAX_SUM_ASSURED) {
                        sumAssuredSeekBar.setProgress((MAX_SUM_ASSURED - MIN_SUM_ASSURED));
                        sumAssuredErrorTextView.setVisibility(View.VISIBLE);
                        sumAssuredErrorTextView.setText(getString(R.string.sum_assured_should_not_greater_than)+" "+Utilities.numberFormat(String.valueOf(MAX_SUM_ASSURED)));
                    } else {
                        Logger.d(TAG, sAmount);
                        sumAssuredValidateFlag = true;
                        sumAssuredErrorTextView.setVisibility(View.GONE);
                        // In range, the bar offset is the amount minus the minimum: 3.25 with a
                        // minimum of 200000 gives 325000 - 200000 = 125000. The cast drops any
                        // fraction of a unit.
                        sumAssuredSeekBar.setProgress((int) (Double.parseDouble(sAmount) * (100000)) - (MIN_SUM_ASSURED));
                    }
                }
            }
        });

        // With MIN_POLICY_TERM 10 the presets are 10, 15 and 20; MAX_POLICY_TERM plays no part
        // here.
        policyTermYears = new Integer[3];
        policyTermYears[0] = MIN_POLICY_TERM;
        for (int i = 1; i < 3; i++)
            policyTermYears[i] = policyTermYears[i - 1] + 5;
        // setPolicyTerm runs before the term watcher is attached, so its prefill of the free-entry
        // field neither validates nor overwrites mPolicyTerm.
        setPolicyTerm();

        policyTermEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Only an in-range whole number updates mPolicyTerm. An empty or out-of-range
                    // entry keeps the previous term and leaves the flag false.
                    String sAmount = s.toString();
                    policyTermValidateFlag = false;
                    if (sAmount.isEmpty()) {
                        policyTermErrorTextView.setVisibility(View.VISIBLE);
                        policyTermErrorTextView.setText(R.string.enter_policy_term);
                    } else if (Integer.parseInt(sAmount) < MIN_POLICY_TERM) {
                        policyTermErrorTextView.setVisibility(View.VISIBLE);
                        policyTermErrorTextView.setText("Policy Term should be between " + " " + MIN_POLICY_TERM + " years" + " and " + MAX_POLICY_TERM + " years");
                    } else if (Integer.parseInt(sAmount) > MAX_POLICY_TERM) {
                        policyTermErrorTextView.setVisibility(View.VISIBLE);
                        policyTermErrorTextView.setText("Policy Term should be between " + " " + MIN_POLICY_TERM + " years" + " and " + MAX_POLICY_TERM + " years");
                    } else {
                        policyTermValidateFlag = true;
                        policyTermErrorTextView.setVisibility(View.GONE);
                        mPolicyTerm = Integer.parseInt(sAmount);
                    }
                }
            }
        });


        // Five HTML info lines fill the collapsible panel, in this order.
        List<String> stringList = new ArrayList<>();
        stringList.add(Utilities.getString(getActivity(), R.string.cancer_care_pick_up_1));
        stringList.add(Utilities.getString(getActivity(), R.string.cancer_care_pick_up_2));
        stringList.add(Utilities.getString(getActivity(), R.string.cancer_care_pick_up_3));
        stringList.add(Utilities.getString(getActivity(), R.string.cancer_care_pick_up_4));
        stringList.add(Utilities.getString(getActivity(), R.string.cancer_care_pick_up_5));
        setInfo(stringList);

    }

    /**
     * Inflates one item per line, renders the line from HTML into its text view and appends the
     * item to mPickLiferCoverInfoView. It is reached once per initSetUp, so items are added once
     * per bound view.
     */
    private void setInfo(List<String> stringList) {
        for (int i = 0; i < stringList.size(); i++) {
            LayoutInflater inflater = LayoutInflater
                    .from(getActivity());
            View view = inflater
                    .inflate(R.layout.cancer_care_info_item, null, false);
            TextView mTextView = (TextView) view.findViewById(R.id.text_info);
            Spanned content = Html.fromHtml(stringList.get(i));

            mTextView.setText(content);
            mPickLiferCoverInfoView.addView(view);
        }

    }

    // Change the UI for selected Policy Terms
    private void setPolicyTerm() {
        // The first preset is highlighted by default, which also sets mPolicyTerm to its year; a
        // restored selection below replaces it.
        changeBackground(tenYeartextView);
        // The last child is left out, so it keeps its own text and click handling. The others are
        // labelled from policyTermYears by position, as in 10 Years, so there can be at most three
        // of them.
        for (int i = 0; i < policyTermRelative.getChildCount() - 1; i++) {
            policyTermRelative.getChildAt(i).setOnClickListener(mPolicyTermClickListener);
            ((TextView) policyTermRelative.getChildAt(i)).setText(policyTermYears[i] + " Years");
            if (policyTermRelative.getChildAt(i).getId() == mSelectedViewId) {
                changeBackground(policyTermRelative.getChildAt(i));
            }
        }

        // A restored free-entry selection hides the preset row and shows the field instead.
        if (policyTermEditText.getId() == mSelectedViewId) {
            policyTermRelative.setVisibility(View.GONE);
            policyTermEditText.setVisibility(View.VISIBLE);
        }
        // The field is always prefilled with the first preset, so switching to free entry starts
        // from a valid term.
        policyTermEditText.setText(String.valueOf(policyTermYears[0]));


    }
    /**
     * Highlights the child whose id matches the given view, greys every other child and sets
     * mPolicyTerm to the preset at the matching child's index. A view from outside the row
     * highlights nothing and leaves mPolicyTerm unchanged. Every child must be a TextView.
     */
    private void changeBackground(View absoluteLayout) {
        for (int i = 0; i < policyTermRelative.getChildCount(); i++) {
            if (policyTermRelative.getChildAt(i).getId() == absoluteLayout.getId()) {
                policyTermRelative.getChildAt(i).setBackgroundResource(R.drawable.border_blue);
                ((TextView) policyTermRelative.getChildAt(i)).setTextColor(Utilities.getColor(getActivity(), R.color.white));
                mPolicyTerm = policyTermYears[i];
            } else {
                policyTermRelative.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
                ((TextView) policyTermRelative.getChildAt(i)).setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_light_grey));

            }
        }

    }

    /*Policy Tenure UI change*/
    private View.OnClickListener mPolicyTermClickListener = new View.OnClickListener() {

        // Choosing a preset clears any term error and records the id so the choice survives
        // recreation.
        @Override
        public void onClick(View v) {
            changeBackground(v);
            policyTermErrorTextView.setVisibility(View.GONE);
            mSelectedViewId = v.getId();

        }
    };

    /**
     * Toggles the info panel and swaps the arrow icon to match; expandArrowClick does the same
     * from the header.
     */
    @OnClick(R.id.arrow_Click)
    void expandLayoutClick() {
        if (mPickLiferCoverInfoView.getVisibility() == View.GONE) {
            mPickLiferCoverInfoView.setVisibility(View.VISIBLE);
            mCollapseView.setText(getResources().getString(R.string.drop_up_icon));
        } else {
            mPickLiferCoverInfoView.setVisibility(View.GONE);
            mCollapseView.setText(getResources().getString(R.string.drop_down_icon));

        }
    }
    @OnClick(R.id.pick_life_cover_head)
    void expandArrowClick() {
        if (mPickLiferCoverInfoView.getVisibility() == View.GONE) {
            mPickLiferCoverInfoView.setVisibility(View.VISIBLE);
            mCollapseView.setText(getResources().getString(R.string.drop_up_icon));
        } else {
            mPickLiferCoverInfoView.setVisibility(View.GONE);
            mCollapseView.setText(getResources().getString(R.string.drop_down_icon));

        }
    }


    /**
     * Switches from the preset row to free entry and resets the term to MIN_POLICY_TERM. The
     * setText runs the term watcher, which validates that value.
     */
    @OnClick(R.id.other_year_text_button)
    void onClickShowEditText() {
        policyTermErrorTextView.setVisibility(View.GONE);
        mPolicyTerm = MIN_POLICY_TERM;
        policyTermEditText.setText(String.valueOf(mPolicyTerm));
        policyTermRelative.setVisibility(View.GONE);
        policyTermEditText.setVisibility(View.VISIBLE);
        mSelectedViewId = policyTermEditText.getId();

    }

    @OnClick(R.id.move_to_next)
    void knowYourPremium() {
        // The keyboard is hidden even when validation stops the save.
        Utilities.hideKeyboard(getActivity());
        if(!sumAssuredValidateFlag){
            return;
        }else  if(!policyTermValidateFlag){
            return;
        }

        // The lakh text is turned back into a whole amount, so 7.5 becomes 750000; intValue drops
        // any fraction.
        BigDecimal sumAssured = BigDecimal.valueOf(Double.parseDouble(valueSet.getText().toString())).multiply(BigDecimal.valueOf(100000L));
        Logger.i(TAG, "Product Code is :" + productCode + " Sum Assured is :" + sumAssured.intValue() + " Policy Term is :" + mPolicyTerm);

        // C2PP adds Cancer Care to the personal policy details and goes to premium calculation.
        // Any other code, or none, saves Cancer Care details with annual premium frequency and
        // goes to the personal details page.
        if(productCode != null && productCode.equalsIgnoreCase("C2PP")){
            PersonalPolicyDetails details = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
            details.setCc_policy_term(mPolicyTerm);
            details.setCc_sum_assured((long)sumAssured.intValue());
            details.setIs_cc_added(true);
            PersonalPolicyDetailsManager.insertOrReplace(getActivity(), details);

            map.put("Sum Assured Combo",sumAssured.intValue());
            map.put("Policy Term Combo",mPolicyTerm);

            AnalyticManager.trackEvent("Cancer Care Combo",map);
            AnalyticManager.trackEvent("Know your premium","Clicks and views");
            mListener.showPremiumCalculationFragment(applicationId);

        }else{
            CancerCarePolicyDetails cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), applicationId);

            cancerCarePolicyDetails.setSumAssuredAmount(String.valueOf(sumAssured.intValue()));
            cancerCarePolicyDetails.setPolicyTermYrsSection(String.valueOf(mPolicyTerm));
            cancerCarePolicyDetails.setPremiumFrequency("Annual Premium");
            cancerCarePolicyDetails.setPremiumFrequencyCode(CC_Constants.CC_PREMIUM_FREQUENCY_MAP.get("Annual Premium"));
            CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
            map.put("Sum Assured CC",String.valueOf(sumAssured.intValue()));
            map.put("Policy Term CC",mPolicyTerm);
            AnalyticManager.trackEvent("Cancer Care Calculate Premium Page 1", map);
            AnalyticManager.trackEvent("Know you premium","Clicks and views");
            AnalyticManager.trackEvent("Cancer Care", "Sum Assured", "Value Entered", (long) sumAssured.intValue());
            // A free-entry term is reported as Others with a numeric value; a preset term is
            // reported by its label.
            if (policyTermEditText.getVisibility() == View.VISIBLE) {
                AnalyticManager.trackEvent("Cancer Care", "Policy Term", "Others", mPolicyTerm.intValue());
            } else {
                AnalyticManager.trackEvent("Cancer Care", "Policy Term", String.valueOf(mPolicyTerm));
            }
            mListener.personalDetailPage(applicationId);

        }

    }
    @OnClick(R.id.image_policy_term_interface)
    void showInfoDialog(View destView) {
        // Only the policy-term info icon is wired to this method, so the switch has one case.
        switch (destView.getId()) {
            case R.id.image_policy_term_interface:
                Utilities.displayInfoDialogBox(getActivity(), getString(R.string.policy_term),
                        getString(R.string.c2pp_policy_term_info),
                        Utilities.getString(getActivity(), R.string.info_icon),
                        R.color.blue_icon_color);
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs before onDetach, so mListener is still set here.
        if(productCode != null && productCode.equalsIgnoreCase("CC")){
            mListener.setMovingToLeadJourney(false);
        }
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called after a C2PP save, with the applicationId the details were stored under.
         */
        void showPremiumCalculationFragment(Long applicationId);
        /**
         * Called after a Cancer Care save, with the same applicationId.
         */
        void personalDetailPage(Long applicationId);
        /**
         * Receives false from onDestroy, and only for the CC product code.
         */
        void setMovingToLeadJourney(boolean flag);
        /**
         * Receives the calculate-premium title each time the view is created.
         */
        void onToolbarText(String myText);

    }

}

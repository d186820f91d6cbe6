/*
 * Shows a payment summary screen for one stored application, found by the row id passed in the
 * fragment's arguments. onCreate reads the arguments, then onCreateView binds the views, asks the
 * host to set the toolbar text, and calls setData before setUI. setUI depends on leadUserModel and
 * cancerCarePLanDetails, which only setData fills. setData loads the lead record and builds
 * display rows: the main plan, plus the critical illness and disability riders when they are
 * added, and a separate cancer care combo entry. setUI renders those rows, calls computePremium to
 * sum and save the totals, and shows them. The host activity must implement
 * OnFragmentInteractionListener, and the confirm button hands control back to it through
 * proceedToPayFragment.
 */
package com.ralnovel.activities.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.model.QuoteSummaryPlanModel;
import com.ralnovel.activities.daogen.C2p3dLeadUserModel;
import com.ralnovel.activities.managers.productManager.C2p3dLeadUserModelManager;
import com.ralnovel.activities.productUtils.productConstants.C2pp3dConstants;
import com.ralnovel.activities.utils.AppConstants;
import com.ralnovel.activities.utils.Utilities;

import java.util.ArrayList;

public class C2p3dPaymentSummaryFragment extends Fragment {
    /**
     * Fully qualified class name, usable as a fragment or log tag.
     */
    public static final String TAG = C2p3dPaymentSummaryFragment.class.getName();
    /**
     * Set in onAttachToContext and cleared in onDetach, so it is null while the fragment is
     * detached.
     */
    private OnFragmentInteractionListener mListener;
    private String formType;
    /**
     * Row id of the lead record to load. It stays 0 when the arguments carry no "ApplicationId".
     */
    private long applicationId;

    // init view elements
    @Bind(R.id.quote_summary_product_container)
    LinearLayout quoteSummaryProductContainer;
    @Bind(R.id.lytCancerDetails)
    View lytCancerDetails;

    @Bind(R.id.tvCcTaxAmount)
    TextView tvCcTaxAmount;
    @Bind(R.id.tvCcPremiumAmount)
    TextView tvCcPremiumAmount;

    @Bind(R.id.ivAddIcon)
    ImageView ivAddIcon;
    @Bind(R.id.cvCancerCover)
    CardView cvCancerCover;

    @Bind(R.id.tvTotalBasePremium)
    TextView tvTotalBasePremium;
    @Bind(R.id.tvTotalBasePremiumLabel)
    TextView tvTotalBasePremiumLabel;
    @Bind(R.id.tvTotalAmountPayable)
    TextView tvTotalAmountPayable;
    @Bind(R.id.btnConfirm)
    Button btnConfirm;
    @Bind(R.id.tvMonthlyInfoText)
    TextView tvMonthlyInfoText;
    @Bind(R.id.lytThreeAmountPremium)
    FrameLayout lytThreeAmountPremium;
    @Bind(R.id.ivEqualSign)
    ImageView ivEqualSign;
    @Bind(R.id.cvTotalPremiumCharged)
    CardView cvTotalPremiumCharged;

    // init attributes
    ArrayList<QuoteSummaryPlanModel> quoteSummaryPlanList = new ArrayList<>();
    /**
     * Loaded fresh in setData each time the view is created. computePremium writes it back to
     * storage.
     */
    C2p3dLeadUserModel leadUserModel;

    /**
     * These totals are all written by computePremium, so they hold their 0 defaults until setUI
     * has called it.
     */
    Long totalBasePlanDiscountedPremium = 0l;
    Long totalBasePlanTax = 0l;
    Long totalBasePremiumPayable = 0l;
    Long totalDiscountedPremium = 0l;
    Long totalTaxAmount = 0l;
    Long totalAmountPayable = 0l;

    /**
     * Assigned only when the combo is selected, and setUI reads it only in that same case.
     */
    QuoteSummaryPlanModel cancerCarePLanDetails;

    /**
     * Sums the premium and tax of the base plan and any added riders, then derives what the
     * customer pays now and saves the record. For a monthly plan with base 1000/180, a critical
     * rider at 200/36 and a combo at 500/90: the base sums are 1200 and 216, and the amount
     * excluding cancer care is stored as "1416". Tripled, these become 3600 and 648, so the base
     * payable is 4248. Adding the combo gives 4100 + 738, for a total payable of 4838.
     */
    private void computePremium() {
        totalBasePlanDiscountedPremium = Long.valueOf(leadUserModel.getBaseDiscountedPremium());
        totalBasePlanTax = Long.valueOf(leadUserModel.getBaseTaxAmount());
        if (leadUserModel.getIsCriticalRiderAdded()) {
            totalBasePlanDiscountedPremium += Long.valueOf(leadUserModel.getCriticalDiscountedPremium());
            totalBasePlanTax += Long.valueOf(leadUserModel.getCriticalTax());
        }
        if (leadUserModel.getIsDisabilityRiderAdded()) {
            totalBasePlanDiscountedPremium += Long.valueOf(leadUserModel.getDisabilityDiscountedPremium());
            totalBasePlanTax += Long.valueOf(leadUserModel.getDisabilityTax());
        }

        // Copies the per-installment sums into the running totals, which the monthly multiply and
        // the combo addition may then change.
        totalDiscountedPremium = totalBasePlanDiscountedPremium;
        totalTaxAmount = totalBasePlanTax;

        // Stored before the monthly multiply, so this value is always one installment of the base
        // plan and riders, without the cancer care combo.
        leadUserModel.setTotalAmountPaybleExcludingCC(String.valueOf(totalBasePlanDiscountedPremium + totalBasePlanTax));
        // calculating total base premium
        if (leadUserModel.getPremiumfrequency().equalsIgnoreCase("Monthly")) {
            // calculating 3 months total premium
            totalDiscountedPremium = totalBasePlanDiscountedPremium * 3;
            // The frequency is matched case-insensitively here, while setUI compares it exactly to
            // "Monthly" when choosing labels.
            totalTaxAmount = totalBasePlanTax * 3;
        }

        // total base premium payable (3 months of premium for monthly frequency)
        totalBasePremiumPayable = totalDiscountedPremium + totalTaxAmount;

        // if cancer care plan is selected then add its premium and tax.
        if (leadUserModel.getIsComboSelected()) {
            // The combo amounts are added once and never tripled, so only the base plan and riders
            // are charged for three months.
            totalDiscountedPremium += Long.valueOf(leadUserModel.getComboDiscountedPremium());
            totalTaxAmount += Long.valueOf(leadUserModel.getComboTax());
        }
        totalAmountPayable = totalDiscountedPremium + totalTaxAmount;
        // Saves the record with the new excluding-cancer-care amount. This runs on every call to
        // setUI, which happens each time the view is created.
        C2p3dLeadUserModelManager.insertOrReplace(getActivity(), leadUserModel);
    }

    /**
     * Rebuilds quoteSummaryPlanList from the stored record. The list is cleared first so that
     * re-creating the view does not duplicate rows.
     */
    private void setData() {
        leadUserModel = C2p3dLeadUserModelManager.loadByRowId(getActivity(), applicationId);
        quoteSummaryPlanList.clear();

        // added main plan.
        QuoteSummaryPlanModel quoteSummaryPlanModel = new QuoteSummaryPlanModel(
                leadUserModel.getPlanOption(),
                C2pp3dConstants.Companion.getPLAN_IMAGE_ICON_MAPPING().get(leadUserModel.getPlanOption()),
                leadUserModel.getPolicyTerm(),
                leadUserModel.getSumAssuredAmount(),
                leadUserModel.getPremiumfrequency(),
                leadUserModel.getBaseDiscountedPremium(),
                leadUserModel.getBaseTaxAmount(),
                leadUserModel.getBaseTotalPremium(),
                0,
                leadUserModel.getLumpsumAmount());

        // The main plan is always the first row. setUI relies on this and gives every row after
        // index 0 a top margin.
        quoteSummaryPlanList.add(quoteSummaryPlanModel);

        // added critical illness rider if it is added.
        if (leadUserModel.getIsCriticalRiderAdded()) {
            // The rider row reuses the base plan's premium frequency and shows the premium paying
            // term as its term.
            QuoteSummaryPlanModel criticalIllnessPlanRiderModel = new QuoteSummaryPlanModel(
                    AppConstants.Companion.getCRITICAL_ILLNESS(),
                    R.drawable.critical_illness_plus_rider,
                    leadUserModel.getPremiumPayingTerm(),
                    leadUserModel.getCriticalSumAssured(),
                    leadUserModel.getPremiumfrequency(),
                    leadUserModel.getCriticalDiscountedPremium(),
                    leadUserModel.getCriticalTax(),
                    leadUserModel.getCriticalTotalPremium(),
                    0,
                    ""
            );
            quoteSummaryPlanList.add(criticalIllnessPlanRiderModel);
        }

        // added disability rider if it is added.
        if (leadUserModel.getIsDisabilityRiderAdded()) {
            QuoteSummaryPlanModel disabilityPlanRiderModel = new QuoteSummaryPlanModel(
                    AppConstants.Companion.getACCIDENTIAL_BENEFIT(),
                    R.drawable.accidental_disability_rider,
                    leadUserModel.getDisabilityPolicyTerm(),
                    leadUserModel.getDisabilitySumAssured(),
                    leadUserModel.getPremiumfrequency(),
                    leadUserModel.getDisabilityDiscountedPremium(),
                    leadUserModel.getDisabilityTax(),
                    leadUserModel.getDisabilityTotalPremium(),
                    0,
                    ""
            );
            quoteSummaryPlanList.add(disabilityPlanRiderModel);
        }

        // added cancer care combo plan if it is selected
        if (leadUserModel.getIsComboSelected()) {
            // Kept out of quoteSummaryPlanList because the combo is shown in its own card,
            // lytCancerDetails, rather than as a row in the container.
            cancerCarePLanDetails = new QuoteSummaryPlanModel(
                    leadUserModel.getComboPlanOption(),
                    R.drawable.cancer_cover,
                    leadUserModel.getComboPolicyTerm(),
                    leadUserModel.getComboSumAssured(),
                    leadUserModel.getComboPremiumFrequency(),
                    leadUserModel.getComboDiscountedPremium(),
                    leadUserModel.getComboTax(),
                    leadUserModel.getComboTotalPremium(),
                    0,
                    ""
            );
        }
    }

    /**
     * Formats the cancer cover title with the plan name and styles its tail in grey at 60% size.
     * The styled range is the last cancerPlan.length() + 2 characters, so it assumes the formatted
     * string ends with the name plus two wrapping characters. For example, in "Cancer Cover
     * (Gold)", which is 19 characters long, the span runs from 13 to 19 and covers "(Gold)".
     */
    private SpannableString setSpannableInput(String cancerPlan) {
        SpannableString spannableString = new SpannableString(getString(R.string.cancer_cover_plan, cancerPlan));

        // find position of ( plan_name )
        int position = spannableString.length() - cancerPlan.length() - 2;
        int startPosition = position;
        int endPosition = spannableString.length();

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Utilities.getColor(getActivity(), R.color.label_grey));
        spannableString.setSpan(foregroundColorSpan, startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.6f), startPosition, endPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    /**
     * Chooses the total label from two facts: whether the frequency is monthly, and whether the
     * combo is selected, which gives four label strings in all. It then inflates one row per plan,
     * fills or hides the cancer care card, computes the totals and wires the confirm button.
     */
    private void setUI() {
        if (leadUserModel.getPremiumfrequency().equals("Monthly")) {
            tvMonthlyInfoText.setVisibility(View.VISIBLE);
            // Checks for null before unboxing the combo flag. The later check below does not, so a
            // null flag would fail there.
            if (leadUserModel.getIsComboSelected() != null && leadUserModel.getIsComboSelected()) {
                tvTotalBasePremiumLabel.setText(getString(R.string.total_3_month_base_premium));
            } else {
                tvTotalBasePremiumLabel.setText(getString(R.string.total_3_month_base_premium_charged));
            }
        } else {
            tvMonthlyInfoText.setVisibility(View.GONE);
            if (leadUserModel.getIsComboSelected() != null && leadUserModel.getIsComboSelected()) {
                tvTotalBasePremiumLabel.setText(getString(R.string.total_base_premium));
            } else {
                tvTotalBasePremiumLabel.setText(getString(R.string.total_base_premium_charged));
            }
        }

        // added product in the container
        quoteSummaryProductContainer.removeAllViews();
        // removeAllViews above keeps the rows from piling up when the view is rebuilt.
        for (int i = 0; i < quoteSummaryPlanList.size(); i++) {
            QuoteSummaryPlanModel quoteSummaryPlanModel = quoteSummaryPlanList.get(i);

            // The row is inflated without a parent, so the layout params of its root in the XML
            // are not applied. Rows after the first get explicit params below, while the first
            // keeps whatever defaults addView supplies.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.payment_summary_product_layout, null);
            // initialize views
            ImageView ivTick = (ImageView) itemView.findViewById(R.id.ivTick);
            ImageView ivPlanImage = (ImageView) itemView.findViewById(R.id.ivPlanImage);
            TextView tvPlanName = (TextView) itemView.findViewById(R.id.tvPlanName);
            TextView tvPlanTerm = (TextView) itemView.findViewById(R.id.tvPlanTerm);
            TextView tvPlanAmount = (TextView) itemView.findViewById(R.id.tvPlanAmount);
            TextView tvPremiumFrequency = (TextView) itemView.findViewById(R.id.tvPremiumFrequency);
            TextView tvPremiumPayable = (TextView) itemView.findViewById(R.id.tvPremiumPayable);
            TextView tvPremiumAmount = (TextView) itemView.findViewById(R.id.tvPremiumAmount);
            TextView tvTaxAmount = (TextView) itemView.findViewById(R.id.tvTaxAmount);

            // hide tick icon
            ivTick.setVisibility(View.GONE);

            // set view values.
            ivPlanImage.setImageDrawable(Utilities.getDrawable(getActivity(), quoteSummaryPlanModel.getPlanImage()));
            tvPlanName.setText(quoteSummaryPlanModel.getPlanName());
            tvPlanTerm.setText(Utilities.appendYears(quoteSummaryPlanModel.getPolicyTerm()));
            tvPlanAmount.setText(Utilities.INRFormat(getActivity(), quoteSummaryPlanModel.getSumAssured()));
            tvPremiumFrequency.setText(quoteSummaryPlanModel.getPremiumFrequency());
            tvPremiumPayable.setText(Utilities.INRFormat(getActivity(), quoteSummaryPlanModel.getTotalPremiumAmount()));
            tvPremiumAmount.setText(Utilities.INRFormat(getActivity(), quoteSummaryPlanModel.getDiscountedPremiumAmount()));
            tvTaxAmount.setText(Utilities.INRFormat(getActivity(), quoteSummaryPlanModel.getTaxAmount()));

            if (i != 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // getDimension returns pixels as a float, and intValue truncates it, so 10.7 would
                // become 10.
                layoutParams.topMargin = Float.valueOf(getResources().getDimension(R.dimen._10idp)).intValue();
                itemView.setLayoutParams(layoutParams);
            }

            quoteSummaryProductContainer.addView(itemView);
        }

        // adding / setting values to cancer care plan
        if (leadUserModel.getIsComboSelected()) {
            // lytCancerDetails is searched with the same ids as a plan row, so it is expected to
            // contain the same child views as payment_summary_product_layout.
            ImageView ivTick = (ImageView) lytCancerDetails.findViewById(R.id.ivTick);
            ImageView ivPlanImage = (ImageView) lytCancerDetails.findViewById(R.id.ivPlanImage);
            TextView tvPlanName = (TextView) lytCancerDetails.findViewById(R.id.tvPlanName);
            TextView tvPlanTerm = (TextView) lytCancerDetails.findViewById(R.id.tvPlanTerm);
            TextView tvPlanAmount = (TextView) lytCancerDetails.findViewById(R.id.tvPlanAmount);
            TextView tvPremiumFrequency = (TextView) lytCancerDetails.findViewById(R.id.tvPremiumFrequency);
            TextView tvPremiumPayable = (TextView) lytCancerDetails.findViewById(R.id.tvPremiumPayable);

            // hide tick icon
            ivTick.setVisibility(View.GONE);

            // set cancer care details
            tvPlanName.setText(setSpannableInput(cancerCarePLanDetails.getPlanName()));
            tvPlanTerm.setText(Utilities.appendYears(cancerCarePLanDetails.getPolicyTerm()));
            tvPlanAmount.setText(Utilities.INRFormat(getActivity(), cancerCarePLanDetails.getSumAssured()));
            tvPremiumFrequency.setText(cancerCarePLanDetails.getPremiumFrequency());
            tvPremiumPayable.setText(Utilities.INRFormat(getActivity(), cancerCarePLanDetails.getTotalPremiumAmount()));
            // These amounts fill the cancer cover card that sits outside the row layout, which
            // shows the combo's own premium and tax.
            tvCcPremiumAmount.setText(Utilities.INRFormat(getActivity(), cancerCarePLanDetails.getDiscountedPremiumAmount()));
            tvCcTaxAmount.setText(Utilities.INRFormat(getActivity(), cancerCarePLanDetails.getTaxAmount()));
        } else {
            // hide cancer care icon
            ivAddIcon.setVisibility(View.GONE);
            // hide cancer care card
            cvCancerCover.setVisibility(View.GONE);
            // hide equals to sign
            ivEqualSign.setVisibility(View.GONE);
            // hide total amount payable card
            cvTotalPremiumCharged.setVisibility(View.GONE);
        }

        // Has to run before the two totals below are displayed, because until it runs they still
        // hold 0.
        computePremium();

        // set total base amount payable
        tvTotalBasePremium.setText(Utilities.INRFormat(getActivity(), String.valueOf(totalBasePremiumPayable)));

        // set total amount payable.
        tvTotalAmountPayable.setText(Utilities.INRFormat(getActivity(), totalAmountPayable.toString()));

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves it to the host activity to move on to payment. mListener is only null
                // after onDetach.
                mListener.proceedToPayFragment();
            }
        });

    }

    public C2p3dPaymentSummaryFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On API 23 and later the Context variant below also runs, so this check keeps the shared
        // logic from running through both paths there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        onAttachToContext(context);
    }

    /*
     * Shared attach logic for both onAttach variants.
     */
    protected void onAttachToContext(Context context) {
        // A Context that is not an Activity fails on this cast, before the try block is reached. A
        // non-implementing activity fails in the try block and is rethrown with a clearer message.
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

        // Each key is read only if it is present, so a missing argument leaves the field at its
        // default: 0 for the id and null for formType.
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            applicationId = getArguments().getLong("ApplicationId");
        }

        if (getArguments() != null && getArguments().containsKey("FORM_TYPE")) {
            formType = getArguments().getString("FORM_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_c2p3d_payment_summary, container, false);
        // Binding must come before setData and setUI, because setUI writes to the bound views.
        ButterKnife.bind(this, view);

        if (mListener != null) {
            // The toolbar text is skipped if no listener is attached yet.
            mListener.setToolbarText(getString(R.string.payment_summary));
        }

        // set data
        setData();

        // set ui
        setUI();

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the host so it is not kept after detach. Code that runs after
        // this point must allow for a null listener.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Called from onCreateView to set the payment summary title.
         */
        void setToolbarText(String toolbarText);

        /**
         * Called when the confirm button is tapped.
         */
        void proceedToPayFragment();

        void onBackPressed();
    }

}

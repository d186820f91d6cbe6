/*
 * Lets the user pick any combination of three benefit cards, stores the choice as a one-letter
 * plan code, and hands control to the host activity. Three boolean flags hold the selection.
 * cardSelected and cardUnselected restyle a card and return the new flag value, so a click toggles
 * flag and style together. onResume reloads the stored code into the flags through prefillData and
 * restyles every card. onNextClick checks that at least one card is chosen, turns the flags back
 * into a code with getPlanType, saves the record and calls the host listener, which is looked up
 * on attach and cleared on detach.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.EHP_LifeAssuredDetail;
import com.ralnovel.activities.managers.productManager.EHP_PlanDetailsManager;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Utilities;

public class PlanOptionFragment extends Fragment {
    public static final String TAG = "PlanOptionFragment";
    @Bind(R.id.checkbox_1)
    FontIconView checkBoxDHCB;
    @Bind(R.id.checkbox_2)
    FontIconView checkBoxSB;
    @Bind(R.id.checkbox_3)
    FontIconView checkBoxCIB;
    @Bind(R.id.dailyHospitalCB_lyt)
    RelativeLayout dhcb_lyt;
    @Bind(R.id.surgicalBenefit_lyt)
    RelativeLayout sb_lyt;
    @Bind(R.id.criticalIB_lyt)
    RelativeLayout cib_lyt;
    @Bind(R.id.my_first_plan_card_view)
    CardView dhcbCardview;
    @Bind(R.id.my_second_plan_card_view)
    CardView sbCardview;
    @Bind(R.id.my_third_plan_card_view)
    CardView cibCardview;
    @Bind(R.id.details_2)
    TextView surgicalBenefitTextView;
    @Bind(R.id.details_3)
    TextView criticalIllnessBenefitTextView;
    /**
     * Set in onAttachToContext and nulled in onDetach. onCreateView, onDestroy and onNextClick
     * call it without a null check, so they rely on the fragment being attached.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Stays null unless the arguments carry ApplicationId; while it is null, onNextClick saves
     * nothing and does not advance.
     */
    private Long mApplicationId;
    /**
     * One selection flag per card. getPlanType reads only these flags; the card colours just
     * mirror them.
     */
    private boolean isCheckBoxDHCB = false;
    private boolean isCheckBoxSB = false;
    private boolean isCheckBoxCIB = false;
    /**
     * Replaced in onCreate by the stored record when an ID is given. Otherwise this empty record
     * is never saved, because saving needs that ID.
     */
    private EHP_LifeAssuredDetail mEHP_planDetails = new EHP_LifeAssuredDetail();

    /**
     * Shows the checked icon in green and tints the card. It always returns true, so the caller
     * can assign the result straight to the card's flag.
     */
    private boolean cardSelected(FontIconView fontIconView, CardView cardView) {
        fontIconView.setText(getString(R.string.check_icon));
        fontIconView.setTextColor(ContextCompat.getColor(getActivity(), R.color.green_icon_color));
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.hdfc_vl_blue));
        return true;

    }

    /**
     * Counterpart of cardSelected: grey unchecked icon, white card, and false returned for the
     * flag.
     */
    private boolean cardUnselected(FontIconView fontIconView, CardView cardView) {
        fontIconView.setText(getString(R.string.uncheck_icon));
        fontIconView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
        cardView.setCardBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        return false;
    }

    /**
     * Encodes the flags as a plan code. The three-card case is checked first, then each pair, then
     * each single card, because with all three set the pair test on daily hospital and surgical
     * would also match. For example, daily hospital plus critical illness gives "F" and logs two
     * selection events and two plan option events. With no flag set it returns an empty string and
     * logs nothing. Each call fires analytics, so calling it twice records the choice twice. The
     * codes are the inverse of the mapping in prefillData.
     */
    private String getPlanType() {
        String type = "";
        if (isCheckBoxDHCB && isCheckBoxSB && isCheckBoxCIB) {
            AnalyticManager.trackEvent("Daily Hospital Cash Benefit", "Selection");
            AnalyticManager.trackEvent("Surgical Benefits", "Selection");
            AnalyticManager.trackEvent("Critical Illness Benefit", "Selection");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "DHCB");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "Surgical Benefits");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "Critical Illness Benefits");
            type = "G";
        } else if (isCheckBoxDHCB && isCheckBoxSB) {
            AnalyticManager.trackEvent("Daily Hospital Cash Benefit", "Selection");
            AnalyticManager.trackEvent("Surgical Benefits", "Selection");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "DHCB");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "Surgical Benefits");
            type = "D";
        } else if (isCheckBoxDHCB && isCheckBoxCIB) {
            AnalyticManager.trackEvent("Daily Hospital Cash Benefit", "Selection");
            AnalyticManager.trackEvent("Critical Illness Benefit", "Selection");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "DHCB");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "Critical Illness Benefits");
            type = "F";
        } else if (isCheckBoxSB && isCheckBoxCIB) {
            AnalyticManager.trackEvent("Surgical Benefits", "Selection");
            AnalyticManager.trackEvent("Critical Illness Benefit", "Selection");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "Surgical Benefits");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "Critical Illness Benefits");
            type = "E";
        } else if (isCheckBoxSB) {
            AnalyticManager.trackEvent("Surgical Benefits", "Selection");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "Surgical Benefits");
            type = "B";
        } else if (isCheckBoxDHCB) {
            AnalyticManager.trackEvent("Daily Hospital Cash Benefit", "Selection");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "DHCB");
            type = "A";
        } else if (isCheckBoxCIB) {
            AnalyticManager.trackEvent("Critical Illness Benefit", "Selection");
            AnalyticManager.trackEvent("Easy Health", "Plan Option", "Critical Illness Benefits");
            type = "C";
        }
        return type;
    }

    /**
     * Turns the stored plan code back into the three flags; for example "E" sets surgical and
     * critical illness. A null or empty code leaves the flags untouched, so toggles made on this
     * screen survive a resume when nothing was saved yet.
     */
    private void prefillData() {
        String planOptions = EHP_PlanDetailsManager.load(getActivity(), mApplicationId).getPlanOptions();
        if (planOptions != null && !planOptions.isEmpty()) {
            // Any non-empty code clears all three flags first, so a code outside the seven cases
            // ends with no card selected.
            isCheckBoxDHCB = false;
            isCheckBoxSB = false;
            isCheckBoxCIB = false;
            switch (planOptions) {
                case "A":
                    isCheckBoxDHCB = true;
                    break;
                case "B":
                    isCheckBoxSB = true;
                    break;
                case "C":
                    isCheckBoxCIB = true;
                    break;
                case "D":
                    isCheckBoxDHCB = true;
                    isCheckBoxSB = true;
                    break;
                case "E":
                    isCheckBoxSB = true;
                    isCheckBoxCIB = true;
                    break;
                case "F":
                    isCheckBoxDHCB = true;
                    isCheckBoxCIB = true;
                    break;
                case "G":
                    isCheckBoxDHCB = true;
                    isCheckBoxSB = true;
                    isCheckBoxCIB = true;
                    break;
            }

        }
    }

    /**
     * Makes the tail of each benefit description tappable. The span runs from the first occurrence
     * of a fixed phrase to the end of the text and opens a dialog listing what is covered. Both
     * phrases must appear in the string resources: if indexOf returns -1, setSpan rejects the
     * negative start and throws. The method writes to bound text views, so it must run after
     * binding.
     */
    private void setPopUpFunctionality() {
        String criticalillnessbenefitDetail = getResources().getString(R.string.criticalillnessbenefit_detail);
        SpannableString criticalillnessbenefitSpannableString = new SpannableString(
                criticalillnessbenefitDetail);
        ClickableSpan criticalillnessbenefitClickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Utilities.displayAccidentalDisabilityDialog(getActivity(), getString(R.string.covered_critical_illness), getString(R.string.critical_18_illness_covered));
                Utilities.hideKeyboard(getActivity());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            }
        };
        criticalillnessbenefitSpannableString.setSpan(criticalillnessbenefitClickableSpan, criticalillnessbenefitDetail.indexOf("18 Critical Illness"), criticalillnessbenefitDetail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the press tint that LinkMovementMethod would paint over
        // the span.
        criticalIllnessBenefitTextView.setHighlightColor(Color.TRANSPARENT);

        criticalIllnessBenefitTextView.setText(criticalillnessbenefitSpannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        criticalIllnessBenefitTextView.setMovementMethod(LinkMovementMethod.getInstance());

        String surgicalbenefitDetail = getResources().getString(R.string.surgicalBenefit_detail);
        SpannableString surgicalbeneffitSpannableString = new SpannableString(surgicalbenefitDetail);
        ClickableSpan surgicalbeneffitClickableSpan = new ClickableSpan() {

            @Override
            public void onClick(View view) {
                Utilities.displayAccidentalDisabilityDialog(getActivity(), getString(R.string.surgeries_covered_title), getString(R.string.surgeries_covered_list));
                Utilities.hideKeyboard(getActivity());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Utilities.getColor(getActivity(), R.color.primary_blue));
            }
        };
        // Same scheme as the critical illness text, anchored at the surgeries phrase instead.
        surgicalbeneffitSpannableString.setSpan(surgicalbeneffitClickableSpan, surgicalbenefitDetail.indexOf("138 surgeries"), surgicalbenefitDetail.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        surgicalBenefitTextView.setHighlightColor(Color.TRANSPARENT);

        surgicalBenefitTextView.setText(surgicalbeneffitSpannableString);
        surgicalBenefitTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Returns false and shows a long toast when no card is selected; any single selection passes.
     */
    private boolean valid() {
        boolean appSynced = true;
        if (!(isCheckBoxCIB || isCheckBoxDHCB || isCheckBoxSB)) {
            appSynced = false;
            Toast.makeText(getActivity(), getString(R.string.atleast_one_plicy_required), Toast.LENGTH_LONG).show();
        }
        return appSynced;
    }

    @OnClick(R.id.disclaimer)
    void disclaimerClicked() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.term_and_condition), getString(R.string.easy_health_diclaimer), getString(R.string.plan_icon), R.color.blue_icon_color);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The version check leaves the listener lookup to onAttach(Context) on API 23 and later,
        // so it is not repeated when both overloads run.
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

    protected void onAttachToContext(Context context) {
        // A ClassCastException from the listener cast is rethrown with a message naming the host.
        // A host without the interface therefore fails at attach time rather than at its first
        // callback.
        Activity activity = (Activity) context;
        try {
            mListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");

        }
    }

    /**
     * One handler serves all three rows, chosen by view ID. Each branch flips its flag through the
     * helper's return value. For example, tapping a selected surgical card calls cardUnselected,
     * turns the card white and sets isCheckBoxSB to false. Nothing is saved until onNextClick.
     */
    @OnClick({R.id.dailyHospitalCB_lyt, R.id.criticalIB_lyt, R.id.surgicalBenefit_lyt})
    void onClickBenefitsCheckbox(View view) {
        switch (view.getId()) {
            case R.id.dailyHospitalCB_lyt: {
                isCheckBoxDHCB = isCheckBoxDHCB
                        ? cardUnselected(checkBoxDHCB, dhcbCardview)
                        : cardSelected(checkBoxDHCB, dhcbCardview);
                break;
            }
            case R.id.surgicalBenefit_lyt: {
                isCheckBoxSB = isCheckBoxSB
                        ? cardUnselected(checkBoxSB, sbCardview)
                        : cardSelected(checkBoxSB, sbCardview);
                break;
            }
            case R.id.criticalIB_lyt: {
                isCheckBoxCIB = isCheckBoxCIB
                        ? cardUnselected(checkBoxCIB, cibCardview)
                        : cardSelected(checkBoxCIB, cibCardview);
                break;
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the key the fragment keeps a null ID and an empty record.
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            mApplicationId = getArguments().getLong("ApplicationId");
            // Loading the record here lets onNextClick change the plan fields on the stored
            // record, keeping its other values when it is written back.
            mEHP_planDetails = EHP_PlanDetailsManager.load(getActivity(), mApplicationId);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_easyhealth_planoption,
                container, false);
        // Binding must come before setPopUpFunctionality, which uses the bound text views.
        // mListener is already set because attach precedes view creation.
        ButterKnife.bind(this, rootView);
        mListener.onToolbarText(getString(R.string.plan_options));
        setPopUpFunctionality();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy runs before onDetach, so the listener is still set here.
        mListener.setMovingToLeadJourney(false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.next)
    void onNextClick() {

        // Saves only when a card is chosen and an ID exists. Premium frequency and both terms are
        // fixed values written on every save, replacing whatever the loaded record held. The
        // record is stored before the host is told to move on.
        if (valid() && mApplicationId != null) {
            String type = getPlanType();
            mEHP_planDetails.setPlanOptions(type);
            mEHP_planDetails.setPremiumFrequency("Single");
            mEHP_planDetails.setPremiumPayingTerm("5");
            mEHP_planDetails.setPolicyTerm("5");
            EHP_PlanDetailsManager.insertOrReplace(getActivity(), mEHP_planDetails);
            AnalyticManager.trackEvent("Next 1 EAHT", "Clicks");
            mListener.onNextClick(mApplicationId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Selection is reloaded from storage on every resume. Every card is restyled here to
        // match its flag.
        prefillData();
        // Both branches matter: a card must also be restyled when its flag turns false, as when
        // the stored code is narrower than what the screen showed.
        if (isCheckBoxDHCB)
            cardSelected(checkBoxDHCB, dhcbCardview);
        else
            cardUnselected(checkBoxDHCB, dhcbCardview);
        if (isCheckBoxSB)
            cardSelected(checkBoxSB, sbCardview);
        else
            cardUnselected(checkBoxSB, sbCardview);
        if (isCheckBoxCIB)
            cardSelected(checkBoxCIB, cibCardview);
        else
            cardUnselected(checkBoxCIB, cibCardview);
    }

    /**
     * Opens an info dialog with the daily hospital title, description, the policy icon and a grey
     * tint.
     */
    @OnClick(R.id.viewdetails_1)
    void viewDetailsFirstClicked() {
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.dailyhospitalcashbenefit), getString(R.string.daily_hospital_benefit_desc), Utilities.getString(getActivity(), R.string.policy_icon), R.color.grey_icon_color);
    }

    @OnClick(R.id.viewdetails_2)
    void viewDetailsSecondClicked() {
        // Same dialog layout with the surgical benefit text and a yellow tint.
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.surgicalBenefit), getString(R.string.surgical_benefit_desc), Utilities.getString(getActivity(), R.string.policy_icon), R.color.yellow_icon_color);
    }

    @OnClick(R.id.viewdetails_3)
    void viewDetailsThirdClicked() {
        // Same dialog layout with the critical illness text and a blue tint.
        Utilities.displayInfoDialogBox(getActivity(), getString(R.string.criticalillnessbenefit), getString(R.string.critical_illness_desc), Utilities.getString(getActivity(), R.string.policy_icon), R.color.blue_icon_color);
    }


    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {

        /**
         * Called with the application ID after the plan options have been saved.
         */
        void onNextClick(Long applicationId);

        /**
         * Called each time the view is created, to set the toolbar title.
         */
        void onToolbarText(String title);

        /**
         * Called with false when the fragment is destroyed.
         */
        void setMovingToLeadJourney(boolean move);

    }
}

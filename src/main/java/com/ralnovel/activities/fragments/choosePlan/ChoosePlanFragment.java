/*
 * Shows five plan options for one saved application, each with an estimated premium, and lets the
 * user either buy one plan or pick exactly two to compare. onCreate loads the application record
 * and a premium helper from the ApplicationId argument, onCreateView binds views and fills in
 * names, and onResume restores the saved premium frequency and recomputes the estimates. Two modes
 * are kept in selectToCompare: regular mode shows buy, benefit and download actions, and compare
 * mode hides them and turns card taps into check toggles counted in iCount. Choices are saved
 * through PersonalPolicyDetailsManager before the host, reached through
 * OnFragmentInteractionListener, moves on to riders or to the comparison.
 */
package com.ralnovel.activities.fragments.choosePlan;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.productUtils.premiumHelper.C2ppPremiumHelper;
import com.ralnovel.activities.productUtils.productConstants.C2ppConstants;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.DocumentCreator;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.interfaces.ProceedToRetry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChoosePlanFragment extends Fragment {
    public static final String TAG = ChoosePlanFragment.class.getCanonicalName();
    /**
     * Slots for the two cards picked in compare mode. selectCard and preSelected fill the first
     * free slot, and onCompareFragment and disableCompare reset both to null.
     */
    CardView firstCardSelected;
    CardView secondCardSelected;
    /**
     * enableCompare sets this to "mode compare" and disableCompare to "mode regular". The handlers
     * in this class test selectToCompare, not this string.
     */
    public String mMode = "mode regular";
    /**
     * Names of the last compared plans, read from card text in onCompareFragment. When
     * onCreateView runs again with iCount above zero, preSelected matches them against fixed names
     * to re-check the cards. Empty means nothing is picked.
     */
    String firstPlanName = "";
    String secondPlanName = "";
    /**
     * Plan option names in the key order of C2PP_PLAN_OPTION_LIST. Index 0 to 4 is the plan index
     * shared by the cards, the handlers and the premium helper, and onCreateView reads indexes 0
     * to 4, so the map must hold at least five keys.
     */
    public String[] c2ppPlanOptionArray;
    /**
     * Taken from the ApplicationId argument in onCreate. It keeps the long default of 0 when that
     * argument is absent.
     */
    private long mApplicationId;
    @Bind(R.id.plan_type)
    EditText premiumFrequencyEditText;
    /**
     * Keys of C2PP_PREMIUM_FREQUENCY_MAP in map iteration order. The popup is given this array,
     * and listCallback indexes it with the selected position, so both must see the same order.
     */
    private String[] premiumFrequencyList;
    /**
     * Loaded in onCreate only when the ApplicationId argument is present. onCreateView, onResume
     * and the handlers all read it and save changes back, so that argument is required.
     */
    private PersonalPolicyDetails resumeApplicationModel;
    @Bind(R.id.choose_plan_item_card_view_1)
    CardView card1;
    @Bind(R.id.choose_plan_item_card_view_2)
    CardView card2;
    @Bind(R.id.choose_plan_item_card_view_3)
    CardView card3;
    @Bind(R.id.choose_plan_item_card_view_4)
    CardView card4;
    @Bind(R.id.choose_plan_item_card_view_5)
    CardView card5;
    @Bind(R.id.disclaimer_monthly)
    TextView monthlyDisclaimer;
    @Bind(R.id.plan_name_cv1)
    TextView planNameCV1;
    @Bind(R.id.plan_name_cv2)
    TextView planNameCV2;
    @Bind(R.id.plan_name_cv3)
    TextView planNameCV3;
    @Bind(R.id.plan_name_cv4)
    TextView planNameCV4;
    @Bind(R.id.plan_name_cv5)
    TextView planNameCV5;
    @Bind(R.id.plan_type_font_icon)
    FontIconView planTypeFontIcon;

    @Bind(R.id.plan_estimate_cv1)
    TextView planEstimateCV1;
    @Bind(R.id.plan_estimate_cv2)
    TextView planEstimateCV2;
    @Bind(R.id.plan_estimate_cv3)
    TextView planEstimateCV3;
    @Bind(R.id.plan_estimate_cv4)
    TextView planEstimateCV4;
    @Bind(R.id.plan_estimate_cv5)
    TextView planEstimateCV5;

    @Bind(R.id.check_cv1)
    FontIconView cardOneSelectedImage;
    @Bind(R.id.check_cv2)
    FontIconView cardTwoSelectedImage;
    @Bind(R.id.check_cv3)
    FontIconView cardThreeSelectedImage;
    @Bind(R.id.check_cv4)
    FontIconView cardFourSelectedImage;
    @Bind(R.id.check_cv5)
    FontIconView cardFiveSelectedImage;

    @Bind(R.id.button_container)
    LinearLayout buttonContainer;
    @Bind(R.id.recalculate_button)
    TextView recalculateButton;
    @Bind(R.id.select_two_plan)
    TextView SelectPlanHeading;
    @Bind(R.id.plan_summary_text)
    TextView planSummaryTextView;

    @Bind(R.id.select_to_compare_button)
    RelativeLayout selectToCompareButton;
    @Bind(R.id.compare)
    Button compareButton;

    @Bind(R.id.buy_cv1)
    Button buyCV1;
    @Bind(R.id.buy_cv2)
    Button buyCV2;
    @Bind(R.id.buy_cv3)
    Button buyCV3;
    @Bind(R.id.buy_cv4)
    Button buyCV4;
    @Bind(R.id.buy_cv5)
    Button buyCV5;


    @Bind(R.id.benefits_cv1)
    TextView cardOneBenefits;
    @Bind(R.id.benefits_cv2)
    TextView cardTwoBenefits;
    @Bind(R.id.benefits_cv3)
    TextView cardThreeBenefits;
    @Bind(R.id.benefits_cv4)
    TextView cardFourBenefits;
    @Bind(R.id.benefits_cv5)
    TextView cardFiveBenefits;

    @Bind(R.id.separartor_cv1)
    TextView separator1;
    @Bind(R.id.separartor_cv2)
    TextView separator2;
    @Bind(R.id.separartor_cv3)
    TextView separator3;
    @Bind(R.id.separartor_cv4)
    TextView separator4;
    @Bind(R.id.separartor_cv5)
    TextView separator5;


    @Bind(R.id.download_illustration_cv1)
    TextView cardOneDownload;
    @Bind(R.id.download_illustration_cv2)
    TextView cardTwoDownload;
    @Bind(R.id.download_illustration_cv3)
    TextView cardThreeDownload;
    @Bind(R.id.download_illustration_cv4)
    TextView cardFourDownload;
    @Bind(R.id.download_illustration_cv5)
    TextView cardFiveDownload;

    /**
     * True only in compare mode. Card toggling depends on it, and downloads, benefit dialogs and
     * selectPlan are skipped while it is set.
     */
    private boolean selectToCompare = false;
    /**
     * Created in onCreate for the same application id. setTotalPremiumTextView recalculates
     * through it on each resume and frequency change, and the download and buy paths read
     * per-option values from it afterwards.
     */
    private C2ppPremiumHelper c2ppPremiumHelper;


    /**
     * Handles a pick from the frequency popup. The index i selects the key from
     * premiumFrequencyList, and the key and its code from the same map are stored on the record
     * and saved before the estimates are recomputed.
     */
    MaterialDialog.ListCallback listCallback = new MaterialDialog.ListCallback() {
        @Override
        public void onSelection(MaterialDialog dialog, View view, int i, CharSequence text) {
            Logger.i(TAG, "Plan Frequency :" + premiumFrequencyList[i]);
            premiumFrequencyEditText.setText(text);
            resumeApplicationModel.setPlan_frequency(premiumFrequencyList[i]);
            resumeApplicationModel.setPremiumFrequencyCode(C2ppConstants.C2PP_PREMIUM_FREQUENCY_MAP.get(premiumFrequencyList[i]));
            PersonalPolicyDetailsManager.insertOrReplace(getActivity(), resumeApplicationModel);
            setTotalPremiumTextView();
            // The comparison ignores case. Only the Monthly key shows the disclaimer, and any
            // other frequency hides it.
            if (premiumFrequencyList[i].equalsIgnoreCase("Monthly")) {
                monthlyDisclaimer.setVisibility(View.VISIBLE);
            } else {
                monthlyDisclaimer.setVisibility(View.GONE);
            }
            setTotalPremiumTextView();
            dialog.dismiss();
        }
    };
    /**
     * Set in onAttachToContext and cleared in onDetach. Calls through it assume the fragment is
     * attached, which holds from onCreateView to the end of the handlers.
     */
    private OnFragmentInteractionListener mListener;

    public ChoosePlanFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_plan, container, false);
        // Every bound field is null until this call, so it must come before the field uses below.
        ButterKnife.bind(this, view);
        mListener.onToolbarText(getString(R.string.select_plan));
        // Each array is sized from its key set, so toArray fills it in map iteration order with no
        // spare slots.
        premiumFrequencyList = C2ppConstants.C2PP_PREMIUM_FREQUENCY_MAP.keySet().toArray(new String[C2ppConstants.C2PP_PREMIUM_FREQUENCY_MAP.keySet().size()]);
        c2ppPlanOptionArray = C2ppConstants.C2PP_PLAN_OPTION_LIST.keySet().toArray(new String[C2ppConstants.C2PP_PLAN_OPTION_LIST.keySet().size()]);
        // The stored policy term is parsed as an integer, so a non-numeric value makes
        // Integer.valueOf throw NumberFormatException here.
        Integer policyTerm = Integer.valueOf(resumeApplicationModel.getPolicyTermYrsSection());
        Long sumAssuredAmount = resumeApplicationModel.getSumAssuredAmount();
        planSummaryTextView.setText(getString(R.string.text_premium) + " " + getString(R.string.rupee) + " " + Utilities.INRFormat(String.valueOf(sumAssuredAmount)) + " " + getString(R.string.text_premium1) + " " + policyTerm + " " + getString(R.string.text_premium2));
        // Cards take their names by position, so card1 to card5 line up with plan indexes 0 to 4.
        // preSelected, the click handlers and the premium array all rely on this.
        planNameCV1.setText(c2ppPlanOptionArray[0]);
        planNameCV2.setText(c2ppPlanOptionArray[1]);
        planNameCV3.setText(c2ppPlanOptionArray[2]);
        planNameCV4.setText(c2ppPlanOptionArray[3]);
        planNameCV5.setText(c2ppPlanOptionArray[4]);

        // Clears any OnKeyListener on the frequency field. Its value is chosen through the touch
        // popup.
        premiumFrequencyEditText.setOnKeyListener(null);
        // iCount lives on the fragment instance, so it survives a rebuilt view. A value above zero
        // means cards were picked before the rebuild, so compare mode is restored and preSelected
        // re-checks the cards by name.
        if (iCount > 0) {
            enableCompare();
            preSelected();
        } else {
            disableCompare();
        }
        return view;
    }

    /**
     * Number of cards checked in compare mode, which selectCard keeps between 0 and 2. Compare is
     * enabled only at exactly 2.
     */
    private int iCount = 0;

    /**
     * Rebuilds the checked state from firstPlanName and secondPlanName after enableCompare has
     * reset every tag to 0. It restarts iCount, then tests each card in order against a fixed
     * name. A match gets a green check, tag 1, the first free slot and a count; other cards get a
     * grey uncheck and tag 0. Example: with both slots empty and names "Income" and "Life Option",
     * card1 takes the first slot, card3 the second, and iCount ends at 2.
     */
    private void preSelected() {
        iCount = 0;
        // Card text comes from c2ppPlanOptionArray, so these fixed names must equal those keys,
        // ignoring case, or no card is re-checked.
        if (firstPlanName.equalsIgnoreCase("Life Option") || secondPlanName.equalsIgnoreCase("Life Option")) {
            // Child 8 of the card's inner PercentRelativeLayout is used as the check icon.
            // selectCard uses the same path, so the card layout must keep that child order.
            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) card1.getChildAt(0)).getChildAt(0);
            FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
            fontIconView.setVisibility(View.VISIBLE);
            isFontIconSelected(fontIconView, true);
            this.card1.setTag(1);
            if (firstCardSelected != null) {
                secondCardSelected = card1;
            } else {
                firstCardSelected = card1;
            }
            iCount++;
        } else {
            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) card1.getChildAt(0)).getChildAt(0);
            FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
            fontIconView.setVisibility(View.VISIBLE);
            isFontIconSelected(fontIconView, false);
            this.card1.setTag(0);
        }
        if (firstPlanName.equalsIgnoreCase("Extra Life") || secondPlanName.equalsIgnoreCase("Extra Life")) {
            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) card2.getChildAt(0)).getChildAt(0);
            FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
            fontIconView.setVisibility(View.VISIBLE);
            isFontIconSelected(fontIconView, true);
            this.card2.setTag(1);
            if (firstCardSelected != null) {
                secondCardSelected = card2;
            } else {
                firstCardSelected = card2;
            }
            iCount++;
        } else {
            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) card2.getChildAt(0)).getChildAt(0);
            FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
            fontIconView.setVisibility(View.VISIBLE);
            isFontIconSelected(fontIconView, false);
            this.card2.setTag(0);
        }
        if (firstPlanName.equalsIgnoreCase("Income") || secondPlanName.equalsIgnoreCase("Income")) {
            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) card3.getChildAt(0)).getChildAt(0);
            FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
            fontIconView.setVisibility(View.VISIBLE);
            isFontIconSelected(fontIconView, true);
            this.card3.setTag(1);
            if (firstCardSelected != null) {
                secondCardSelected = card3;
            } else {
                firstCardSelected = card3;
            }
            iCount++;
        } else {
            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) card3.getChildAt(0)).getChildAt(0);
            FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
            fontIconView.setVisibility(View.VISIBLE);
            isFontIconSelected(fontIconView, false);
            this.card3.setTag(0);
        }
        if (firstPlanName.equalsIgnoreCase("Income Plus") || secondPlanName.equalsIgnoreCase("Income Plus")) {
            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) card4.getChildAt(0)).getChildAt(0);
            FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
            fontIconView.setVisibility(View.VISIBLE);
            isFontIconSelected(fontIconView, true);
            this.card4.setTag(1);
            if (firstCardSelected != null) {
                secondCardSelected = card4;
            } else {
                firstCardSelected = card4;
            }
            iCount++;
        } else {
            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) card4.getChildAt(0)).getChildAt(0);
            FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
            fontIconView.setVisibility(View.VISIBLE);
            isFontIconSelected(fontIconView, false);
            this.card4.setTag(0);
        }
        if (firstPlanName.equalsIgnoreCase("Income Plus Increasing") || secondPlanName.equalsIgnoreCase("Income Plus Increasing")) {
            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) card5.getChildAt(0)).getChildAt(0);
            FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
            fontIconView.setVisibility(View.VISIBLE);
            isFontIconSelected(fontIconView, true);
            this.card5.setTag(1);
            if (firstCardSelected != null) {
                secondCardSelected = card5;
            } else {
                firstCardSelected = card5;
            }
            iCount++;
        } else {
            PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) card5.getChildAt(0)).getChildAt(0);
            FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
            fontIconView.setVisibility(View.VISIBLE);
            isFontIconSelected(fontIconView, false);
            this.card5.setTag(0);
        }
        // Compare stays disabled unless both saved names matched a card.
        if (iCount == 2)
            isCompareButtonEnable(true);
        else
            isCompareButtonEnable(false);
    }

    /**
     * Enters compare mode. It sets every card tag to 0, installs the shared card listener, hides
     * the buy, benefit, separator and download views, and shows grey unchecked icons. It also dims
     * the summary and disables the frequency field. Because the tags are reset here, prior picks
     * only reappear if preSelected runs afterwards, as in onCreateView. iCount is not reset here.
     */
    private void enableCompare() {
        mMode = "mode compare";
        card1.setTag(0);
        card1.setOnClickListener(mPlanCardClickListener);
        card2.setTag(0);
        card2.setOnClickListener(mPlanCardClickListener);
        card3.setTag(0);
        card3.setOnClickListener(mPlanCardClickListener);
        card4.setTag(0);
        card4.setOnClickListener(mPlanCardClickListener);
        card5.setTag(0);
        card5.setOnClickListener(mPlanCardClickListener);
        buttonContainer.setVisibility(View.VISIBLE);
        buyCV1.setVisibility(View.GONE);
        buyCV2.setVisibility(View.GONE);
        buyCV3.setVisibility(View.GONE);
        buyCV4.setVisibility(View.GONE);
        buyCV5.setVisibility(View.GONE);
        cardOneBenefits.setVisibility(View.GONE);
        cardTwoBenefits.setVisibility(View.GONE);
        cardThreeBenefits.setVisibility(View.GONE);
        cardFourBenefits.setVisibility(View.GONE);
        cardFiveBenefits.setVisibility(View.GONE);
        separator1.setVisibility(View.GONE);
        separator2.setVisibility(View.GONE);
        separator3.setVisibility(View.GONE);
        separator4.setVisibility(View.GONE);
        separator5.setVisibility(View.GONE);
        cardOneDownload.setVisibility(View.GONE);
        cardTwoDownload.setVisibility(View.GONE);
        cardThreeDownload.setVisibility(View.GONE);
        cardFourDownload.setVisibility(View.GONE);
        cardFiveDownload.setVisibility(View.GONE);
        cardOneSelectedImage.setVisibility(View.VISIBLE);
        cardTwoSelectedImage.setVisibility(View.VISIBLE);
        cardThreeSelectedImage.setVisibility(View.VISIBLE);
        cardFourSelectedImage.setVisibility(View.VISIBLE);
        cardFiveSelectedImage.setVisibility(View.VISIBLE);
        cardOneSelectedImage.setText(getString(R.string.uncheck_icon));
        cardOneSelectedImage.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
        cardTwoSelectedImage.setText(getString(R.string.uncheck_icon));
        cardTwoSelectedImage.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
        cardThreeSelectedImage.setText(getString(R.string.uncheck_icon));
        cardThreeSelectedImage.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
        cardFourSelectedImage.setText(getString(R.string.uncheck_icon));
        cardFourSelectedImage.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
        cardFiveSelectedImage.setText(getString(R.string.uncheck_icon));
        cardFiveSelectedImage.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_icon_color));

        recalculateButton.setVisibility(View.GONE);
        SelectPlanHeading.setVisibility(View.VISIBLE);
        selectToCompareButton.setVisibility(View.GONE);
        planSummaryTextView.setAlpha(0.5f);
        premiumFrequencyEditText.setEnabled(false);
        premiumFrequencyEditText.setAlpha(0.5f);
        planTypeFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
        // mPlanCardClickListener checks this flag, so card taps do nothing until it is true.
        selectToCompare = true;

        // Reflects any count carried over, because iCount was not cleared above.
        if (iCount == 2) {
            isCompareButtonEnable(true);
        } else {
            isCompareButtonEnable(false);
        }
    }

    /**
     * Returns to regular mode and forgets all picks: names, count and both slots are cleared, so
     * the next enableCompare starts empty. Card tags and listeners stay in place, and the listener
     * ignores taps once selectToCompare is false.
     */
    public void disableCompare() {
        mMode = "mode regular";
        selectToCompare = false;
        firstPlanName = "";
        secondPlanName = "";
        iCount = 0;
        firstCardSelected = null;
        secondCardSelected = null;

        buttonContainer.setVisibility(View.GONE);
        SelectPlanHeading.setVisibility(View.GONE);

        buyCV1.setVisibility(View.VISIBLE);
        buyCV2.setVisibility(View.VISIBLE);
        buyCV3.setVisibility(View.VISIBLE);
        buyCV4.setVisibility(View.VISIBLE);
        buyCV5.setVisibility(View.VISIBLE);
        cardOneBenefits.setVisibility(View.VISIBLE);
        cardTwoBenefits.setVisibility(View.VISIBLE);
        cardThreeBenefits.setVisibility(View.VISIBLE);
        cardFourBenefits.setVisibility(View.VISIBLE);
        cardFiveBenefits.setVisibility(View.VISIBLE);
        separator1.setVisibility(View.VISIBLE);
        separator2.setVisibility(View.VISIBLE);
        separator3.setVisibility(View.VISIBLE);
        separator4.setVisibility(View.VISIBLE);
        separator5.setVisibility(View.VISIBLE);
        cardOneDownload.setVisibility(View.VISIBLE);
        cardTwoDownload.setVisibility(View.VISIBLE);
        cardThreeDownload.setVisibility(View.VISIBLE);
        cardFourDownload.setVisibility(View.VISIBLE);
        cardFiveDownload.setVisibility(View.VISIBLE);
        cardOneSelectedImage.setVisibility(View.GONE);
        cardTwoSelectedImage.setVisibility(View.GONE);
        cardThreeSelectedImage.setVisibility(View.GONE);
        cardFourSelectedImage.setVisibility(View.GONE);
        cardFiveSelectedImage.setVisibility(View.GONE);
        recalculateButton.setVisibility(View.VISIBLE);
        selectToCompareButton.setVisibility(View.VISIBLE);
        premiumFrequencyEditText.setEnabled(true);
        premiumFrequencyEditText.setAlpha(1);
        planTypeFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.hdfc_black));
        planSummaryTextView.setAlpha(1.0f);

    }

    /**
     * Enabled state and alpha move together: 1.0 when usable, 0.5 when not.
     */
    private void isCompareButtonEnable(boolean isTrue) {
        if (isTrue) {
            compareButton.setEnabled(true);
            compareButton.setAlpha(1f);
        } else {
            compareButton.setEnabled(false);
            compareButton.setAlpha(0.5f);
        }
    }

    /**
     * Checked forces the icon visible and shows the check glyph in green. Unchecked shows the
     * uncheck glyph in grey and leaves visibility alone, so callers set visibility themselves.
     */
    private void isFontIconSelected(FontIconView fontIconView, boolean isSelected) {
        if (isSelected) {
            fontIconView.setVisibility(View.VISIBLE);
            fontIconView.setText(getActivity().getString(R.string.check_icon));
            fontIconView.setTextColor(ContextCompat.getColor(getActivity(), R.color.green_icon_color));
        } else {
            fontIconView.setText(getActivity().getString(R.string.uncheck_icon));
            fontIconView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
        }
    }


    /**
     * Shared by all five cards. Taps pass to selectCard only while compare mode is on.
     */
    private View.OnClickListener mPlanCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (selectToCompare) {
                selectCard(v);
            }
        }
    };

    /**
     * Toggles a card using its tag as state, 1 for checked and 0 for unchecked. enableCompare or
     * preSelected must have set an Integer tag first, or the cast fails. Example: with card1 and
     * card3 checked, tapping card2 only shows the toast and iCount stays 2. Tapping card1 then
     * frees the first slot and drops iCount to 1, and a tap on card2 fills that slot.
     */
    private void selectCard(View v) {
        if ((int) v.getTag() == 1) {
            ((CardView) v).setCardBackgroundColor(Utilities.getColor(getActivity(), R.color.white));
            v.setTag(0);
            // Only a card held as first or second selection gets unchecked and uncounted
            if (firstCardSelected == v || secondCardSelected == v) {
                if (firstCardSelected == v) {
                    firstCardSelected = null;
                } else {
                    secondCardSelected = null;
                }
                v.setTag(0);
                PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) ((CardView) v).getChildAt(0)).getChildAt(0);
                FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
                isFontIconSelected(fontIconView, false);
                iCount--;
            }
        } else {
            // The count is checked before anything changes, so a refused third pick leaves the
            // tag, slots and icon untouched.
            if (iCount == 2) {
                Toast.makeText(getActivity(), "Two options already selected", Toast.LENGTH_SHORT).show();
            } else {
                v.setTag(1);
                if (firstCardSelected == null) {
                    firstCardSelected = (CardView) v;
                } else if (secondCardSelected == null) {
                    secondCardSelected = (CardView) v;
                }
                ((CardView) v).setCardBackgroundColor(Utilities.getColor(getActivity(), R.color.very_ligh_blue_icon_color));
                PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) ((CardView) v).getChildAt(0)).getChildAt(0);
                FontIconView fontIconView = (FontIconView) percentRelativeLayout.getChildAt(8);
                fontIconView.setVisibility(View.VISIBLE);
                isFontIconSelected(fontIconView, true);
                iCount++;
            }
        }
        // Re-evaluated after every tap, so the compare button is usable only at exactly two
        // checks.
        if (iCount == 2) {
            isCompareButtonEnable(true);
        } else {
            isCompareButtonEnable(false);
        }
    }

    /**
     * Forwards to onAttachToContext only below API 23. From API 23 the Context overload below does
     * that work.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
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
     * The host must implement OnFragmentInteractionListener, or a ClassCastException naming the
     * activity is thrown at attach time. A context that is not an Activity fails earlier, at the
     * first cast, which is outside the try.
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
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Without an ApplicationId argument, the record and the premium helper stay null and the id
     * stays 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("ApplicationId")) {
            mApplicationId = getArguments().getLong("ApplicationId");
            resumeApplicationModel = PersonalPolicyDetailsManager.load(getActivity(), mApplicationId);
            c2ppPremiumHelper = new C2ppPremiumHelper(getActivity(), mApplicationId);
        }
    }

    /**
     * Returns false on every path, so the touch also reaches the EditText's own handling. The
     * popup gets premiumFrequencyList and reports the choice through listCallback.
     */
    @OnTouch(R.id.plan_type)
    boolean onPremiumFrequencyOptionClick(MotionEvent event) {
        Logger.d(TAG, "Premium Frequency Click");
        // Only react when the touch is released
        if (event == null || event.getAction() != MotionEvent.ACTION_UP) {
            return false;
        }
        /**
         * Check if policy type is single and prevent changing premium frequency.
         */
        if (resumeApplicationModel.getPolicyTermPremiumSection() != 2) {
            DialogUtils.listPopUp(getActivity(), premiumFrequencyList, true, listCallback);
        }

        return false;
    }

    /**
     * Five slots filled by onDownloadIllustrationClick and passed to DocumentCreator: 0 is the
     * frequency text, 1 the plan name, 2 the total premium, 3 the discounted premium and 4 the
     * tax, all as strings. It keeps the last values, so a retry after a permission grant reuses
     * them.
     */
    String[] selectedPlanInfo = new String[5];

    /**
     * Maps the tapped link to plan index 0 to 4, fills selectedPlanInfo, then starts the download.
     * It does nothing in compare mode or for an unknown id.
     */
    @OnClick({R.id.download_illustration_cv1, R.id.download_illustration_cv2, R.id.download_illustration_cv3, R.id.download_illustration_cv4, R.id.download_illustration_cv5})
    void onDownloadIllustrationClick(View view) {
        Integer selectedPlanOption;
        if (!selectToCompare) {
            switch (view.getId()) {
                case R.id.download_illustration_cv1:
                    selectedPlanOption = 0;
                    break;
                case R.id.download_illustration_cv2:
                    selectedPlanOption = 1;
                    break;
                case R.id.download_illustration_cv3:
                    selectedPlanOption = 2;
                    break;
                case R.id.download_illustration_cv4:
                    selectedPlanOption = 3;
                    break;
                case R.id.download_illustration_cv5:
                    selectedPlanOption = 4;
                    break;
                default:
                    return;
            }
            selectedPlanInfo[0] = premiumFrequencyEditText.getText().toString();
            selectedPlanInfo[1] = c2ppPlanOptionArray[selectedPlanOption];
            // The three amounts come from the helper's latest calculation and are stored as
            // decimal strings.
            selectedPlanInfo[2] = String.valueOf(c2ppPremiumHelper.getTotalPremiumByPlanOption(selectedPlanOption));
            selectedPlanInfo[3] = String.valueOf(c2ppPremiumHelper.getDiscountedPremiumByPlanOption(selectedPlanOption));
            selectedPlanInfo[4] = String.valueOf(c2ppPremiumHelper.getTaxAmountByPlanOption(selectedPlanOption));

            downloadIllustrationClicked();
        }
    }

    /**
     * Shows an explanation first and requests WRITE_EXTERNAL_STORAGE with request code 111 only
     * from the dialog's button callback. The answer arrives in onRequestPermissionsResult.
     */
    @TargetApi(23)
    private void askForPermission() {
        DialogUtils.infoDialogWithCallback(getActivity(), "Please grant Contoso permission to write data to your phone to download illustration", new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
            }
        }, true);
    }

    /**
     * Runtime permissions apply only from API 23, so older versions go straight to document
     * creation. On 23 and above without the grant, it asks and returns, and a grant calls back
     * into this method, which then passes the check.
     */
    private void downloadIllustrationClicked() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            askForPermission();
            return;
        }

        // The document gets the record, the five-slot plan info and the application id, and main()
        // starts it at once.
        new DocumentCreator(getActivity(), "Contoso", "C2PP", null, null, resumeApplicationModel, selectedPlanInfo, mApplicationId).main();

    }

    /**
     * Only code 111, the one askForPermission uses, is handled. An empty grantResults, which
     * happens when the request is interrupted, is treated as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadIllustrationClicked();
                } else {
                    Toast.makeText(getActivity(), "Cannot download illustration: Permission Denied.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }


    /**
     * Maps the tapped buy button to plan index 0 to 4, logs analytics, then passes the index to
     * selectPlan. The second plan is capped: above 20000000 it shows a dialog and returns without
     * selecting. Confirming stores exactly 20000000 as the sum assured and saves it. Example:
     * 25000000 on buy_cv2 shows the dialog; after OK the value is 20000000, which is not above the
     * cap, so the next tap selects index 1.
     */
    @OnClick({R.id.buy_cv1, R.id.buy_cv2, R.id.buy_cv3, R.id.buy_cv4, R.id.buy_cv5})
    void onBuyPolicyClick(View view) {
        int selectedPlanOption;
        switch (view.getId()) {
            case R.id.buy_cv1:
                selectedPlanOption = 0;
                map = new HashMap<>();
                map.put("Premium Frequency", premiumFrequencyEditText.getText().toString());
                AnalyticManager.trackEvent("Calculate Premium Page 4", map);
                AnalyticManager.trackEvent("Life Option Buy", "Clicks and views");
                break;
            case R.id.buy_cv2:
                if (resumeApplicationModel.getSumAssuredAmount() > 20000000L) {
                    final String alertMessage = "Maximum Sum Assured: 2 Cr\n Minimum Sum Assured: 50 L";
                    DialogUtils.dialogBoxWithButtonTitle(getActivity(), alertMessage, true, getString(R.string.cancel), getString(R.string.ok_text), false, "Extra Life Option", new ProceedToRetry() {
                        @Override
                        public void onRetry() {
                            // The cap 20000000 is turned into a long and written over the record's
                            // sum assured before saving.
                            long value = Long.parseLong(String.valueOf(20000000));
                            resumeApplicationModel.setSumAssuredAmount(value);
                            PersonalPolicyDetailsManager.insertOrReplace(getActivity(), resumeApplicationModel);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    return;
                } else {
                    selectedPlanOption = 1;
                    map = new HashMap<>();
                    map.put("Premium Frequency", premiumFrequencyEditText.getText().toString());
                    AnalyticManager.trackEvent("Calculate Premium Page 4", map);
                    AnalyticManager.trackEvent("Extra Life option Buy", "Clicks and views");
                    break;
                }
            case R.id.buy_cv3:
                selectedPlanOption = 2;
                map = new HashMap<>();
                map.put("Premium Frequency", premiumFrequencyEditText.getText().toString());
                AnalyticManager.trackEvent("Income Buy", map);
                break;
            case R.id.buy_cv4:
                selectedPlanOption = 3;
                map = new HashMap<>();
                map.put("Premium Frequency", premiumFrequencyEditText.getText().toString());
                // This event also carries the amount parsed back from the fourth card's estimate
                // text. Long.parseLong throws if amountAfterRs yields anything that is not a plain
                // number.
                map.put("Premium Amount C2PP", String.valueOf(Long.parseLong(Utilities.amountAfterRs(planEstimateCV4, getActivity()))));
                AnalyticManager.trackEvent("Income Plus Buy", map);
                break;
            case R.id.buy_cv5:
                selectedPlanOption = 4;
                map = new HashMap<>();
                map.put("Premium Frequency", premiumFrequencyEditText.getText().toString());
                AnalyticManager.trackEvent("Income Plus Increasing Buy", map);
                break;
            default:
                return;
        }
        // selectPlan itself ignores the call while compare mode is on.
        selectPlan(selectedPlanOption);
    }

    /**
     * Attribute map for buy events. Each buy case replaces it with a fresh HashMap before filling
     * it, so values never leak between taps.
     */
    private HashMap<String, Object> map;

    /**
     * Shows the plan's benefit text in an HTML info dialog, with a per-plan colour and the icon
     * text taken from the card. Ignored in compare mode or for an unknown id.
     */
    @OnClick({R.id.benefits_cv1, R.id.benefits_cv2, R.id.benefits_cv3, R.id.benefits_cv4, R.id.benefits_cv5})
    void onBenefitClick(View view) {
        Integer selectedPlanOption;
        if (!selectToCompare) {
            // The tapped view's parent must be a PercentRelativeLayout whose first child is a
            // RelativeLayout holding a FontIconView at index 0. The cast to String assumes that
            // icon holds plain String text.
            RelativeLayout relativeLayout = ((RelativeLayout) ((PercentRelativeLayout) view.getParent()).getChildAt(0));
            String planDescription = null;
            int color = 0;
            String tickValue = (String) ((FontIconView) relativeLayout.getChildAt(0)).getText();
            switch (view.getId()) {
                case R.id.benefits_cv1:
                    selectedPlanOption = 0;
                    planDescription = Utilities.getString(getActivity(), R.string.life_option_benefit_text);
                    color = R.color.red_icon_color;
                    break;
                case R.id.benefits_cv2:
                    selectedPlanOption = 1;
                    planDescription = Utilities.getString(getActivity(), R.string.extra_life_benefit_text);
                    color = R.color.green_icon_color;
                    break;
                case R.id.benefits_cv3:
                    selectedPlanOption = 2;
                    planDescription = Utilities.getString(getActivity(), R.string.income_benefit_text);
                    color = R.color.yellow_icon_color;
                    break;
                case R.id.benefits_cv4:
                    selectedPlanOption = 3;
                    planDescription = Utilities.getString(getActivity(), R.string.income_plus_benefit_text);
                    color = R.color.blue_icon_color;
                    break;
                case R.id.benefits_cv5:
                    selectedPlanOption = 4;
                    planDescription = Utilities.getString(getActivity(), R.string.income_plus_inc_benefit_text);
                    color = R.color.green_icon_color;
                    break;
                default:
                    return;
            }
            // The index picks the dialog title from c2ppPlanOptionArray, so benefit link n is
            // titled with card n's plan name.
            Utilities.displayInfoDialogBoxHTML(getActivity(), c2ppPlanOptionArray[selectedPlanOption], planDescription, tickValue, color);
        }
    }

    /**
     * Recalculates premiums, then writes array entry i into card i+1's estimate as the Rs string
     * plus the INR-formatted amount. The helper's array must hold at least five entries.
     */
    private void setTotalPremiumTextView() {
        c2ppPremiumHelper.calculatePremium();
        Long[] planEstimateArray = c2ppPremiumHelper.getTotalPremiumPayableArray();

        planEstimateCV1.setText(Utilities.getString(getActivity(), R.string.Rs) + Utilities.INRFormat(String.valueOf(planEstimateArray[0])));
        // Above a sum assured of 20000000, the second card gets a "(Maximum SA: 2 Cr)" note.
        // onCompareFragment strips that note before parsing the amount.
        if (resumeApplicationModel.getSumAssuredAmount() > 20000000L) {
            planEstimateCV2.setText(Utilities.getString(getActivity(), R.string.Rs) + Utilities.INRFormat(String.valueOf(planEstimateArray[1])) + " (Maximum SA: 2 Cr)");
        } else {
            planEstimateCV2.setText(Utilities.getString(getActivity(), R.string.Rs) + Utilities.INRFormat(String.valueOf(planEstimateArray[1])));
        }
        planEstimateCV3.setText(Utilities.getString(getActivity(), R.string.Rs) + Utilities.INRFormat(String.valueOf(planEstimateArray[2])));
        planEstimateCV4.setText(Utilities.getString(getActivity(), R.string.Rs) + Utilities.INRFormat(String.valueOf(planEstimateArray[3])));
        planEstimateCV5.setText(Utilities.getString(getActivity(), R.string.Rs) + Utilities.INRFormat(String.valueOf(planEstimateArray[4])));
    }

    /**
     * The toggle button enters compare mode and cancel leaves it. Any other id returns with no
     * change.
     */
    @OnClick({R.id.cancel, R.id.select_to_compare_button})
    void onPlanCompareClick(View view) {
        switch (view.getId()) {
            case R.id.select_to_compare_button:
                enableCompare();
                break;
            case R.id.cancel:
                disableCompare();
                break;
            default:
                return;
        }
    }

    /**
     * Needs exactly two picks, or it shows a toast. It reads both plan names and premium texts
     * from the cards, strips the maximum-SA note, whitespace and parentheses, and orders the names
     * so the cheaper plan comes first. Example: parsed amounts 1500 for the first pick and 900 for
     * the second swap the names, so the 900 plan is listed first. Equal amounts keep pick order.
     */
    @OnClick(R.id.compare)
    void onCompareFragment() {
        if (iCount == 2) {
            // Only selectToCompare is cleared. iCount stays 2, so if the view is rebuilt,
            // onCreateView restores compare mode and preSelected re-checks these two names.
            selectToCompare = false;
            firstPlanName = getPlanOptionName(this.firstCardSelected);
            secondPlanName = getPlanOptionName(this.secondCardSelected);

            String firstPlanPrice = getPlanPremium(firstCardSelected).replaceAll("Maximum SA: 2 Cr", "").replaceAll("[\\s()]", "");
            String secondPlanPrice = getPlanPremium(secondCardSelected).replaceAll("Maximum SA: 2 Cr", "").replaceAll("[\\s()]", "");
            if ((Long.parseLong(Utilities.amountAfterRs(firstPlanPrice, getActivity()))) > (Long.parseLong(Utilities.amountAfterRs(secondPlanPrice, getActivity())))) {
                String temp = firstPlanName;
                firstPlanName = secondPlanName;
                secondPlanName = temp;
            }
            // Both slots are emptied because preSelected refills them from the names.
            this.firstCardSelected = null;
            this.secondCardSelected = null;
            ArrayList<String> selectedPlans = new ArrayList<>();
            selectedPlans.add(firstPlanName);
            selectedPlans.add(secondPlanName);
            String premiumFrequency = premiumFrequencyEditText.getText().toString();
            Logger.i(TAG, "Plan Frequency :" + premiumFrequency);
            resumeApplicationModel.setPlan_frequency(premiumFrequency);
            // Premium section 2 always gets code FREQ_5. Otherwise the code is looked up from the
            // frequency text shown in the field.
            resumeApplicationModel.setPremiumFrequencyCode(resumeApplicationModel.getPolicyTermPremiumSection() == 2 ? "FREQ_5" : C2ppConstants.C2PP_PREMIUM_FREQUENCY_MAP.get(premiumFrequency));
            PersonalPolicyDetailsManager.insertOrReplace(getActivity(), resumeApplicationModel);
            // The host receives the names in price order, the product code "C2PP" and the
            // frequency text.
            mListener.onComparePlansFragmentCall(mApplicationId, "C2PP", selectedPlans, premiumFrequency);
        } else {
            Toast.makeText(getActivity(), "Select two options to compare !!!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Reads the text of child 1 of the card's inner PercentRelativeLayout, along the same layout
     * path preSelected uses for child 8.
     */
    public String getPlanOptionName(CardView cardview) {
        PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) cardview.getChildAt(0)).getChildAt(0);
        TextView tv = (TextView) percentRelativeLayout.getChildAt(1);
        return tv.getText().toString();
    }

    /**
     * Reads child 3 along the same path. Callers strip the maximum-SA note and punctuation before
     * parsing an amount from it.
     */
    public String getPlanPremium(CardView cardview) {
        PercentRelativeLayout percentRelativeLayout = (PercentRelativeLayout) ((RelativeLayout) cardview.getChildAt(0)).getChildAt(0);
        TextView tv = (TextView) percentRelativeLayout.getChildAt(3);
        return tv.getText().toString();
    }

    /**
     * Hides the disclaimer first, so only a saved Monthly frequency shows it. A saved Single
     * frequency is dimmed along with its icon. Estimates are then recomputed on every resume from
     * the stored record.
     */
    @Override
    public void onResume() {
        super.onResume();
        monthlyDisclaimer.setVisibility(View.GONE);
        // listCallback, onCompareFragment and selectPlan all store this value, so a previous
        // choice comes back when the fragment resumes.
        final String premiumFrequency = resumeApplicationModel.getPlan_frequency();
        if (premiumFrequency != null && !premiumFrequency.isEmpty()) {
            premiumFrequencyEditText.setText(premiumFrequency);
            if (premiumFrequency.equalsIgnoreCase("Single")) {
                premiumFrequencyEditText.setAlpha(0.5f);
                planTypeFontIcon.setTextColor(Utilities.getColor(getActivity(), R.color.grey_icon_color));
            } else if (premiumFrequency.equalsIgnoreCase("Monthly")) {
                monthlyDisclaimer.setVisibility(View.VISIBLE);
            }
        }
        setTotalPremiumTextView();
    }

    /**
     * Validates the discounted premium for the chosen index. Error code 1 shows the
     * maximum-premium message, and any other non-zero code the minimum one; on an error nothing is
     * saved. Otherwise it logs analytics, copies the plan, premiums and tax into the record, saves
     * it and asks the host for rider details. Ignored in compare mode.
     */
    private void selectPlan(int selectedPlanOption) {
        if (!selectToCompare) {
            int premiumErrorCode = c2ppPremiumHelper.validateDiscountedPremium(selectedPlanOption);
            if (premiumErrorCode != 0) {
                DialogUtils.showCustomDialog(getActivity(),
                        premiumErrorCode == 1 ? getString(R.string.maximum_premium_error) : getString(R.string.minimum_premium_error));
                return;
            }
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("Sum Assured", resumeApplicationModel.getSumAssuredAmount());
            attributes.put("Policy Term", resumeApplicationModel.getPolicyTermYrsSection());
            attributes.put("DOB", resumeApplicationModel.getDateOfBirth());
            attributes.put("Email Id", resumeApplicationModel.getEmail());
            attributes.put("Mobile Number", resumeApplicationModel.getMobileNumber());
            attributes.put("Gender", resumeApplicationModel.getGender());
            attributes.put("Product Name", C2ppConstants.C2PP_PLAN_OPTION_LIST.get(c2ppPlanOptionArray[selectedPlanOption]));

            // Premium sections 0, 1 and 2 map to REGULAR, LIMITED and SINGLE. Any other value adds
            // no term attribute.
            if (resumeApplicationModel.getPolicyTermPremiumSection() == 0) {
                attributes.put("Premium Paying term", "REGULAR");
            } else if (resumeApplicationModel.getPolicyTermPremiumSection() == 1) {
                attributes.put("Premium Paying term", "LIMITED");
            } else if (resumeApplicationModel.getPolicyTermPremiumSection() == 2) {
                attributes.put("Premium Paying term", "SINGLE");
            }
            attributes.put("Payment Frequency", premiumFrequencyEditText.getText().toString());
            AppsFlyerEvents.trackEvent(getActivity(), "af_calculate_premium", attributes);
            AnalyticManager.trackEvent("C2PP", "Payment Frequency", premiumFrequencyEditText.getText().toString());
            AnalyticManager.trackEvent("C2PP", "Plan Option", C2ppConstants.C2PP_PLAN_OPTION_LIST.get(c2ppPlanOptionArray[selectedPlanOption]));
            Logger.i(TAG, "Plan Frequency :" + premiumFrequencyEditText.getText().toString() + " Plan Option" + " :" + c2ppPlanOptionArray[selectedPlanOption] + "Plan premium" + " :" + c2ppPremiumHelper.getTotalPremiumByPlanOption(selectedPlanOption));
            resumeApplicationModel.setPlan_frequency(premiumFrequencyEditText.getText().toString());
            // The stored plan option is the value C2PP_PLAN_OPTION_LIST maps the name to, not the
            // displayed name.
            resumeApplicationModel.setPlan_option(C2ppConstants.C2PP_PLAN_OPTION_LIST.get(c2ppPlanOptionArray[selectedPlanOption]));
            resumeApplicationModel.setPlan_premium(String.valueOf(c2ppPremiumHelper.getDiscountedPremiumByPlanOption(selectedPlanOption)));
            resumeApplicationModel.setServiceTaxAmount(String.valueOf(c2ppPremiumHelper.getTaxAmountByPlanOption(selectedPlanOption)));
            resumeApplicationModel.setC2ppTotalAmount(String.valueOf(c2ppPremiumHelper.getTotalPremiumByPlanOption(selectedPlanOption)));
            // The C2PP total and the total payable both receive the same total premium.
            resumeApplicationModel.setTotalAmountPayable(String.valueOf(c2ppPremiumHelper.getTotalPremiumByPlanOption(selectedPlanOption)));
            resumeApplicationModel.setIsValid(false);
            PersonalPolicyDetailsManager.insertOrReplace(getActivity(), resumeApplicationModel);
            mListener.onRiderDetailsCall(mApplicationId);
        }
    }


    /**
     * Pops every back-stack entry except the bottom two, with one popBackStack call per entry. The
     * count is read once, before the loop, because popBackStack only queues the pop. Example: 5
     * entries run the loop 3 times and leave 2; with 2 or fewer entries it does not run.
     */
    @OnClick(R.id.recalculate_button)
    public void setRecalculateButton() {
        int backStackEntryCount = getFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < backStackEntryCount - 2; i++) {
            getFragmentManager().popBackStack();
        }
    }


    /**
     * Host callbacks: setting the toolbar title when the view is built, moving to rider details
     * after a plan is bought, and opening the comparison with two price-ordered plan names and the
     * frequency. onAttachToContext requires the host to implement it.
     */
    public interface OnFragmentInteractionListener {
        void onToolbarText(String text);

        void onRiderDetailsCall(long applicationId);

        void onComparePlansFragmentCall(long applicationId, String productCode, ArrayList<String> selectedPlans, String premiumFrequency);
    }

}

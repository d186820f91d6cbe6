/*
 * Shows three cancer-care plan cards with their premiums, and lets the user change sum assured and
 * policy term in a dialog, compare two plans, download an illustration, or buy a plan. onCreate
 * reads the application id and product code from the arguments, picks a premium helper
 * (standalone, or taken from the combo helper for "C2PP") and reads the product limits.
 * onCreateView binds the views, and onResume reloads the saved policy, recomputes premiums and
 * restores compare or regular mode. Compare state lives in iCount, the three checked flags and the
 * font-icon texts, which must agree; the compare button is enabled only when exactly two cards are
 * checked. Buying saves the chosen plan's figures to the policy record and hands control to the
 * host activity through OnFragmentInteractionListener, which the host must implement.
 */
package com.ralnovel.activities.fragments.ccFragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnovel.activities.R;
import com.ralnovel.activities.analytics.AnalyticManager;
import com.ralnovel.activities.daogen.CancerCarePolicyDetails;
import com.ralnovel.activities.daogen.PersonalPolicyDetails;
import com.ralnovel.activities.daogen.ProductDetailsDB;
import com.ralnovel.activities.managers.ProductDetailsDBManager;
import com.ralnovel.activities.managers.productManager.CancerCarePolicyDetailsManager;
import com.ralnovel.activities.managers.productManager.PersonalPolicyDetailsManager;
import com.ralnovel.activities.productUtils.premiumHelper.C2ppPremiumHelper;
import com.ralnovel.activities.productUtils.premiumHelper.CancerCarePremiumHelper;
import com.ralnovel.activities.productUtils.productConstants.CC_Constants;
import com.ralnovel.activities.utils.AppsFlyerEvents;
import com.ralnovel.activities.utils.DialogUtils;
import com.ralnovel.activities.utils.DocumentCreator;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.Logger;
import com.ralnovel.activities.utils.Utilities;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PremiumCalculationFragment extends Fragment {
  public static final String TAG = "PremiumCalculationFragment";
  /**
   * Set to "mode compare" by enableCompareFeature and back to "mode regular" by disableCompare; it
   * is public and is not read anywhere in this class.
   */
  public String mMode = "mode regular";
  /**
   * Formats seek-bar values with at most two decimals and no trailing zeros: 2.5 stays "2.5",
   * while 2.456 becomes "2.46".
   */
  DecimalFormat df = new DecimalFormat("##.##");
  /**
   * Snapshot of which cards were check-marked when compare was last pressed; getSelectedPlans
   * writes these flags, getPreselected redraws the icons from them, and disableCompare clears
   * them.
   */
  boolean isSilverChecked;
  boolean isGoldChecked; boolean isPlatinumChecked;
  private OnFragmentInteractionListener mListener;
  @Bind(R.id.premium_frequency_edit_text) EditText premiumFrequencyEditText;
  @Bind(R.id.silver_premium_textview) TextView silverPremiumTextview;
  @Bind(R.id.gold_premium_textview) TextView goldPremiumTextview;
  @Bind(R.id.platinum_premium_textview) TextView platinumPremiumTextview;
  @Bind(R.id.buy_silver) Button silverBuyButton;
  @Bind(R.id.buy_gold) Button goldBuyButton;
  @Bind(R.id.buy_platinum) Button platinumBuyButton;
  @Bind(R.id.illustrationCb) CheckBox mIllustrationCb;
  private Long applicationId;
  private String productCode;
  private C2ppPremiumHelper c2ppPremiumHelper;
  private CancerCarePremiumHelper cancerCarePremiumHelper;
  private String[] premiumFrequencyArray;
  private ArrayList<String> ccPlanOptionList;
  /**
   * Policy term in years. It is loaded from the saved record by updatePremiumValueOnUI, changed by
   * the dialog's term buttons and text field, and written back when the dialog is submitted.
   */
  private Integer mPolicyTerm;
  /**
   * Sum assured kept as a string, copied from the saved record and written back unchanged into the
   * record when a plan is bought or an illustration is downloaded.
   */
  private String mSumInsured;
  /**
   * These limits are parsed in onCreate from the "CC" product details and bound the dialog's seek
   * bar, text field and maturity check.
   */
  private Integer MINIMUM_SUM_ASSURED;
  private Integer MAXIMUM_SUM_ASSURED;
  private Integer MINIMUM_MATURITY_AGE;
  private Integer MAXIMUM_MATURITY_AGE;
  private Integer MINIMUM_POLICY_TERM;
  private Integer MAXIMUM_POLICY_TERM;
  private PersonalPolicyDetails personalPolicyDetails;
  private CancerCarePolicyDetails cancerCarePolicyDetails;
  private ProductDetailsDB productDetails;
  /**
   * The four dialog views are looked up again each time showRecalculateDialog runs, so the shared
   * listeners always act on the most recently built dialog.
   */
  private TextView sumAssuredErrorTextView;
  private EditText policyTermEditText;
  private TextView policyTermErrorTextView;
  private PercentRelativeLayout policyTermBoxLayoutContainer;
  @Bind(R.id.text_premium) TextView textPremium;
  @Bind(R.id.gold_container) CardView goldCard;
  @Bind(R.id.silver_container) CardView silverCard;
  @Bind(R.id.platinum_container) CardView platinumCard;
  @Bind(R.id.silver_font_icon) FontIconView silverFontIconView;
  @Bind(R.id.gold_font_icon) FontIconView goldFontIconView;
  @Bind(R.id.platinum_font_icon) FontIconView platinumFontIconView;
  @Bind(R.id.benefits_silver) SohoGothicTextView silverBenefits;
  @Bind(R.id.benefits_platinum) SohoGothicTextView platinumBenefits;
  @Bind(R.id.benefits_gold) SohoGothicTextView goldBenefits;
  @Bind(R.id.button_container) LinearLayout button_container;
  @Bind(R.id.compare_container) RelativeLayout compare_container;
  @Bind(R.id.premium_plan_linear) LinearLayout premium_plan_linear;
  @Bind(R.id.premium_recalculate_button) TextView recalculateButton;
  @Bind(R.id.select_two_plan) TextView select_two_plan;
  @Bind(R.id.recalculate_premiumn) LinearLayout recalculatePremiumLayout;
  @Bind(R.id.compare) Button btnCompare;
  /**
   * While true, card clicks toggle selection, and buy and benefit clicks are ignored.
   */
  private boolean selectToCompare = false;
  private ArrayList<String> selectedPlanList;
  private HashMap<String, Object> map = new HashMap<>();
  /**
   * Submit returns early while either flag is false. The text watchers clear a flag at the start
   * of each edit and set it again only when the value is in range.
   */
  private boolean sumAssuredValidateFlag = true;
  private boolean policyTermValidateFlag = true;

  /**
   * Shared by the three preset term buttons; each button's tag holds its Integer term, set in
   * showRecalculateDialog. The listener does not touch policyTermValidateFlag, because a preset is
   * always within range.
   */
  private View.OnClickListener mPolicyTermClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      policyTermErrorTextView.setVisibility(View.GONE);
      changePolicyTermBackground(view);
      mPolicyTerm = (Integer) view.getTag();
    }
  };

  /**
   * Attached to the cards only in enableCompareFeature; the selectToCompare check keeps a card
   * click from doing anything outside compare mode.
   */
  private View.OnClickListener mPlanCardClickListener =
      new View.OnClickListener() {
        @SuppressWarnings("deprecation") @Override public void onClick(View view) {
          if (selectToCompare) {
            selectCard(view);
          }
        }
      };

  /**
   * Number of cards currently showing the check icon. allowSelectCard and isCardPreSelected change
   * it, and onResume uses a value above zero to decide whether to restore compare mode.
   */
  private int iCount = 0;

  public PremiumCalculationFragment() {
    // Required empty public constructor
  }


  /**
   * Factory method to create a new instance of this fragment.
   *
   * @return A new instance of fragment PremiumCalculationFragment.
   */
  public static PremiumCalculationFragment newInstance() {
    // No arguments are attached here, so onCreate can read ApplicationId and PRODUCT_CODE only if
    // the caller sets them on the fragment's arguments.
    PremiumCalculationFragment fragment = new PremiumCalculationFragment();
    return fragment;
  }

  /**
   * Toggles the check icon on one card and keeps iCount in step. It assumes the card's first child
   * is a RelativeLayout whose fourth child (index 3) is the FontIconView. Example: with one card
   * checked (iCount 1), checking a second gives 2 and enables compare; unchecking one then gives 1
   * and disables it again.
   */
  private void allowSelectCard(View view) {
    RelativeLayout linearLayout = (RelativeLayout) ((CardView) view).getChildAt(0);
    FontIconView imageView = (FontIconView) linearLayout.getChildAt(3);
    if (imageView.getText().toString().equalsIgnoreCase(getString(R.string.check_icon))) {
      imageView.setText(getString(R.string.uncheck_icon));
      imageView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
      // The guard keeps iCount from going below zero if an icon is unchecked while the count is
      // already zero.
      if (iCount > 0) {
        iCount--;
      }
    } else {

      imageView.setText(getString(R.string.check_icon));
      imageView.setTextColor(ContextCompat.getColor(getActivity(), R.color.green_icon_color));
      iCount++;
    }
    if (iCount == 2) {
      isEnableCompareButton(true);
    } else {
      isEnableCompareButton(false);
    }
  }

  /**
   * On API 23 and above it first requests write access to external storage with request code 111;
   * onRequestPermissionsResult calls this method again once access is granted. When access is
   * already held, or on older APIs where it is granted at install, it loads the policy record by
   * applicationId and runs DocumentCreator on it. Any exception is logged and not rethrown.
   */
  private void askPermission() {
    if (Build.VERSION.SDK_INT >= 23) {
      if (ContextCompat.checkSelfPermission(getActivity(),
          Manifest.permission.WRITE_EXTERNAL_STORAGE)
          != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, 111);
      } else {
        try {
          // The record is reloaded from storage, so the document reflects what
          // onClickDownloadIllustrationBtn has just saved.
          DocumentCreator documentCreator =
              new DocumentCreator(getActivity(), "Hdfc", "CC", CancerCarePolicyDetailsManager
                  .loadByRowId(getActivity(), applicationId));
          documentCreator.main();
        } catch (Exception e) {
          Logger.e(TAG, e.getMessage());
        }
      }
    } else {
      try {
        DocumentCreator cancerCareDocumentCreator =
            new DocumentCreator(getActivity(), "Hdfc", "CC", CancerCarePolicyDetailsManager
                .loadByRowId(getActivity(), applicationId));
        cancerCareDocumentCreator.main();
      } catch (Exception e) {
        Logger.e(TAG, e.getMessage());
      }
    }
  }

  /**
   * Highlights the clicked preset term and greys every sibling in the same parent, matching by
   * view id. The parent must be a RelativeLayout, and every child is cast to TextView.
   */
  @SuppressWarnings("deprecation") private void changePolicyTermBackground(View view) {
    policyTermErrorTextView.setVisibility(View.GONE);
    RelativeLayout relativeLayout = (RelativeLayout) view.getParent();
    for (int i = 0; i < relativeLayout.getChildCount(); i++) {
      if (relativeLayout.getChildAt(i).getId() == view.getId()) {
        relativeLayout.getChildAt(i).setBackgroundResource(R.drawable.border_blue);
        ((TextView) relativeLayout.getChildAt(i)).setTextColor(
            Utilities.getColor(getActivity(), R.color.white));
      } else {
        relativeLayout.getChildAt(i).setBackgroundResource(R.drawable.border_grey);
        ((TextView) relativeLayout.getChildAt(i)).setTextColor(
            Utilities.getColor(getActivity(), R.color.hdfc_light_grey));
      }
    }
  }

  /**
   * Switches the screen into compare mode: the premium summary is dimmed, frequency editing is
   * disabled, buy and benefit views are hidden, and check icons and card click handling are shown.
   * The compare button then reflects the current iCount, so a restored two-plan selection stays
   * enabled.
   */
  private void enableCompareFeature() {
    mMode = "mode compare";
    button_container.setVisibility(View.VISIBLE);
    premium_plan_linear.setAlpha((float) 0.5);
    textPremium.setAlpha((float) 0.5);
    premiumFrequencyEditText.setEnabled(false);
    silverFontIconView.setVisibility(View.VISIBLE);
    goldFontIconView.setVisibility(View.VISIBLE);
    platinumFontIconView.setVisibility(View.VISIBLE);
    silverBuyButton.setVisibility(View.GONE);
    goldBuyButton.setVisibility(View.GONE);
    platinumBuyButton.setVisibility(View.GONE);
    silverCard.setClickable(true);
    goldCard.setClickable(true);
    platinumCard.setClickable(true);
    silverCard.setOnClickListener(mPlanCardClickListener);
    goldCard.setOnClickListener(mPlanCardClickListener);
    platinumCard.setOnClickListener(mPlanCardClickListener);
    silverBenefits.setVisibility(View.GONE);
    goldBenefits.setVisibility(View.GONE);
    platinumBenefits.setVisibility(View.GONE);
    select_two_plan.setVisibility(View.VISIBLE);
    recalculatePremiumLayout.setVisibility(View.GONE);
    selectToCompare = true;

    // Resets all three icons to unchecked only when no checked flag is set; when flags are set,
    // getPreselected has already drawn them.
    setSelectedPlansChecked();
    if (iCount == 2) {
      isEnableCompareButton(true);
    } else {
      isEnableCompareButton(false);
    }
  }

  /**
   * Rebuilds iCount from the checked flags by redrawing each icon. Example: silver and platinum
   * flags set, gold not, gives iCount 2 and an enabled compare button.
   */
  private void getPreselected() {
    iCount = 0;
    isCardPreSelected(silverFontIconView, isSilverChecked);
    isCardPreSelected(goldFontIconView, isGoldChecked);
    isCardPreSelected(platinumFontIconView, isPlatinumChecked);
    isEnableCompareButton(iCount == 2);
  }

  /**
   * Reads which icons currently show the check text and records both the flags and plan names,
   * always in silver, gold, platinum order; that list is what clickCompare passes to the host.
   */
  private void getSelectedPlans() {
    selectedPlanList = new ArrayList<>();
    isSilverChecked = false;
    isGoldChecked = false;
    isPlatinumChecked = false;
    if (silverFontIconView.getText().toString().equalsIgnoreCase(getString(R.string.check_icon))) {
      isSilverChecked = true;
      selectedPlanList.add("Silver");
    }
    if (goldFontIconView.getText().toString().equalsIgnoreCase(getString(R.string.check_icon))) {
      isGoldChecked = true;
      selectedPlanList.add("Gold");
    }
    if (platinumFontIconView.getText().toString().equalsIgnoreCase(getString(R.string.check_icon))) {
      isPlatinumChecked = true;
      selectedPlanList.add("Platinum");
    }
  }

  /**
   * Draws one icon from a flag and adds one to iCount for each checked card, so the caller must
   * reset iCount before the first call.
   */
  @SuppressWarnings("deprecation") private void isCardPreSelected(FontIconView fontIconView,
      boolean checkedFlag) {
    if (checkedFlag) {
      fontIconView.setText(getString(R.string.check_icon));
      fontIconView.setTextColor(ContextCompat.getColor(getActivity(), R.color.green_icon_color));
      iCount++;
    } else {
      fontIconView.setText(getString(R.string.uncheck_icon));
      fontIconView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
    }
  }

  /**
   * Enabled state and opacity change together, so a disabled button is drawn at half opacity.
   */
  private void isEnableCompareButton(boolean flag) {
    if (flag == true) {
      btnCompare.setEnabled(true);
      btnCompare.setAlpha((float) 1);
    } else {
      btnCompare.setEnabled(false);
      btnCompare.setAlpha((float) 0.5);
    }
  }

  /**
   * Does nothing in compare mode. validateDiscountedPremium returns 0 when the premium is
   * acceptable; 1 shows the maximum-premium message, and any other nonzero value shows the
   * minimum-premium message. For "C2PP", the plan's cancer-care figures go onto the personal
   * record, which is saved before showDynamicForm. For any other code, the cancer-care record
   * receives frequency, plan, term, sum and premium breakdown before onFormFillUpFragment.
   */
  private void onBuyClick(int selectedPlanOption) {
    if (!selectToCompare) {
      int validPremiumFlag = cancerCarePremiumHelper.validateDiscountedPremium(selectedPlanOption);
      Logger.i(TAG, "Product Code is :"
          + productCode
          + " Plan Option is :"
          + ccPlanOptionList.get(selectedPlanOption)
          + " Premium is :"
          + cancerCarePremiumHelper.getTotalPremiumByPlanOption(selectedPlanOption));
      if (validPremiumFlag == 0) {
        if (productCode != null && productCode.equalsIgnoreCase("C2PP")) {
          personalPolicyDetails.setCc_plan_option(ccPlanOptionList.get(selectedPlanOption));
          personalPolicyDetails.setCc_total_premium_amount(String.valueOf(
              cancerCarePremiumHelper.getTotalPremiumByPlanOption(selectedPlanOption)));
          personalPolicyDetails.setCc_premium_amount(String.valueOf(
              cancerCarePremiumHelper.getDiscountedPremiumByPlanOption(selectedPlanOption)));
          personalPolicyDetails.setCc_tax(String.valueOf(
              cancerCarePremiumHelper.getTaxAmountByPlanOption(selectedPlanOption)));
          // When cancer care is part of the combo, the combo total is recomputed with the rider
          // sums, which are parsed with Integer.parseInt and so must be stored as plain integer
          // strings.
          if (personalPolicyDetails.getIs_cc_added()) {
            c2ppPremiumHelper.calculatePremiumWithRiders(
                Integer.parseInt(personalPolicyDetails.getRider_critical_sum_assured()),
                Integer.parseInt(personalPolicyDetails.getRider_disability_sum_assured()),
                personalPolicyDetails.getRider_disability_policyTerm());
            personalPolicyDetails.setTotalAmountPayable(
                String.valueOf(c2ppPremiumHelper.getTotalPremiumPayableWithRiders()));
          }
          // The save comes before navigation, so the next screen can load the updated record by
          // applicationId.
          PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails);
          AnalyticManager.trackEvent("Continue Combo", "Clicks and views");
          mListener.showDynamicForm(applicationId);
        } else {
          String premiumFrequency = premiumFrequencyEditText.getText().toString();
          cancerCarePolicyDetails.setPremiumFrequency(premiumFrequency);
          // The frequency code is looked up with the exact text shown in the frequency field,
          // which onCreateView presets to "Annual Premium".
          cancerCarePolicyDetails.setPremiumFrequencyCode(
              CC_Constants.CC_PREMIUM_FREQUENCY_MAP.get(premiumFrequency));
          cancerCarePolicyDetails.setPlanOption(ccPlanOptionList.get(selectedPlanOption));
          cancerCarePolicyDetails.setIsValid(false);
          cancerCarePolicyDetails.setSumAssuredAmount(String.valueOf(mSumInsured));
          cancerCarePolicyDetails.setPolicyTermYrsSection(String.valueOf(mPolicyTerm));
          cancerCarePolicyDetails.setDiscountPremiumAmount(String.valueOf(
              cancerCarePremiumHelper.getDiscountedPremiumByPlanOption(selectedPlanOption)));
          cancerCarePolicyDetails.setBasePremiumAmount(String.valueOf(
              cancerCarePremiumHelper.getBasePremiumByPlanOption(selectedPlanOption)));
          cancerCarePolicyDetails.setTaxAmount(String.valueOf(
              cancerCarePremiumHelper.getTaxAmountByPlanOption(selectedPlanOption)));
          cancerCarePolicyDetails.setTotalAmountPayable(String.valueOf(
              cancerCarePremiumHelper.getTotalPremiumByPlanOption(selectedPlanOption)));
          CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);

          // Event parameters are read back from the record that was just filled in, so they show
          // the values that were saved.
          Map mapParams = new HashMap<>();
          //tracking the event for appsflyer
          mapParams.put("Sum Assured", cancerCarePolicyDetails.getSumAssuredAmount());
          mapParams.put("Policy Term", cancerCarePolicyDetails.getPolicyTermYrsSection());
          mapParams.put("DOB", cancerCarePolicyDetails.getDateOfBirth());
          mapParams.put("Email Id", cancerCarePolicyDetails.getEmail());
          mapParams.put("Mobile Number", cancerCarePolicyDetails.getMobileNumber());
          mapParams.put("Gender", cancerCarePolicyDetails.getGender());
          mapParams.put("Product Name", "Cancer Care - " + ccPlanOptionList.get(selectedPlanOption));
          mapParams.put("Premium Paying term", cancerCarePolicyDetails.getPolicyTermYrsSection());
          mapParams.put("Premium Frequency", premiumFrequency);
          AppsFlyerEvents.trackEvent(getActivity(), "af_calculate_premium", mapParams);

          mListener.onFormFillUpFragment(applicationId, "CC");
        }
      } else {
        DialogUtils.showCustomDialog(getActivity(), validPremiumFlag == 1 ? getString(
            R.string.maximum_premium_error) : getString(R.string.minimum_premium_error));
      }
    }
  }

  /**
   * With two cards already checked, only unchecking one of them is allowed, and a third pick shows
   * a toast. With fewer than two checked, any card toggles freely.
   */
  private void selectCard(View view) {
    if (iCount == 2) {
      RelativeLayout relativeLayout = (RelativeLayout) ((CardView) view).getChildAt(0);
      FontIconView fonntImageView = (FontIconView) relativeLayout.getChildAt(3);
      if (fonntImageView.getText().toString().equalsIgnoreCase(getString(R.string.check_icon))) {
        allowSelectCard(view);
      } else {
        Toast.makeText(getActivity(), "Two options already selected", Toast.LENGTH_SHORT).show();
      }
    } else {
      allowSelectCard(view);
    }
  }

  /**
   * Clears the icons only when no plan flag is set, so a fresh entry into compare mode starts with
   * every card unchecked.
   */
  private void setSelectedPlansChecked() {
    if (!isGoldChecked && !isSilverChecked && !isPlatinumChecked) {
      silverFontIconView.setText(getString(R.string.uncheck_icon));
      goldFontIconView.setText(getString(R.string.uncheck_icon));
      platinumFontIconView.setText(getString(R.string.uncheck_icon));
      silverFontIconView.setTextColor(
          ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
      goldFontIconView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
      platinumFontIconView.setTextColor(
          ContextCompat.getColor(getActivity(), R.color.grey_icon_color));
    }
  }

  /**
   * Builds a new dialog on each call. The sum-assured text and seek bar track each other, the term
   * can be a preset button or typed text, and submit saves and refreshes the premiums. Seek-bar
   * progress is offset by the minimum: with a minimum of 100000 and a maximum of 2000000, the
   * maximum progress is 1900000, and text "5" maps to 500000, which is progress 400000.
   */
  private void showRecalculateDialog() {
    final MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity()).customView(
        R.layout.recalculate_premium_dialog_view, true)
        .backgroundColorRes(android.R.color.transparent)
        .build();
    // A transparent window background means only the custom layout's own shape is visible.
    materialDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    sumAssuredErrorTextView =
        (TextView) materialDialog.findViewById(R.id.sum_assured_error_text_view);
    final EditText recalculateEditText = (EditText) materialDialog.findViewById(R.id.value_set_edit_text);
    final SeekBar sumAssuredSeekBar = (SeekBar) materialDialog.findViewById(R.id.sum_assured_seek_bar);
    TextView minimunRecalculateTextView =
        (TextView) materialDialog.findViewById(R.id.sum_assured_initial_value_text_view);
    TextView maximumRecalculateTextView =
        (TextView) materialDialog.findViewById(R.id.sum_assured_final_value_text_view);
    policyTermEditText =
        (EditText) materialDialog.findViewById(R.id.enter_policy_term_edit_text);
    policyTermErrorTextView = (TextView) materialDialog.findViewById(R.id.error_text_view);
    policyTermBoxLayoutContainer =
        (PercentRelativeLayout) materialDialog.findViewById(R.id.policy_term_item_percent_relative);
    minimunRecalculateTextView.setText(Utilities.numberFormat(String.valueOf(MINIMUM_SUM_ASSURED)));
    maximumRecalculateTextView.setText(Utilities.numberFormat(String.valueOf(MAXIMUM_SUM_ASSURED)));
    sumAssuredSeekBar.setMax(MAXIMUM_SUM_ASSURED - MINIMUM_SUM_ASSURED);
    recalculateEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {
      }

      @Override public void onTextChanged(CharSequence charSequence, int start, int before,
          int count) {
      }

      // The text is in units of 100000. The flag is cleared first, so every path except an
      // in-range value leaves submit blocked. A lone "." is treated as invalid rather than being
      // passed to parseDouble.
      @Override public void afterTextChanged(Editable editable) {
        if (editable != null) {
          String text = editable.toString().trim();
          sumAssuredValidateFlag = false;
          if (text.isEmpty()) {
            sumAssuredSeekBar.setProgress(0);
            sumAssuredErrorTextView.setVisibility(View.VISIBLE);
            sumAssuredErrorTextView.setText(getString(R.string.select_sum_assured));
          } else if (!text.equalsIgnoreCase(".")) {
            // Example with minimum 100000: "0.5" gives 50000, which is below the minimum, so
            // progress resets to 0 and the minimum is shown in the error.
            if (Double.parseDouble(text) * 100000 < MINIMUM_SUM_ASSURED) {
              sumAssuredSeekBar.setProgress(0);
              sumAssuredErrorTextView.setVisibility(View.VISIBLE);
              sumAssuredErrorTextView.setText(
                  getString(R.string.sum_assured_should_not_lesser_than)
                      + ' '
                      + Utilities.numberFormat(String.valueOf(MINIMUM_SUM_ASSURED)));
            } else if (Double.parseDouble(text) * 100000 > MAXIMUM_SUM_ASSURED) {
              // Above the maximum, the seek bar is pinned at its end while the error stays
              // visible.
              sumAssuredSeekBar.setProgress(MAXIMUM_SUM_ASSURED - MINIMUM_SUM_ASSURED);
              sumAssuredErrorTextView.setVisibility(View.VISIBLE);
              sumAssuredErrorTextView.setText(
                  getString(R.string.sum_assured_should_not_greater_than)
                      + ' '
                      + Utilities.numberFormat(String.valueOf(MAXIMUM_SUM_ASSURED)));
            } else {
              Logger.d(TAG, text);
              sumAssuredValidateFlag = true;
              sumAssuredErrorTextView.setVisibility(View.GONE);
              // In range, progress is the value minus the minimum: "2.5" gives 250000 - 100000 =
              // 150000.
              sumAssuredSeekBar.setProgress((int) (Double.parseDouble(text) * 100000) - MINIMUM_SUM_ASSURED);
            }
          } else {
            sumAssuredSeekBar.setProgress(0);
            sumAssuredErrorTextView.setVisibility(View.VISIBLE);
            sumAssuredErrorTextView.setText(getString(R.string.select_valid_sum_assured));
          }
        }
      }
    });
    sumAssuredSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // setProgress calls from the text watcher arrive with fromUser false, so the text is
        // rewritten only on drags and typing is not overwritten in a loop.
        if (fromUser) {
          // Example with minimum 100000: progress 150000 gives 250000 / 100000 = 2.5, shown as
          // "2.5"; df rounds finer positions to two decimals.
          recalculateEditText.setText(
              String.valueOf(df.format((double) (progress + MINIMUM_SUM_ASSURED) / (double) 100000)));
        }
      }

      @Override public void onStartTrackingTouch(SeekBar seekBar) {

      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {

      }
    });

    // Set after the watcher is attached, so the saved sum runs through the same validation and
    // positions the seek bar. A saved "250000" appears as "2.5".
    recalculateEditText.setText(String.valueOf(
        Double.parseDouble(cancerCarePolicyDetails.getSumAssuredAmount())
            / (double) 100000));

    policyTermEditText.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int start, int count,
          int after) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int start, int before,
          int count) {

      }

      // Empty text or a term outside the product's minimum and maximum shows an error and leaves
      // the flag false; only a valid term updates mPolicyTerm.
      @Override public void afterTextChanged(Editable editable) {
        if (editable != null) {
          String policy = editable.toString();
          policyTermValidateFlag = false;
          if (policy.isEmpty()) {
            policyTermErrorTextView.setVisibility(View.VISIBLE);
            policyTermErrorTextView.setText(getString(R.string.enter_policy_term));
          } else {
            if (Integer.parseInt(policy) < MINIMUM_POLICY_TERM) {
              policyTermErrorTextView.setVisibility(View.VISIBLE);
              policyTermErrorTextView.setText(
                  "Policy Term should be between  " + MINIMUM_POLICY_TERM + " years and "
                      + MAXIMUM_POLICY_TERM
                      + " years");
            } else if (Integer.parseInt(policy) > MAXIMUM_POLICY_TERM) {
              policyTermErrorTextView.setVisibility(View.VISIBLE);
              policyTermErrorTextView.setText(
                  "Policy Term should be between  " + MINIMUM_POLICY_TERM + " years and "
                      + MAXIMUM_POLICY_TERM
                      + " years");
            } else {
              policyTermValidateFlag = true;
              policyTermErrorTextView.setVisibility(View.GONE);
              mPolicyTerm = Integer.parseInt(policy);
            }
          }
        }
      }
    });

    (materialDialog.findViewById(R.id.submit_button)).setOnClickListener(
        new View.OnClickListener() {
          // Errors are already on screen from the watchers, so submit just returns while either
          // flag is false. It then checks maturity age against the chosen term before saving
          // anything.
          @Override public void onClick(View view) {
            if (!sumAssuredValidateFlag) {
              return;
            }
            if (!policyTermValidateFlag) {
              return;
            }
            if (validateMaturityAge()) {
              policyTermErrorTextView.setVisibility(View.GONE);
              // BigDecimal.valueOf takes the double's shortest decimal form, so "2.57" becomes
              // exactly 257000 before intValue truncates, rather than a product just under it.
              Integer sugestedSumInsured =
                  BigDecimal.valueOf(Double.parseDouble(recalculateEditText.getText().toString()))
                      .multiply(BigDecimal.valueOf(100000))
                      .intValue();
              Logger.i(TAG, "Product Code is :"
                  + productCode
                  + " Sum Assured is :"
                  + sugestedSumInsured
                  + " Policy Term is :"
                  + String.valueOf(mPolicyTerm));
              // The new values are saved first because updatePremiumValueOnUI reloads the record
              // from storage to redraw the premiums.
              if (productCode != null && productCode.equalsIgnoreCase("C2PP")) {
                personalPolicyDetails.setCc_sum_assured(sugestedSumInsured.longValue());
                personalPolicyDetails.setCc_policy_term(mPolicyTerm);
                PersonalPolicyDetailsManager.insertOrReplace(getActivity(), personalPolicyDetails);
              } else {
                cancerCarePolicyDetails.setSumAssuredAmount(String.valueOf(sugestedSumInsured));
                cancerCarePolicyDetails.setPolicyTermYrsSection(mPolicyTerm.toString());
                CancerCarePolicyDetailsManager.insertOrReplace(getActivity(),
                    cancerCarePolicyDetails);
              }
              updatePremiumValueOnUI();
              materialDialog.dismiss();
            } else {
              policyTermErrorTextView.setVisibility(View.VISIBLE);
              policyTermErrorTextView.setText("Maturity age should be between "
                  + String.valueOf(MINIMUM_MATURITY_AGE)
                  + " to "
                  + String.valueOf(MAXIMUM_MATURITY_AGE)
                  + " years");
            }
          }
        });

    (materialDialog.findViewById(R.id.image_policy_term_interface)).setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(View view) {
            Utilities.displayInfoDialogBox(getActivity(), getString(R.string.policy_term),
                getString(R.string.c2pp_policy_term_info),
                Utilities.getString(getActivity(), R.string.info_icon), R.color.blue_icon_color);
          }
        });
    // Three preset terms, each 5 years apart, starting at the product minimum: a minimum of 10
    // gives 10, 15 and 20.
    Integer[] policyPayDurations = new Integer[3];
    policyPayDurations[0] = MINIMUM_POLICY_TERM;
    for (int i = 1; i < policyPayDurations.length; i++) {
      policyPayDurations[i] = policyPayDurations[i - 1] + 5;
    }
    SohoGothicTextView twntyYearsTextButton =
        (SohoGothicTextView) materialDialog.findViewById(R.id.twenty_years_text_button);
    // The tag carries the Integer term that mPolicyTermClickListener reads back into mPolicyTerm.
    twntyYearsTextButton.setTag(policyPayDurations[0]);
    twntyYearsTextButton.setText(policyPayDurations[0].toString() + " Years");
    twntyYearsTextButton.setOnClickListener(mPolicyTermClickListener);
    SohoGothicTextView eightTeenYeartextButton =
        (SohoGothicTextView) materialDialog.findViewById(R.id.eighteen_years_text_button);
    eightTeenYeartextButton.setTag(policyPayDurations[1]);
    eightTeenYeartextButton.setText(policyPayDurations[1].toString() + " Years");
    eightTeenYeartextButton.setOnClickListener(mPolicyTermClickListener);
    SohoGothicTextView sixTeenYearTextButton =
        (SohoGothicTextView) materialDialog.findViewById(R.id.sixteen_year_text_button);
    sixTeenYearTextButton.setTag(policyPayDurations[2]);
    sixTeenYearTextButton.setText(policyPayDurations[2].toString() + " Years");
    sixTeenYearTextButton.setOnClickListener(mPolicyTermClickListener);
    SohoGothicTextView otherYearTextButton =
        (SohoGothicTextView) materialDialog.findViewById(R.id.other_year_text_button);
    // Switches from preset boxes to free text prefilled with the minimum term; the setText goes
    // through the term watcher, which validates it and sets mPolicyTerm.
    otherYearTextButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        policyTermErrorTextView.setVisibility(View.GONE);
        mPolicyTerm = MINIMUM_POLICY_TERM;
        policyTermBoxLayoutContainer.setVisibility(View.GONE);
        policyTermEditText.setVisibility(View.VISIBLE);
        policyTermEditText.setText(mPolicyTerm.toString());
      }
    });
    // Starts valid because a preset term is preselected below; typing an invalid term clears it
    // again.
    policyTermValidateFlag = true;
    // The saved term is compared as a string with each preset. With minimum 10, a saved "15"
    // highlights the second button, and any other value falls through to free text.
    if (cancerCarePolicyDetails.getPolicyTermYrsSection()
        .equalsIgnoreCase(policyPayDurations[0].toString())) {
      changePolicyTermBackground(twntyYearsTextButton);
      mPolicyTerm = policyPayDurations[0];
    } else if (cancerCarePolicyDetails.getPolicyTermYrsSection()
        .equalsIgnoreCase(policyPayDurations[1].toString())) {
      changePolicyTermBackground(eightTeenYeartextButton);
      mPolicyTerm = policyPayDurations[1];
    } else if (cancerCarePolicyDetails.getPolicyTermYrsSection()
        .equalsIgnoreCase(policyPayDurations[2].toString())) {
      changePolicyTermBackground(sixTeenYearTextButton);
      mPolicyTerm = policyPayDurations[2];
    } else {
      mPolicyTerm = MINIMUM_POLICY_TERM;
      // performClick shows the text field, and the following setText replaces the prefilled
      // minimum with the saved term, which the watcher then validates.
      otherYearTextButton.performClick();
      policyTermEditText.setText(String.valueOf(cancerCarePolicyDetails.getPolicyTermYrsSection()));
    }
    materialDialog.show();
  }

  /**
   * Reloads the record for the current product. For "C2PP" it reads the personal record and hides
   * compare and recalculate. It then writes the summary line and asks the helper to recompute,
   * reading the premium array afterwards; indexes 0, 1 and 2 fill the silver, gold and platinum
   * cards.
   */
  private void updatePremiumValueOnUI() {
    if (productCode != null && productCode.equalsIgnoreCase("C2PP")) {
      personalPolicyDetails = PersonalPolicyDetailsManager.load(getActivity(), applicationId);
      mPolicyTerm = personalPolicyDetails.getCc_policy_term();
      mSumInsured = String.valueOf(personalPolicyDetails.getCc_sum_assured());
      compare_container.setVisibility(View.GONE);
      recalculateButton.setVisibility(View.GONE);
    } else {
      cancerCarePolicyDetails = CancerCarePolicyDetailsManager.load(getActivity(), applicationId);
      mPolicyTerm = Integer.valueOf(cancerCarePolicyDetails.getPolicyTermYrsSection());
      mSumInsured = cancerCarePolicyDetails.getSumAssuredAmount();
    }
    textPremium.setVisibility(View.VISIBLE);
    textPremium.setText(
        getString(R.string.text_premium) + " " + getString(R.string.rupee) + " " + Utilities
            .INRFormat(mSumInsured) + " " + getString(R.string.text_premium1) + " " + mPolicyTerm + " " + getString(
            R.string.text_premium2));
    cancerCarePremiumHelper.calculatePremium();
    Long[] premiumTermIDs = cancerCarePremiumHelper.getTotalPremiumPayableArray();
    silverPremiumTextview.setText(
        getString(R.string.premuim) + " " + Utilities.INRFormat(String.valueOf(premiumTermIDs[0])));
    goldPremiumTextview.setText(
        getString(R.string.premuim) + " " + Utilities.INRFormat(String.valueOf(premiumTermIDs[1])));
    platinumPremiumTextview.setText(
        getString(R.string.premuim) + " " + Utilities.INRFormat(String.valueOf(premiumTermIDs[2])));
  }

  /**
   * Uses the date of birth from the cancer-care record, the current mPolicyTerm, and the product's
   * maturity age limits, parsed again from the product details.
   */
  private Boolean validateMaturityAge() {
    return Utilities.validateMaturityAge(cancerCarePolicyDetails.getDateOfBirth(),
        mPolicyTerm.intValue(), Integer.parseInt(productDetails.getMin_maturity_age()),
        Integer.parseInt(productDetails.getMax_maturity_age()));
  }

  @OnClick(R.id.cancel) public void cancelCompare() {
    disableCompare();
  }

  @OnClick(R.id.compare) public void clickCompare() {

    // The button is enabled only at two selections, but the count is checked again before the
    // selection snapshot is taken and passed to the host.
    if (iCount == 2) {
      getSelectedPlans();
      AnalyticManager.trackEvent("Compare", "Clicks and views");
      String premiumFrequency = premiumFrequencyEditText.getText().toString();
      mListener.onComparePlansFragmentCall(applicationId, productCode, selectedPlanList,
          premiumFrequency);
    } else {
      Toast.makeText(getActivity(), "Please select two plans to compare", Toast.LENGTH_LONG).show();
    }
  }

  @OnClick(R.id.compare_container) void compareButtonClick() {
    AnalyticManager.trackEvent("Compare", "Clicks and views");
    enableCompareFeature();
  }

  /**
   * Returns the screen to regular mode and clears the selection flags, icons and iCount. The cards
   * are made non-clickable; the card listener stays attached but is gated by selectToCompare.
   */
  public void disableCompare() {
    mMode = "mode regular";
    isSilverChecked = false;
    isGoldChecked = false;
    isPlatinumChecked = false;
    selectToCompare = false;
    premiumFrequencyEditText.setEnabled(true);
    premium_plan_linear.setAlpha(1.0f);
    textPremium.setAlpha(1.0f);
    button_container.setVisibility(View.GONE);
    select_two_plan.setVisibility(View.GONE);
    recalculatePremiumLayout.setVisibility(View.VISIBLE);
    silverFontIconView.setText(getString(R.string.uncheck_icon));
    goldFontIconView.setText(getString(R.string.uncheck_icon));
    platinumFontIconView.setText(getString(R.string.uncheck_icon));

    silverFontIconView.setVisibility(View.GONE);
    goldFontIconView.setVisibility(View.GONE);
    platinumFontIconView.setVisibility(View.GONE);
    silverBuyButton.setVisibility(View.VISIBLE);
    goldBuyButton.setVisibility(View.VISIBLE);
    platinumBuyButton.setVisibility(View.VISIBLE);
    silverBenefits.setVisibility(View.VISIBLE);
    goldBenefits.setVisibility(View.VISIBLE);
    platinumBenefits.setVisibility(View.VISIBLE);
    silverCard.setClickable(false);
    goldCard.setClickable(false);
    platinumCard.setClickable(false);
    // Resetting the count makes the next onResume choose regular mode.
    iCount = 0;
  }

  /**
   * The deprecated overload runs onAttachToContext only below API 23, while the Context overload
   * runs it unconditionally.
   */
  @SuppressWarnings("deprecation") @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    if (Build.VERSION.SDK_INT < 23) {
      onAttachToContext(activity);
    }
  }

  @TargetApi(23) @Override public void onAttach(Context context) {
    super.onAttach(context);
    onAttachToContext(context);
  }

  /**
   * The host must be an Activity implementing OnFragmentInteractionListener; otherwise the cast
   * fails with a message naming the host. onDetach clears the listener again.
   */
  protected void onAttachToContext(Context context) {
    Activity activity = (Activity) context;
    try {
      mListener = (OnFragmentInteractionListener) activity;
    } catch (ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
    }
  }

  @OnClick({
      R.id.benefits_silver, R.id.benefits_gold, R.id.benefits_platinum
  }) void onBenefitClick(View view) {
    if (!selectToCompare) {
      FragmentActivity mActivity;
      String title;
      String description;
      String icon;
      int colorId;
      switch (view.getId()) {
        case R.id.benefits_silver:
          AnalyticManager.trackEvent("Silver - Benefits", "Clicks and views");
          mActivity = getActivity();
          title = ccPlanOptionList.get(0);
          description = Utilities.getString(getActivity(),R.string.silver_benefit_text);
          icon = Utilities.getString(getActivity(), R.string.premium_icon);
          colorId = R.color.hdfc_grey;
          break;
        case R.id.benefits_gold:
          AnalyticManager.trackEvent("Gold - Benefits", "Clicks and views");
          mActivity = getActivity();
          title = ccPlanOptionList.get(1);
          description = Utilities.getString(getActivity(),R.string.gold_benefit_text);
          icon = Utilities.getString(getActivity(), R.string.premium_icon);
          colorId = R.color.yellow_icon_color;
          break;
        case R.id.benefits_platinum:
          AnalyticManager.trackEvent("Platinum Benefits", "Clicks and views");
          mActivity = getActivity();
          title = ccPlanOptionList.get(2);
          description = Utilities.getString(getActivity(), R.string.platinum_benefit_text);
          icon = Utilities.getString(getActivity(), R.string.premium_icon);
          colorId = R.color.primary_blue;
          break;
        default:
          return;
      }
      Utilities.displayInfoDialogBox(mActivity, title, description, icon, colorId);
    }
  }

  @OnClick({
      R.id.buy_silver, R.id.buy_gold, R.id.buy_platinum
  }) void onBuyClicked(View view) {
    // A purchase goes ahead only when the illustration checkbox is ticked; otherwise a toast
    // explains why.
    if (mIllustrationCb.isChecked()) {
      // Plan index 0 is silver, 1 gold and 2 platinum, matching ccPlanOptionList and the helper's
      // per-plan getters.
      int selectedPlanOption = 0;
      switch (view.getId()) {
        case R.id.buy_silver:
          if (productCode.equalsIgnoreCase("C2PP")) {
            AnalyticManager.trackEvent("Silver Plan Buy", "Clicks and views");
          } else {
            map.put("Premium Amount Gold", cancerCarePremiumHelper.getTotalPremiumByPlanOption(1));
            AnalyticManager.trackEvent("Silver - Buy", map);
          }
          // This check is separate from the "C2PP" branch above, so for a code that is neither,
          // only the first branch's event is sent.
          if (productCode.equalsIgnoreCase("CC")) {
            String premiumFrequency = premiumFrequencyEditText.getText().toString();
            AnalyticManager.trackEvent("Cancer Care", "Plan Option", "Silver");
            AnalyticManager.trackEvent("Cancer Care", "Payment Frequency", premiumFrequency);
          }
          break;
        case R.id.buy_gold:
          if (productCode.equalsIgnoreCase("C2PP")) {
            AnalyticManager.trackEvent("Gold Plan Buy", "Clicks and views");
          } else {
            map.put("Premium Amount Platinum",
                cancerCarePremiumHelper.getTotalPremiumByPlanOption(2));
            AnalyticManager.trackEvent("Gold - Buy", map);
          }
          if (productCode.equalsIgnoreCase("CC")) {
            String premiumFrequency = premiumFrequencyEditText.getText().toString();
            AnalyticManager.trackEvent("Cancer Care", "Plan Option", "Gold");
            AnalyticManager.trackEvent("Cancer Care", "Payment Frequency", premiumFrequency);
          }
          selectedPlanOption = 1;
          break;
        case R.id.buy_platinum:
          if (productCode.equalsIgnoreCase("C2PP")) {
            AnalyticManager.trackEvent("Platinum Plan Buy", "Clicks and views");
          } else {
            AnalyticManager.trackEvent("Platinum Buy", "Clicks and views");
          }
          if (productCode.equalsIgnoreCase("CC")) {
            String premiumFrequency = premiumFrequencyEditText.getText().toString();
            AnalyticManager.trackEvent("Cancer Care", "Plan Option", "Platinum");
            AnalyticManager.trackEvent("Cancer Care", "Payment Frequency", premiumFrequency);
          }
          selectedPlanOption = 2;
          break;
        default:
          return;
      }
      onBuyClick(selectedPlanOption);
    } else {
      Toast.makeText(getActivity(), getString(R.string.illustration_not_selected_msg),
          Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Saves the chosen plan's figures to the cancer-care record and then calls askPermission, which
   * reloads that record to build the document. There is no default case, so an unexpected id keeps
   * plan index 0.
   */
  @OnClick({R.id.silver_download_illustration_iv, R.id.gold_download_illustration_iv,
      R.id.platinum_download_illustration_iv}) public void onClickDownloadIllustrationBtn(View view) {
    int selectedPlanOption = 0;
    switch (view.getId()) {
      case R.id.silver_download_illustration_iv:
        selectedPlanOption = 0;
        break;
      case R.id.gold_download_illustration_iv:
        selectedPlanOption = 1;
        break;
      case R.id.platinum_download_illustration_iv:
        selectedPlanOption = 2;
        break;
    }
    String premiumFrequency = premiumFrequencyEditText.getText().toString();
    cancerCarePolicyDetails.setPremiumFrequency(premiumFrequency);
    cancerCarePolicyDetails.setPremiumFrequencyCode(CC_Constants.CC_PREMIUM_FREQUENCY_MAP.get(premiumFrequency));
    cancerCarePolicyDetails.setPlanOption(ccPlanOptionList.get(selectedPlanOption));
    cancerCarePolicyDetails.setIsValid(false);
    cancerCarePolicyDetails.setSumAssuredAmount(String.valueOf(mSumInsured));
    cancerCarePolicyDetails.setPolicyTermYrsSection(String.valueOf(mPolicyTerm));
    cancerCarePolicyDetails.setDiscountPremiumAmount(String.valueOf(
        cancerCarePremiumHelper.getDiscountedPremiumByPlanOption(selectedPlanOption)));
    cancerCarePolicyDetails.setBasePremiumAmount(String.valueOf(
        cancerCarePremiumHelper.getBasePremiumByPlanOption(selectedPlanOption)));
    cancerCarePolicyDetails.setTaxAmount(String.valueOf(
        cancerCarePremiumHelper.getTaxAmountByPlanOption(selectedPlanOption)));
    cancerCarePolicyDetails.setTotalAmountPayable(String.valueOf(
        cancerCarePremiumHelper.getTotalPremiumByPlanOption(selectedPlanOption)));
    CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
    askPermission();
  }

  /**
   * Builds the premium helper and reads the limits. For "C2PP", the combo helper includes cancer
   * care plus whichever riders the personal record marks as added, and the cancer-care helper
   * comes from it. The limits are always read from the "CC" product details, whatever the product
   * code.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      applicationId = getArguments().getLong("ApplicationId");
      productCode = getArguments().getString("PRODUCT_CODE");
    }
    if (productCode != null && productCode.equalsIgnoreCase("C2PP")) {
      c2ppPremiumHelper = new C2ppPremiumHelper(getActivity(), applicationId);
      c2ppPremiumHelper.includeCancerCare(true);
      boolean isCriticalIlnessRiderSelected =
          PersonalPolicyDetailsManager.load(getActivity(), applicationId)
              .getIs_critical_rider_added();
      c2ppPremiumHelper.includeCriticalIllness(isCriticalIlnessRiderSelected);
      boolean isIncomeBenefitRiderSelected =
          PersonalPolicyDetailsManager.load(getActivity(), applicationId)
              .getIs_disability_rider_added();
      c2ppPremiumHelper.includeIncomeBenefit(isIncomeBenefitRiderSelected);
      cancerCarePremiumHelper = c2ppPremiumHelper.getCancerCarePremiumHelper();
    } else {
      cancerCarePremiumHelper = new CancerCarePremiumHelper(getActivity(), applicationId, "CC");
    }
    productDetails =
        ProductDetailsDBManager.getProductDetailsFromProductCode(getActivity(), "CC");
    // The product detail fields are strings and must hold plain integers for these parses.
    MINIMUM_SUM_ASSURED = Integer.parseInt(productDetails.getMinSumAssured());
    MAXIMUM_SUM_ASSURED = Integer.parseInt(productDetails.getMaxSumAssured());
    MINIMUM_POLICY_TERM = Integer.parseInt(productDetails.getPolicyTermMinAge());
    MAXIMUM_POLICY_TERM = Integer.parseInt(productDetails.getPolicyTermMaxAge());
    MINIMUM_MATURITY_AGE = Integer.parseInt(productDetails.getMin_maturity_age());
    MAXIMUM_MATURITY_AGE = Integer.parseInt(productDetails.getMax_maturity_age());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_calculate_premium, container, false);
    // Binding comes first so the fields exist. mListener was set in onAttach, which runs before
    // this method.
    ButterKnife.bind(this, view);
    mListener.onToolbarText(getString(R.string.select_plan));
    // Keys of the frequency map, in that map's iteration order.
    premiumFrequencyArray =
        CC_Constants.CC_PREMIUM_FREQUENCY_MAP.keySet().toArray(new String[CC_Constants.CC_PREMIUM_FREQUENCY_MAP.keySet().size()]);
    ccPlanOptionList = CC_Constants.CC_PLAN_OPTION_LIST;
    // Preset frequency text; onBuyClick and the download handler use it as the key into the
    // frequency map.
    premiumFrequencyEditText.setText("Annual Premium");
    return view;
  }

  @Override public void onDetach() {
    super.onDetach();
    mListener = null;
  }

  /**
   * Saves the illustration checkbox as "true" or "false". The null check covers the "C2PP" path,
   * where updatePremiumValueOnUI loads only the personal record.
   */
  @Override public void onPause() {
    super.onPause();
    if (cancerCarePolicyDetails != null) {
      cancerCarePolicyDetails.setIllustrationFlag(String.valueOf(mIllustrationCb.isChecked()));
      CancerCarePolicyDetailsManager.insertOrReplace(getActivity(), cancerCarePolicyDetails);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
      @NonNull int[] grantResults) {
    // Request code 111 matches askPermission; after a grant it calls askPermission again, which
    // now finds the permission held and builds the document.
    switch (requestCode) {
      case 111: {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          askPermission();
        } else {
          Toast.makeText(getActivity(), "Cannot download illustration: Permission Denied.",
              Toast.LENGTH_SHORT).show();
        }
        return;
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Premiums are reloaded on every resume, so changes saved on other screens are shown.
    updatePremiumValueOnUI();
    // A nonzero iCount means compare mode was active; getPreselected redraws the icons from the
    // checked flags before enableCompareFeature restores the layout.
    if (iCount > 0) {
      getPreselected();
      enableCompareFeature();
    } else {
      disableCompare();
    }
  }

  @OnClick(R.id.premium_recalculate_button) void showRecalculatePopup() {
    showRecalculateDialog();
  }

  /**
   * Callbacks the host activity must provide: open the combo form, open the cancer-care fill-up
   * form, set the toolbar title, and open the comparison for the two selected plans and frequency.
   */
  public interface OnFragmentInteractionListener {
    void showDynamicForm(Long applicationIds);

    void onFormFillUpFragment(Long applicationId, String productCode);

    void onToolbarText(String titleString);

    void onComparePlansFragmentCall(long applicationId, String productCode,
        ArrayList<String> selectedPlanList, String premiumFrequency);
  }
}

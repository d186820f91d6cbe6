/*
 * Connects the question-two fragment to its inflated layout. bind looks up each view by resource
 * id, stores it in the matching package-visible field on the target, and attaches text, touch and
 * click listeners that forward to the fragment's handler methods. The same local view variable is
 * reused for every lookup, so each view's listeners must be attached before the variable moves on
 * to the next id. unbind clears only the stored field references; the listeners stay attached to
 * the views.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * One binder serves any subclass of the fragment, because the fields and handlers it reaches are
 * declared on C2IQuestion2Fragment and are visible within the package.
 */
public class C2IQuestion2Fragment$$ViewBinder<T extends C2IQuestion2Fragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed order. The first required id that is missing from the layout stops
   * binding with an error that names the field or method from the description string.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats the view as mandatory, and castView assigns it to the field's
    // declared type. A layout whose view has a different class fails at this point rather than
    // later in the fragment.
    view = finder.findRequiredView(source, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    target.monthlyDisclaimer = finder.castView(view, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    view = finder.findRequiredView(source, R.id.gender_view_relative, "field 'genderViewRelative'");
    target.genderViewRelative = finder.castView(view, R.id.gender_view_relative, "field 'genderViewRelative'");
    view = finder.findRequiredView(source, R.id.gender_male_text_view, "field 'maleTextView'");
    target.maleTextView = finder.castView(view, R.id.gender_male_text_view, "field 'maleTextView'");
    view = finder.findRequiredView(source, R.id.dob_container, "field 'mDobContainer'");
    target.mDobContainer = finder.castView(view, R.id.dob_container, "field 'mDobContainer'");
    // The three container lookups use findOptionalView with no description, matching the @Nullable
    // fields in the fragment. A layout without these containers therefore binds without an error
    // and leaves the fields empty.
    view = finder.findOptionalView(source, R.id.investment_frequency_container, null);
    target.investFreqContainer = finder.castView(view, R.id.investment_frequency_container, "field 'investFreqContainer'");
    view = finder.findOptionalView(source, R.id.investment_amount_container, null);
    target.investAmountContainer = finder.castView(view, R.id.investment_amount_container, "field 'investAmountContainer'");
    view = finder.findOptionalView(source, R.id.investment_term_edit_text_container, null);
    target.mInvestTermEditTextConatiner = finder.castView(view, R.id.investment_term_edit_text_container, "field 'mInvestTermEditTextConatiner'");
    // The description names one field and two methods, so a missing frequency view reports every
    // binding that depends on it.
    view = finder.findRequiredView(source, R.id.investment_frequency_editText, "field 'mInvestmentFrequency', method 'onTextChanged', and method 'selectInvestmentFrequency'");
    target.mInvestmentFrequency = finder.castView(view, R.id.investment_frequency_editText, "field 'mInvestmentFrequency'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // TextWatcher callbacks also fire on programmatic setText. Each time the fragment fills in a
      // frequency, this clears the frequency error label.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    // The fragment's handler result is returned unchanged. Because selectInvestmentFrequency
    // returns false, the touch is not consumed and the EditText still gets its normal touch
    // handling.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(android.view.View v, MotionEvent event) {
        return target.selectInvestmentFrequency(event);
      }
    });
    // view is reassigned only after both listeners above are registered on the frequency field.
    view = finder.findRequiredView(source, R.id.female_textview, "field 'femaleTextView'");
    target.femaleTextView = finder.castView(view, R.id.female_textview, "field 'femaleTextView'");
    // The amount field only gets a text watcher, which hides the amount error on every change.
    view = finder.findRequiredView(source, R.id.investment_amount_editText, "field 'mInvestmentAmount' and method 'onTextChangeAmount'");
    target.mInvestmentAmount = finder.castView(view, R.id.investment_amount_editText, "field 'mInvestmentAmount'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangeAmount();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.policy_term_item_percent_relative, "field 'mInvestmentTermLayout'");
    target.mInvestmentTermLayout = finder.castView(view, R.id.policy_term_item_percent_relative, "field 'mInvestmentTermLayout'");
    view = finder.findRequiredView(source, R.id.investment_term_edit_text, "field 'mInvestmentTermEditText'");
    target.mInvestmentTermEditText = finder.castView(view, R.id.investment_term_edit_text, "field 'mInvestmentTermEditText'");
    view = finder.findRequiredView(source, R.id.gender_male_view, "field 'genderMaleView' and method 'maleViewClicked'");
    target.genderMaleView = finder.castView(view, R.id.gender_male_view, "field 'genderMaleView'");
    // DebouncingOnClickListener filters out clicks that arrive in rapid succession, so a quick
    // double tap on a gender box runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.maleViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gender_female_view, "field 'genderFemaleView' and method 'femaleViewClicked'");
    target.genderFemaleView = finder.castView(view, R.id.gender_female_view, "field 'genderFemaleView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.femaleViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gender_male_icon, "field 'genderMaleIcon'");
    target.genderMaleIcon = finder.castView(view, R.id.gender_male_icon, "field 'genderMaleIcon'");
    view = finder.findRequiredView(source, R.id.gender_female_icon, "field 'genderFemaleIcon'");
    target.genderFemaleIcon = finder.castView(view, R.id.gender_female_icon, "field 'genderFemaleIcon'");
    view = finder.findRequiredView(source, R.id.investment_details_heading, "field 'investmentDetailsHeading'");
    target.investmentDetailsHeading = finder.castView(view, R.id.investment_details_heading, "field 'investmentDetailsHeading'");
    view = finder.findRequiredView(source, R.id.gender_error_text_view, "field 'genderErrorTv'");
    target.genderErrorTv = finder.castView(view, R.id.gender_error_text_view, "field 'genderErrorTv'");
    view = finder.findRequiredView(source, R.id.payment_freq_error_text_view, "field 'paymentFreqErrorTv'");
    target.paymentFreqErrorTv = finder.castView(view, R.id.payment_freq_error_text_view, "field 'paymentFreqErrorTv'");
    view = finder.findRequiredView(source, R.id.investment_amount_error_text_view, "field 'investmentAmountErrorTv'");
    target.investmentAmountErrorTv = finder.castView(view, R.id.investment_amount_error_text_view, "field 'investmentAmountErrorTv'");
    // The regular, limited and single option boxes all call selectPremiumPayingOption with the
    // clicked view. The fragment then uses the view's id to decide which option was chosen.
    view = finder.findRequiredView(source, R.id.regular_ppt_option, "field 'regularPptOptionLayout' and method 'selectPremiumPayingOption'");
    target.regularPptOptionLayout = finder.castView(view, R.id.regular_ppt_option, "field 'regularPptOptionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.selectPremiumPayingOption(v);
      }
    });
    view = finder.findRequiredView(source, R.id.regular_ppt_term, "field 'regularPremiumPayingTerm'");
    target.regularPremiumPayingTerm = finder.castView(view, R.id.regular_ppt_term, "field 'regularPremiumPayingTerm'");
    view = finder.findRequiredView(source, R.id.limited_ppt_option, "field 'limitedPptOptionLayout' and method 'selectPremiumPayingOption'");
    target.limitedPptOptionLayout = finder.castView(view, R.id.limited_ppt_option, "field 'limitedPptOptionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.selectPremiumPayingOption(v);
      }
    });
    view = finder.findRequiredView(source, R.id.single_ppt_option, "field 'singlePptOptionLayout' and method 'selectPremiumPayingOption'");
    target.singlePptOptionLayout = finder.castView(view, R.id.single_ppt_option, "field 'singlePptOptionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.selectPremiumPayingOption(v);
      }
    });
    view = finder.findRequiredView(source, R.id.limited_ppt_term_layout, "field 'limitedPremiumPayingTermLayout'");
    target.limitedPremiumPayingTermLayout = finder.castView(view, R.id.limited_ppt_term_layout, "field 'limitedPremiumPayingTermLayout'");
    // The five, seven and ten year boxes share selectPremiumPayingTerm, which also tells them
    // apart by the id of v.
    view = finder.findRequiredView(source, R.id.ppt_five_year_layout, "field 'limitedFiveYearPpt' and method 'selectPremiumPayingTerm'");
    target.limitedFiveYearPpt = finder.castView(view, R.id.ppt_five_year_layout, "field 'limitedFiveYearPpt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.selectPremiumPayingTerm(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ppt_seven_year_layout, "field 'limitedSevenYearPpt' and method 'selectPremiumPayingTerm'");
    target.limitedSevenYearPpt = finder.castView(view, R.id.ppt_seven_year_layout, "field 'limitedSevenYearPpt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.selectPremiumPayingTerm(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ppt_ten_year_layout, "field 'limitedTenYearPpt' and method 'selectPremiumPayingTerm'");
    target.limitedTenYearPpt = finder.castView(view, R.id.ppt_ten_year_layout, "field 'limitedTenYearPpt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.selectPremiumPayingTerm(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ppt_error_msg, "field 'limitedPptErrorMsg'");
    target.limitedPptErrorMsg = finder.castView(view, R.id.ppt_error_msg, "field 'limitedPptErrorMsg'");
    // The term info icon is kept as a field and also opens the info dialog. The frequency and
    // amount icons below only get listeners.
    view = finder.findRequiredView(source, R.id.image_invetment_term_icon, "field 'investTermIcon' and method 'openInfoDialog'");
    target.investTermIcon = finder.castView(view, R.id.image_invetment_term_icon, "field 'investTermIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.openInfoDialog(v);
      }
    });
    view = finder.findRequiredView(source, R.id.root_scroll, "field 'rootScroll'");
    target.rootScroll = finder.castView(view, R.id.root_scroll, "field 'rootScroll'");
    // Buttons bound only for their click methods have no field, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.investment_term_proceed_button, "method 'onProceedClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onProceedClick();
      }
    });
    view = finder.findRequiredView(source, R.id.investment_term_back_button, "method 'onBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onBackClick();
      }
    });
    // Switches the term picker into free entry through onClickShowEditText.
    view = finder.findRequiredView(source, R.id.other_year_term_button, "method 'onClickShowEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClickShowEditText();
      }
    });
    view = finder.findRequiredView(source, R.id.image_invetment_freqeuncy_icon, "method 'openInfoDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.openInfoDialog(v);
      }
    });
    view = finder.findRequiredView(source, R.id.image_invetment_amount_icon, "method 'openInfoDialog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.openInfoDialog(v);
      }
    });
    // The DOB field gets only a touch listener. dobClicked opens the date picker on finger-up and
    // returns false, so the touch is not consumed.
    view = finder.findRequiredView(source, R.id.dob_edit, "method 'dobClicked'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(android.view.View v, MotionEvent event) {
        return target.dobClicked(event);
      }
    });
  }

  /**
   * Clears every field set in bind so the fragment stops holding views after its view is torn
   * down. Listeners registered on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.monthlyDisclaimer = null;
    target.genderViewRelative = null;
    target.maleTextView = null;
    target.mDobContainer = null;
    target.investFreqContainer = null;
    target.investAmountContainer = null;
    target.mInvestTermEditTextConatiner = null;
    target.mInvestmentFrequency = null;
    target.femaleTextView = null;
    target.mInvestmentAmount = null;
    target.mInvestmentTermLayout = null;
    target.mInvestmentTermEditText = null;
    target.genderMaleView = null;
    target.genderFemaleView = null;
    target.genderMaleIcon = null;
    target.genderFemaleIcon = null;
    target.investmentDetailsHeading = null;
    target.genderErrorTv = null;
    target.paymentFreqErrorTv = null;
    target.investmentAmountErrorTv = null;
    target.regularPptOptionLayout = null;
    target.regularPremiumPayingTerm = null;
    target.limitedPptOptionLayout = null;
    target.singlePptOptionLayout = null;
    target.limitedPremiumPayingTermLayout = null;
    target.limitedFiveYearPpt = null;
    target.limitedSevenYearPpt = null;
    target.limitedTenYearPpt = null;
    target.limitedPptErrorMsg = null;
    target.investTermIcon = null;
    target.rootScroll = null;
  }
}

/*
 * Connects a ModifyPlansFragment to its inflated layout. bind looks up each required view by
 * resource id and casts it into the matching fragment field. For clickable views it also installs
 * a debouncing listener that forwards the click to a fragment method. The fragment triggers this
 * through ButterKnife.bind in onCreateView, so its view fields are usable only after that call.
 * unbind undoes the field part again by nulling those fields.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * Generic over the fragment type, so the same binder serves subclasses. The fields it writes have
 * no access modifier in ModifyPlansFragment, which is why this class lives in the same package.
 */
public class ModifyPlansFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.c2IFragments.ModifyPlansFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated layout; source is the root view handed to ButterKnife.bind. Each
   * lookup's description string names the field or method being bound, which ButterKnife puts into
   * the error it raises when a required id is absent from the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    target.monthlyDisclaimer = finder.castView(view, R.id.disclaimer_monthly, "field 'monthlyDisclaimer'");
    view = finder.findRequiredView(source, R.id.gender_view_relative, "field 'genderViewRelative'");
    target.genderViewRelative = finder.castView(view, R.id.gender_view_relative, "field 'genderViewRelative'");
    view = finder.findRequiredView(source, R.id.gender_male_text_view, "field 'maleTextView'");
    target.maleTextView = finder.castView(view, R.id.gender_male_text_view, "field 'maleTextView'");
    view = finder.findRequiredView(source, R.id.female_textview, "field 'femaleTextView'");
    target.femaleTextView = finder.castView(view, R.id.female_textview, "field 'femaleTextView'");
    view = finder.findRequiredView(source, R.id.dob_edit_text, "field 'dobEditText'");
    target.dobEditText = finder.castView(view, R.id.dob_edit_text, "field 'dobEditText'");
    view = finder.findRequiredView(source, R.id.amount_editText, "field 'mInvestedAmount'");
    target.mInvestedAmount = finder.castView(view, R.id.amount_editText, "field 'mInvestedAmount'");
    view = finder.findRequiredView(source, R.id.policy_term_text_view, "field 'policyTermMessageText'");
    target.policyTermMessageText = finder.castView(view, R.id.policy_term_text_view, "field 'policyTermMessageText'");
    view = finder.findRequiredView(source, R.id.amount_words, "field 'amountInWords'");
    target.amountInWords = finder.castView(view, R.id.amount_words, "field 'amountInWords'");
    // The frequency view is both stored in a field and made clickable. premiumFrequecyClicked
    // takes no argument, so the clicked view is not forwarded.
    view = finder.findRequiredView(source, R.id.investment_frequency_editText, "field 'mInvestmentFrequency' and method 'premiumFrequecyClicked'");
    target.mInvestmentFrequency = finder.castView(view, R.id.investment_frequency_editText, "field 'mInvestmentFrequency'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.premiumFrequecyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.term_editText, "field 'termEdit'");
    target.termEdit = finder.castView(view, R.id.term_editText, "field 'termEdit'");
    view = finder.findRequiredView(source, R.id.gender_male_icon, "field 'genderMaleIcon'");
    target.genderMaleIcon = finder.castView(view, R.id.gender_male_icon, "field 'genderMaleIcon'");
    view = finder.findRequiredView(source, R.id.gender_female_icon, "field 'genderFemaleIcon'");
    target.genderFemaleIcon = finder.castView(view, R.id.gender_female_icon, "field 'genderFemaleIcon'");
    // Both gender boxes pass the clicked view on, because the fragment's handlers read its id to
    // decide which child of the gender row to highlight.
    view = finder.findRequiredView(source, R.id.gender_male_view, "field 'genderMaleView' and method 'maleViewClicked'");
    target.genderMaleView = finder.castView(view, R.id.gender_male_view, "field 'genderMaleView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.maleViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gender_female_view, "field 'genderFemaleView' and method 'femaleViewClicked'");
    target.genderFemaleView = finder.castView(view, R.id.gender_female_view, "field 'genderFemaleView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.femaleViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.investment_frequency_container, "field 'investmentFrequencyContainer'");
    target.investmentFrequencyContainer = finder.castView(view, R.id.investment_frequency_container, "field 'investmentFrequencyContainer'");
    // The regular, limited and single option boxes share selectPremiumPayingOption and pass the
    // clicked view, which the fragment tells apart by id.
    view = finder.findRequiredView(source, R.id.regular_ppt_option, "field 'regularPptOptionLayout' and method 'selectPremiumPayingOption'");
    target.regularPptOptionLayout = finder.castView(view, R.id.regular_ppt_option, "field 'regularPptOptionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPremiumPayingOption(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.regular_ppt_term, "field 'regularPremiumPayingTerm'");
    target.regularPremiumPayingTerm = finder.castView(view, R.id.regular_ppt_term, "field 'regularPremiumPayingTerm'");
    view = finder.findRequiredView(source, R.id.limited_ppt_option, "field 'limitedPptOptionLayout' and method 'selectPremiumPayingOption'");
    target.limitedPptOptionLayout = finder.castView(view, R.id.limited_ppt_option, "field 'limitedPptOptionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPremiumPayingOption(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.single_ppt_option, "field 'singlePptOptionLayout' and method 'selectPremiumPayingOption'");
    target.singlePptOptionLayout = finder.castView(view, R.id.single_ppt_option, "field 'singlePptOptionLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPremiumPayingOption(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.limited_ppt_term_layout, "field 'limitedPremiumPayingTermLayout'");
    target.limitedPremiumPayingTermLayout = finder.castView(view, R.id.limited_ppt_term_layout, "field 'limitedPremiumPayingTermLayout'");
    // Likewise the five, seven and ten year boxes share selectPremiumPayingTerm, distinguished by
    // the clicked view's id.
    view = finder.findRequiredView(source, R.id.ppt_five_year_layout, "field 'limitedFiveYearPpt' and method 'selectPremiumPayingTerm'");
    target.limitedFiveYearPpt = finder.castView(view, R.id.ppt_five_year_layout, "field 'limitedFiveYearPpt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPremiumPayingTerm(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ppt_seven_year_layout, "field 'limitedSevenYearPpt' and method 'selectPremiumPayingTerm'");
    target.limitedSevenYearPpt = finder.castView(view, R.id.ppt_seven_year_layout, "field 'limitedSevenYearPpt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPremiumPayingTerm(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ppt_ten_year_layout, "field 'limitedTenYearPpt' and method 'selectPremiumPayingTerm'");
    target.limitedTenYearPpt = finder.castView(view, R.id.ppt_ten_year_layout, "field 'limitedTenYearPpt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectPremiumPayingTerm(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ppt_error_msg, "field 'limitedPptErrorMsg'");
    target.limitedPptErrorMsg = finder.castView(view, R.id.ppt_error_msg, "field 'limitedPptErrorMsg'");
    view = finder.findRequiredView(source, R.id.amount_container, "field 'investAmountContainer'");
    target.investAmountContainer = finder.castView(view, R.id.amount_container, "field 'investAmountContainer'");
    // Bound for its click only; no field holds this view, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.image_invetment_term_interface, "method 'infoClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.infoClicked();
      }
    });
    // The update button also has no field; its click starts the fragment's validate, save and
    // refresh path in onUpdate.
    view = finder.findRequiredView(source, R.id.update_btn, "method 'onUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUpdate();
      }
    });
  }

  /**
   * Nulls every view field set in bind, so the fragment no longer refers to the old view tree. The
   * click listeners stay on those views and keep their reference to target for as long as the
   * views live.
   */
  @Override public void unbind(T target) {
    target.monthlyDisclaimer = null;
    target.genderViewRelative = null;
    target.maleTextView = null;
    target.femaleTextView = null;
    target.dobEditText = null;
    target.mInvestedAmount = null;
    target.policyTermMessageText = null;
    target.amountInWords = null;
    target.mInvestmentFrequency = null;
    target.termEdit = null;
    target.genderMaleIcon = null;
    target.genderFemaleIcon = null;
    target.genderMaleView = null;
    target.genderFemaleView = null;
    target.investmentFrequencyContainer = null;
    target.regularPptOptionLayout = null;
    target.regularPremiumPayingTerm = null;
    target.limitedPptOptionLayout = null;
    target.singlePptOptionLayout = null;
    target.limitedPremiumPayingTermLayout = null;
    target.limitedFiveYearPpt = null;
    target.limitedSevenYearPpt = null;
    target.limitedTenYearPpt = null;
    target.limitedPptErrorMsg = null;
    target.investAmountContainer = null;
  }
}

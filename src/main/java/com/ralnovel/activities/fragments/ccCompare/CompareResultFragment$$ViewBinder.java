/*
 * Binds CompareResultFragment's layout views to its fields and wires three click handlers, looking
 * each view up in the source root through ButterKnife's Finder. bind must run after the fragment's
 * layout is inflated and before any of these fields are read. unbind later clears the same fields
 * so the fragment no longer holds the views. Both buy buttons share one handler, so the fragment
 * tells the two plans apart by the clicked view's id rather than by separate methods.
 */
package com.ralnovel.activities.fragments.ccCompare;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * Used through ButterKnife.bind(this, view) in the fragment. T is the fragment type, so each
 * assignment below writes straight into the target instance, which is why those fields are
 * package-visible and cannot be private.
 */
public class CompareResultFragment$$ViewBinder<T extends CompareResultFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a required view by id in source, then casts it to the declared field
   * type. The quoted text names the field or method and appears only in the error raised when the
   * id is missing from the layout or the view has the wrong type. A layout change that drops any
   * of these ids therefore fails here at bind time rather than later as a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_plan_cardview, "field 'firstPlanCard'");
    target.firstPlanCard = finder.castView(view, R.id.first_plan_cardview, "field 'firstPlanCard'");
    view = finder.findRequiredView(source, R.id.second_plan_cardview, "field 'secondPlanCard'");
    target.secondPlanCard = finder.castView(view, R.id.second_plan_cardview, "field 'secondPlanCard'");
    view = finder.findRequiredView(source, R.id.first_plan_name, "field 'firstPlanName'");
    target.firstPlanName = finder.castView(view, R.id.first_plan_name, "field 'firstPlanName'");
    view = finder.findRequiredView(source, R.id.second_plan_name, "field 'secondPlanName'");
    target.secondPlanName = finder.castView(view, R.id.second_plan_name, "field 'secondPlanName'");
    view = finder.findRequiredView(source, R.id.premium1_cv1, "field 'firstPlanPremium'");
    target.firstPlanPremium = finder.castView(view, R.id.premium1_cv1, "field 'firstPlanPremium'");
    // The premium2 to premium4 ids on each card feed the feature label fields, not further premium
    // values. The fragment writes the policy-cover caption into the first of them and the
    // increase-base caption into the second.
    view = finder.findRequiredView(source, R.id.premium2_cv1, "field 'firstPlanFeatureOne'");
    target.firstPlanFeatureOne = finder.castView(view, R.id.premium2_cv1, "field 'firstPlanFeatureOne'");
    view = finder.findRequiredView(source, R.id.premium3_cv1, "field 'firstPlanFeatureSecond'");
    target.firstPlanFeatureSecond = finder.castView(view, R.id.premium3_cv1, "field 'firstPlanFeatureSecond'");
    view = finder.findRequiredView(source, R.id.premium4_cv1, "field 'firstPlanFeatureThird'");
    target.firstPlanFeatureThird = finder.castView(view, R.id.premium4_cv1, "field 'firstPlanFeatureThird'");
    view = finder.findRequiredView(source, R.id.first_plan_name_description, "field 'firstPlanDescription'");
    target.firstPlanDescription = finder.castView(view, R.id.first_plan_name_description, "field 'firstPlanDescription'");
    view = finder.findRequiredView(source, R.id.second_plan_name_description, "field 'secondPlanDescription'");
    target.secondPlanDescription = finder.castView(view, R.id.second_plan_name_description, "field 'secondPlanDescription'");
    view = finder.findRequiredView(source, R.id.premium1_cv2, "field 'secondPlanPremium'");
    target.secondPlanPremium = finder.castView(view, R.id.premium1_cv2, "field 'secondPlanPremium'");
    view = finder.findRequiredView(source, R.id.premium2_cv2, "field 'secondPlanFeatureOne'");
    target.secondPlanFeatureOne = finder.castView(view, R.id.premium2_cv2, "field 'secondPlanFeatureOne'");
    view = finder.findRequiredView(source, R.id.premium3_cv2, "field 'secondPlanFeatureSecond'");
    target.secondPlanFeatureSecond = finder.castView(view, R.id.premium3_cv2, "field 'secondPlanFeatureSecond'");
    view = finder.findRequiredView(source, R.id.premium4_cv2, "field 'secondPlanFeatureThird'");
    target.secondPlanFeatureThird = finder.castView(view, R.id.premium4_cv2, "field 'secondPlanFeatureThird'");
    view = finder.findRequiredView(source, R.id.first_plan_image, "field 'firstPlanImage'");
    target.firstPlanImage = finder.castView(view, R.id.first_plan_image, "field 'firstPlanImage'");
    view = finder.findRequiredView(source, R.id.second_plan_image, "field 'secondPlanImage'");
    target.secondPlanImage = finder.castView(view, R.id.second_plan_image, "field 'secondPlanImage'");
    view = finder.findRequiredView(source, R.id.option_icon_first, "field 'firstPlanImageOption'");
    target.firstPlanImageOption = finder.castView(view, R.id.option_icon_first, "field 'firstPlanImageOption'");
    view = finder.findRequiredView(source, R.id.option_icon_second, "field 'secondPlanImageOption'");
    target.secondPlanImageOption = finder.castView(view, R.id.option_icon_second, "field 'secondPlanImageOption'");
    view = finder.findRequiredView(source, R.id.disclaimer_monthly, "field 'disclaimerMonthly'");
    target.disclaimerMonthly = finder.castView(view, R.id.disclaimer_monthly, "field 'disclaimerMonthly'");
    // The product_edit_text view holds the premium frequency. The fragment fills it on create and
    // later reads it back as the payment frequency sent to analytics.
    view = finder.findRequiredView(source, R.id.product_edit_text, "field 'premiumFrequencyEditText'");
    target.premiumFrequencyEditText = finder.castView(view, R.id.product_edit_text, "field 'premiumFrequencyEditText'");
    view = finder.findRequiredView(source, R.id.first_plan_relative_container, "field 'firstPlanRelativeLayout'");
    target.firstPlanRelativeLayout = finder.castView(view, R.id.first_plan_relative_container, "field 'firstPlanRelativeLayout'");
    view = finder.findRequiredView(source, R.id.second_plan_relative_container, "field 'secondPlanRelativeLayout'");
    target.secondPlanRelativeLayout = finder.castView(view, R.id.second_plan_relative_container, "field 'secondPlanRelativeLayout'");
    // The order of these lookups has no effect, so binding the second card's income field before
    // the first card's changes nothing.
    view = finder.findRequiredView(source, R.id.montly_income2, "field 'monthlyIncome2'");
    target.monthlyIncome2 = finder.castView(view, R.id.montly_income2, "field 'monthlyIncome2'");
    view = finder.findRequiredView(source, R.id.montly_income1, "field 'monthlyIncome1'");
    target.monthlyIncome1 = finder.castView(view, R.id.montly_income1, "field 'monthlyIncome1'");
    view = finder.findRequiredView(source, R.id.increasesum1, "field 'increasesum1'");
    target.increasesum1 = finder.castView(view, R.id.increasesum1, "field 'increasesum1'");
    view = finder.findRequiredView(source, R.id.increasesum2, "field 'increasesum2'");
    target.increasesum2 = finder.castView(view, R.id.increasesum2, "field 'increasesum2'");
    view = finder.findRequiredView(source, R.id.basePayout1, "field 'basePayout1'");
    target.basePayout1 = finder.castView(view, R.id.basePayout1, "field 'basePayout1'");
    view = finder.findRequiredView(source, R.id.basePayout2, "field 'basePayout2'");
    target.basePayout2 = finder.castView(view, R.id.basePayout2, "field 'basePayout2'");
    view = finder.findRequiredView(source, R.id.premiumTextView1_cv1, "field 'premiumTextView1_cv1'");
    target.premiumTextView1_cv1 = finder.castView(view, R.id.premiumTextView1_cv1, "field 'premiumTextView1_cv1'");
    view = finder.findRequiredView(source, R.id.premiumTextView1_cv2, "field 'premiumTextView1_cv2'");
    target.premiumTextView1_cv2 = finder.castView(view, R.id.premiumTextView1_cv2, "field 'premiumTextView1_cv2'");
    view = finder.findRequiredView(source, R.id.text_premium, "field 'textPremium'");
    target.textPremium = finder.castView(view, R.id.text_premium, "field 'textPremium'");
    // The reCompare view gets a listener but no field. The debouncing listener drops clicks that
    // arrive in quick succession, so a double tap calls closeTheScreen once.
    view = finder.findRequiredView(source, R.id.reCompare, "method 'closeTheScreen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.closeTheScreen();
      }
    });
    // Both buy buttons pass the clicked view p0 to the same method. That method switches on p0's
    // id, choosing plan position 0 for buy_click and position 1 for buy_click1.
    view = finder.findRequiredView(source, R.id.buy_click, "method 'buyClickFirst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buyClickFirst(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_click1, "method 'buyClickFirst'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.buyClickFirst(p0);
      }
    });
  }

  /**
   * Nulls only the view fields set in bind. The three click listeners are not removed here, and
   * the fragment's non-view state is left untouched.
   */
  @Override public void unbind(T target) {
    target.firstPlanCard = null;
    target.secondPlanCard = null;
    target.firstPlanName = null;
    target.secondPlanName = null;
    target.firstPlanPremium = null;
    target.firstPlanFeatureOne = null;
    target.firstPlanFeatureSecond = null;
    target.firstPlanFeatureThird = null;
    target.firstPlanDescription = null;
    target.secondPlanDescription = null;
    target.secondPlanPremium = null;
    target.secondPlanFeatureOne = null;
    target.secondPlanFeatureSecond = null;
    target.secondPlanFeatureThird = null;
    target.firstPlanImage = null;
    target.secondPlanImage = null;
    target.firstPlanImageOption = null;
    target.secondPlanImageOption = null;
    target.disclaimerMonthly = null;
    target.premiumFrequencyEditText = null;
    target.firstPlanRelativeLayout = null;
    target.secondPlanRelativeLayout = null;
    target.monthlyIncome2 = null;
    target.monthlyIncome1 = null;
    target.increasesum1 = null;
    target.increasesum2 = null;
    target.basePayout1 = null;
    target.basePayout2 = null;
    target.premiumTextView1_cv1 = null;
    target.premiumTextView1_cv2 = null;
    target.textPremium = null;
  }
}

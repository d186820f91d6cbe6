/*
 * Connects the policy-term screen's layout to the fragment. bind finds each view by id in source,
 * stores seven of them in the target's fields, and attaches listeners that forward to the target's
 * handlers. The birth date and retirement age inputs get touch listeners that pass along the
 * MotionEvent. The policy term field and five buttons get debounced click listeners. Each
 * description string names the field or method in the error ButterKnife raises when a required
 * view is missing, and unbind clears only the view fields.
 */
package com.ralnovel.activities.fragments.c2r;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class C2R_SetPolicyTermFragment$$ViewBinder<T extends C2R_SetPolicyTermFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view is both a field and a touch source, so it is looked up once and reused for the
    // cast and the listener.
    view = finder.findRequiredView(source, R.id.my_dob_edit_text, "field 'userDobEditText' and method 'onDateSelectionClicked'");
    target.userDobEditText = finder.castView(view, R.id.my_dob_edit_text, "field 'userDobEditText'");
    // The target's handler decides whether the touch is consumed; the fragment's handlers return
    // false, so the edit text still handles the touch itself.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        return target.onDateSelectionClicked(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.age_of_retirement_popup, "field 'ageOfRetirementEditText' and method 'planTypeClick'");
    target.ageOfRetirementEditText = finder.castView(view, R.id.age_of_retirement_popup, "field 'ageOfRetirementEditText'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View p0, MotionEvent p1) {
        return target.planTypeClick(p1);
      }
    });
    view = finder.findRequiredView(source, R.id.policy_age_textview, "field 'policyTerm' and method 'policyTermClicked'");
    target.policyTerm = finder.castView(view, R.id.policy_age_textview, "field 'policyTerm'");
    // DebouncingOnClickListener ignores a click that arrives right after another debounced click,
    // so a quick double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.policyTermClicked();
        }
      });
    // These four views are only stored in fields; they get no listeners.
    target.dob_container = finder.castView(finder.findRequiredView(source, R.id.dob_container, "field 'dob_container'"), R.id.dob_container, "field 'dob_container'");
    target.retirementContainer = finder.castView(finder.findRequiredView(source, R.id.age_of_retirement_container, "field 'retirementContainer'"), R.id.age_of_retirement_container, "field 'retirementContainer'");
    target.retirementDropDownIcon = finder.castView(finder.findRequiredView(source, R.id.retirement_drop_down_icon, "field 'retirementDropDownIcon'"), R.id.retirement_drop_down_icon, "field 'retirementDropDownIcon'");
    target.userAgeTextView = finder.castView(finder.findRequiredView(source, R.id.age_text_view, "field 'userAgeTextView'"), R.id.age_text_view, "field 'userAgeTextView'");
    // From here on the views get handlers but no field, because the fragment keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.next_button, "method 'onNextClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onNextClick();
        }
      });
    view = finder.findRequiredView(source, R.id.age_of_retirement_image_view, "method 'retirementInfoDialogBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.retirementInfoDialogBox();
        }
      });
    view = finder.findRequiredView(source, R.id.policy_term_image_view, "method 'policyInfoDialogBox'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.policyInfoDialogBox();
        }
      });
    view = finder.findRequiredView(source, R.id.set_policy_term_disclaimer, "method 'onDisclaimerClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onDisclaimerClick();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "method 'onBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onBackClick();
        }
      });
  }

  /**
   * Only the seven fields are nulled; the listeners stay on the views and still reference target.
   */
  @Override public void unbind(T target) {
    target.userDobEditText = null;
    target.ageOfRetirementEditText = null;
    target.policyTerm = null;
    target.dob_container = null;
    target.retirementContainer = null;
    target.retirementDropDownIcon = null;
    target.userAgeTextView = null;
  }
}

/*
 * Connects the add-policy fragment's layout views to its fields and click handlers. bind looks up
 * each required view in the source view, casts it into the target's field, and attaches debounced
 * click listeners for the date field and the add button. unbind later clears the stored field
 * references.
 */
package com.ralnovel.activities.fragments.myaccounts.myPolicies;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class AddHdfcPolicyFragment$$ViewBinder<T extends AddHdfcPolicyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The date field is both stored and clickable, so one lookup serves both uses;
    // findRequiredView fails with the quoted description if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.dob_input_text, "field 'mDobView' and method 'onDateSelectionClicked'");
    target.mDobView = finder.castView(view, R.id.dob_input_text, "field 'mDobView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDateSelectionClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.policy_no_edittext, "field 'mPolicyNumberEdt'");
    target.mPolicyNumberEdt = finder.castView(view, R.id.policy_no_edittext, "field 'mPolicyNumberEdt'");
    view = finder.findRequiredView(source, R.id.policy_no_label, "field 'mPolicyNumberContainer'");
    target.mPolicyNumberContainer = finder.castView(view, R.id.policy_no_label, "field 'mPolicyNumberContainer'");
    view = finder.findRequiredView(source, R.id.dob_Lyt, "field 'mDobContainer'");
    target.mDobContainer = finder.castView(view, R.id.dob_Lyt, "field 'mDobContainer'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    // The add button gets no field, only a click handler that forwards to onAddPolicyClicked.
    view = finder.findRequiredView(source, R.id.add_policy_btn, "method 'onAddPolicyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddPolicyClicked();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views, which the fragment no longer
   * references.
   */
  @Override public void unbind(T target) {
    target.mDobView = null;
    target.mPolicyNumberEdt = null;
    target.mPolicyNumberContainer = null;
    target.mDobContainer = null;
    target.checkBox = null;
  }
}

/*
 * Connects the personal-details fragment to its inflated layout. bind looks up each required view
 * by resource id and casts it into the matching fragment field, then wires the proceed and
 * plan-summary buttons to the fragment's handlers. unbind clears the same thirteen view fields.
 * ButterKnife.bind on the fragment routes here, so bind has to run before any code reads those
 * fields.
 */
package com.ralnovel.activities.fragments.ccFragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class CancerCareDisplayPersonalDetails$$ViewBinder<T extends com.ralnovel.activities.fragments.ccFragments.CancerCareDisplayPersonalDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws if the id is absent from source, and the text
   * argument names the field or method so that the error says which binding failed. castView then
   * casts the view to the field's declared type, which is TextView for every field here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // editInfo is resolved through com.facebook.R.id.title rather than the app's own R class, so
    // the layout must contain a view carrying that id.
    view = finder.findRequiredView(source, com.facebook.R.id.title, "field 'editInfo'");
    target.editInfo = finder.castView(view, com.facebook.R.id.title, "field 'editInfo'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_first_name, "field 'firstName'");
    target.firstName = finder.castView(view, com.ralnovel.activities.R.id.user_first_name, "field 'firstName'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_last_name, "field 'lastName'");
    target.lastName = finder.castView(view, com.ralnovel.activities.R.id.user_last_name, "field 'lastName'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_gender, "field 'gender'");
    target.gender = finder.castView(view, com.ralnovel.activities.R.id.user_gender, "field 'gender'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_father_or_spouse_name, "field 'fatherOrSpouseName'");
    target.fatherOrSpouseName = finder.castView(view, com.ralnovel.activities.R.id.user_father_or_spouse_name, "field 'fatherOrSpouseName'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_marital_status, "field 'maritalStatus'");
    target.maritalStatus = finder.castView(view, com.ralnovel.activities.R.id.user_marital_status, "field 'maritalStatus'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_email, "field 'email'");
    target.email = finder.castView(view, com.ralnovel.activities.R.id.user_email, "field 'email'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_birthday, "field 'birthday'");
    target.birthday = finder.castView(view, com.ralnovel.activities.R.id.user_birthday, "field 'birthday'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_city, "field 'city'");
    target.city = finder.castView(view, com.ralnovel.activities.R.id.user_city, "field 'city'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_state, "field 'state'");
    target.state = finder.castView(view, com.ralnovel.activities.R.id.user_state, "field 'state'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_qualification, "field 'eduQualification'");
    target.eduQualification = finder.castView(view, com.ralnovel.activities.R.id.user_qualification, "field 'eduQualification'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.mobile_label, "field 'mobileLabel'");
    target.mobileLabel = finder.castView(view, com.ralnovel.activities.R.id.mobile_label, "field 'mobileLabel'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.user_mobile_no, "field 'mobileNo'");
    target.mobileNo = finder.castView(view, com.ralnovel.activities.R.id.user_mobile_no, "field 'mobileNo'");
    // The buttons are not kept in fields; only a click listener is attached. The debouncing
    // listener drops a repeat click that arrives before the previous one has been handled, so a
    // double tap does not start OnProceedToBuyClicked twice.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proceed_to_buy_button, "method 'OnProceedToBuyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is declared final so that the anonymous listener can still call back into the
        // fragment after bind has returned.
        target.OnProceedToBuyClicked();
      }
    });
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.plan_summary_button, "method 'showPlanSummary'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPlanSummary();
      }
    });
  }

  /**
   * Only the view fields are nulled; the click listeners stay attached to the button views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.editInfo = null;
    target.firstName = null;
    target.lastName = null;
    target.gender = null;
    target.fatherOrSpouseName = null;
    target.maritalStatus = null;
    target.email = null;
    target.birthday = null;
    target.city = null;
    target.state = null;
    target.eduQualification = null;
    target.mobileLabel = null;
    target.mobileNo = null;
  }
}

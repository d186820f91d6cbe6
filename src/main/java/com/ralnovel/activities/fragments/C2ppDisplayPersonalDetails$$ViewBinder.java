/*
 * Wires a C2ppDisplayPersonalDetails fragment to its inflated layout. bind looks up each required
 * view by id and casts it into the matching field of the target. It also attaches debounced click
 * listeners that forward to the fragment's plan-summary and proceed-to-buy handlers. unbind clears
 * the same fourteen view fields, so the fragment holds no references into the old view tree once
 * its view is torn down. bind must run before the fragment touches any of these fields, which is
 * why the fragment binds right after inflating.
 */
package com.ralnovel.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

// Generated code from Butter Knife. Do not modify!
public class C2ppDisplayPersonalDetails$$ViewBinder<T extends C2ppDisplayPersonalDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a renamed or removed id shows up at bind time instead of as a null field later; castView
    // then converts the View to the field's declared type.
    view = finder.findRequiredView(source, R.id.user_first_name, "field 'firstName'");
    target.firstName = finder.castView(view, R.id.user_first_name, "field 'firstName'");
    view = finder.findRequiredView(source, R.id.user_last_name, "field 'lastName'");
    target.lastName = finder.castView(view, R.id.user_last_name, "field 'lastName'");
    view = finder.findRequiredView(source, R.id.user_gender, "field 'gender'");
    target.gender = finder.castView(view, R.id.user_gender, "field 'gender'");
    view = finder.findRequiredView(source, R.id.user_father_or_spouse_name, "field 'fatherOrSpouseName'");
    target.fatherOrSpouseName = finder.castView(view, R.id.user_father_or_spouse_name, "field 'fatherOrSpouseName'");
    view = finder.findRequiredView(source, R.id.user_marital_status, "field 'maritalStatus'");
    target.maritalStatus = finder.castView(view, R.id.user_marital_status, "field 'maritalStatus'");
    view = finder.findRequiredView(source, R.id.user_email, "field 'email'");
    target.email = finder.castView(view, R.id.user_email, "field 'email'");
    view = finder.findRequiredView(source, R.id.user_mobile_no, "field 'mobileNo'");
    target.mobileNo = finder.castView(view, R.id.user_mobile_no, "field 'mobileNo'");
    view = finder.findRequiredView(source, R.id.user_birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.user_birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.user_city, "field 'city'");
    target.city = finder.castView(view, R.id.user_city, "field 'city'");
    view = finder.findRequiredView(source, R.id.user_state, "field 'state'");
    target.state = finder.castView(view, R.id.user_state, "field 'state'");
    view = finder.findRequiredView(source, R.id.user_qualification, "field 'eduQualification'");
    target.eduQualification = finder.castView(view, R.id.user_qualification, "field 'eduQualification'");
    view = finder.findRequiredView(source, R.id.father_or_spouse_name_label, "field 'fatherOrSpouseNameLabel'");
    target.fatherOrSpouseNameLabel = finder.castView(view, R.id.father_or_spouse_name_label, "field 'fatherOrSpouseNameLabel'");
    view = finder.findRequiredView(source, R.id.qualification_label, "field 'educationLabel'");
    target.educationLabel = finder.castView(view, R.id.qualification_label, "field 'educationLabel'");
    view = finder.findRequiredView(source, com.facebook.R.id.title, "field 'formTitle'");
    target.formTitle = finder.castView(view, com.facebook.R.id.title, "field 'formTitle'");
    // The two buttons get listeners only, no fields. The debouncing listener lets a fast double
    // tap reach the handler once, which matters because each handler saves data and may start a
    // network fetch or a new screen.
    view = finder.findRequiredView(source, R.id.plan_summary_button, "method 'onPlanSummaryClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onPlanSummaryClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.proceed_to_buy_button, "method 'OnProceedToBuyClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.OnProceedToBuyClicked();
        }
      });
  }

  /**
   * Only the view fields are cleared here; the click listeners set in bind stay attached to their
   * button views.
   */
  @Override public void unbind(T target) {
    target.firstName = null;
    target.lastName = null;
    target.gender = null;
    target.fatherOrSpouseName = null;
    target.maritalStatus = null;
    target.email = null;
    target.mobileNo = null;
    target.birthday = null;
    target.city = null;
    target.state = null;
    target.eduQualification = null;
    target.fatherOrSpouseNameLabel = null;
    target.educationLabel = null;
    target.formTitle = null;
  }
}

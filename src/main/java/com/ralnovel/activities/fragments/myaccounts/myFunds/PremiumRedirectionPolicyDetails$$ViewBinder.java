/*
 * Connects PremiumRedirectionPolicyDetails to its inflated layout. bind looks up every view the
 * fragment needs by id, casts it to the field's type and stores it in the fragment, then wires the
 * next and back buttons to the fragment's onCardClick. unbind clears the twelve view fields so the
 * fragment no longer holds those views.
 */
package com.ralnovel.activities.fragments.myaccounts.myFunds;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class PremiumRedirectionPolicyDetails$$ViewBinder<T extends com.ralnovel.activities.fragments.myaccounts.myFunds.PremiumRedirectionPolicyDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. Every lookup here is required, so a layout
   * that lacks any of these ids makes findRequiredView fail at bind time, with the quoted field or
   * method name in its message, instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.policy_number, "field 'policyNumberTv'");
    // castView checks the found view against the field's declared type. The two TextView fields
    // accept any TextView subclass, while the label and value fields below must be
    // SohoGothicTextView in the layout.
    target.policyNumberTv = finder.castView(view, R.id.policy_number, "field 'policyNumberTv'");
    view = finder.findRequiredView(source, R.id.policy_name, "field 'policyNameViewTv'");
    target.policyNameViewTv = finder.castView(view, R.id.policy_name, "field 'policyNameViewTv'");
    view = finder.findRequiredView(source, R.id.mobile_label, "field 'mobileLabel'");
    target.mobileLabel = finder.castView(view, R.id.mobile_label, "field 'mobileLabel'");
    view = finder.findRequiredView(source, R.id.policy_mobile, "field 'mobileText'");
    target.mobileText = finder.castView(view, R.id.policy_mobile, "field 'mobileText'");
    view = finder.findRequiredView(source, R.id.email_label, "field 'emailLabel'");
    target.emailLabel = finder.castView(view, R.id.email_label, "field 'emailLabel'");
    view = finder.findRequiredView(source, R.id.policy_email, "field 'emailText'");
    target.emailText = finder.castView(view, R.id.policy_email, "field 'emailText'");
    view = finder.findRequiredView(source, R.id.residence_telephone_label, "field 'residenceTelephoneLabel'");
    target.residenceTelephoneLabel = finder.castView(view, R.id.residence_telephone_label, "field 'residenceTelephoneLabel'");
    view = finder.findRequiredView(source, R.id.policy_residence_telephone, "field 'residenceTelephoneText'");
    target.residenceTelephoneText = finder.castView(view, R.id.policy_residence_telephone, "field 'residenceTelephoneText'");
    view = finder.findRequiredView(source, R.id.office_telephone_label, "field 'officeTelephoneLabel'");
    target.officeTelephoneLabel = finder.castView(view, R.id.office_telephone_label, "field 'officeTelephoneLabel'");
    view = finder.findRequiredView(source, R.id.policy_office_telephone, "field 'officeTelephoneText'");
    target.officeTelephoneText = finder.castView(view, R.id.policy_office_telephone, "field 'officeTelephoneText'");
    view = finder.findRequiredView(source, R.id.city_label, "field 'cityLabel'");
    target.cityLabel = finder.castView(view, R.id.city_label, "field 'cityLabel'");
    view = finder.findRequiredView(source, R.id.policy_city, "field 'cityText'");
    target.cityText = finder.castView(view, R.id.policy_city, "field 'cityText'");
    view = finder.findRequiredView(source, R.id.next_button, "method 'onCardClick'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not call onCardClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onCardClick(clicked);
      }
    });
    // The back button shares the same handler; onCardClick tells the two buttons apart by the
    // clicked view's id.
    view = finder.findRequiredView(source, R.id.back_button, "method 'onCardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.onCardClick(clicked);
      }
    });
  }

  /**
   * Only the view fields are cleared. The two buttons keep their listeners, which still refer to
   * the target until the views themselves are released.
   */
  @Override public void unbind(T target) {
    target.policyNumberTv = null;
    target.policyNameViewTv = null;
    target.mobileLabel = null;
    target.mobileText = null;
    target.emailLabel = null;
    target.emailText = null;
    target.residenceTelephoneLabel = null;
    target.residenceTelephoneText = null;
    target.officeTelephoneLabel = null;
    target.officeTelephoneText = null;
    target.cityLabel = null;
    target.cityText = null;
  }
}

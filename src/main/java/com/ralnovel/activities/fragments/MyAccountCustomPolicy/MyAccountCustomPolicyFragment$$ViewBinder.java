/*
 * Connects MyAccountCustomPolicyFragment to its inflated layout. bind looks up each widget by id,
 * casts it and stores it in the matching fragment field. It also attaches click handlers to the
 * premium mode field, the two date fields and the add policy button. unbind clears the same fields
 * afterwards, so bind must run before any field is used.
 */
package com.ralnovel.activities.fragments.MyAccountCustomPolicy;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class MyAccountCustomPolicyFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.MyAccountCustomPolicy.MyAccountCustomPolicyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind with the root view as source. Each lookup reuses the local view variable,
   * so a listener must be attached right after its own lookup and before the next assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent. The quoted text
    // names the missing field in that failure message.
    view = finder.findRequiredView(source, R.id.plan_name_edit_text, "field 'planName'");
    target.planName = finder.castView(view, R.id.plan_name_edit_text, "field 'planName'");
    view = finder.findRequiredView(source, R.id.insurer_edit_text, "field 'insurer'");
    target.insurer = finder.castView(view, R.id.insurer_edit_text, "field 'insurer'");
    view = finder.findRequiredView(source, R.id.sum_assured_term_edit_text, "field 'sumAssuredAndTerm'");
    target.sumAssuredAndTerm = finder.castView(view, R.id.sum_assured_term_edit_text, "field 'sumAssuredAndTerm'");
    // This view is both stored in a field and given a click handler, so the description names
    // both.
    view = finder.findRequiredView(source, R.id.premium_mode_edit_text, "field 'premiumMode' and method 'premiumModeClicked'");
    target.premiumMode = finder.castView(view, R.id.premium_mode_edit_text, "field 'premiumMode'");
    // The debouncing listener lets a quick double tap reach premiumModeClicked only once, so only
    // one list popup opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.premiumModeClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.premium_amount_edit_text, "field 'premiumAmount'");
    target.premiumAmount = finder.castView(view, R.id.premium_amount_edit_text, "field 'premiumAmount'");
    view = finder.findRequiredView(source, R.id.last_payment_date_edit_text, "field 'lastPaymentDate' and method 'onLastPaymentDateClicked'");
    target.lastPaymentDate = finder.castView(view, R.id.last_payment_date_edit_text, "field 'lastPaymentDate'");
    // Tapping the last payment date field opens the past-only date picker through the fragment
    // instead of typing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLastPaymentDateClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.policy_maturity_date_edit_text, "field 'policyMaturityDate' and method 'onPolicyMaturityDateClicked'");
    target.policyMaturityDate = finder.castView(view, R.id.policy_maturity_date_edit_text, "field 'policyMaturityDate'");
    // Tapping the maturity date field opens the future-only date picker through the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onPolicyMaturityDateClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.appointee_nominee_edit_text, "field 'appointeeOrNominee'");
    target.appointeeOrNominee = finder.castView(view, R.id.appointee_nominee_edit_text, "field 'appointeeOrNominee'");
    view = finder.findRequiredView(source, R.id.comments_edit_text, "field 'comment'");
    target.comment = finder.castView(view, R.id.comments_edit_text, "field 'comment'");
    // The checkbox is read only during validation, where an unchecked box blocks submission.
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    // The container layouts are bound separately from their edit texts because validation and the
    // text watchers set and clear errors on the containers.
    view = finder.findRequiredView(source, R.id.plan_name_container, "field 'planNameLabel'");
    target.planNameLabel = finder.castView(view, R.id.plan_name_container, "field 'planNameLabel'");
    view = finder.findRequiredView(source, R.id.insurer_container, "field 'insurerLabel'");
    target.insurerLabel = finder.castView(view, R.id.insurer_container, "field 'insurerLabel'");
    view = finder.findRequiredView(source, R.id.sum_assured_term_container, "field 'sumAssuredAndTermLabel'");
    target.sumAssuredAndTermLabel = finder.castView(view, R.id.sum_assured_term_container, "field 'sumAssuredAndTermLabel'");
    view = finder.findRequiredView(source, R.id.premium_mode_container, "field 'premiumModeLabel'");
    target.premiumModeLabel = finder.castView(view, R.id.premium_mode_container, "field 'premiumModeLabel'");
    view = finder.findRequiredView(source, R.id.premium_amount_container, "field 'premiumAmountLabel'");
    target.premiumAmountLabel = finder.castView(view, R.id.premium_amount_container, "field 'premiumAmountLabel'");
    view = finder.findRequiredView(source, R.id.last_payment_date_container, "field 'lastPaymentDateLabel'");
    target.lastPaymentDateLabel = finder.castView(view, R.id.last_payment_date_container, "field 'lastPaymentDateLabel'");
    view = finder.findRequiredView(source, R.id.policy_maturity_date_container, "field 'policyMaturityDateLabel'");
    target.policyMaturityDateLabel = finder.castView(view, R.id.policy_maturity_date_container, "field 'policyMaturityDateLabel'");
    view = finder.findRequiredView(source, R.id.appointee_nominee_container, "field 'appointeeNomineeLabel'");
    target.appointeeNomineeLabel = finder.castView(view, R.id.appointee_nominee_container, "field 'appointeeNomineeLabel'");
    // The add button gets a click handler but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.add_policy_button, "method 'addPolicy'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.addPolicy();
        }
      });
  }

  /**
   * Nulls every field that bind set, so the fragment holds no widget references afterwards. Click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.planName = null;
    target.insurer = null;
    target.sumAssuredAndTerm = null;
    target.premiumMode = null;
    target.premiumAmount = null;
    target.lastPaymentDate = null;
    target.policyMaturityDate = null;
    target.appointeeOrNominee = null;
    target.comment = null;
    target.checkBox = null;
    target.planNameLabel = null;
    target.insurerLabel = null;
    target.sumAssuredAndTermLabel = null;
    target.premiumModeLabel = null;
    target.premiumAmountLabel = null;
    target.lastPaymentDateLabel = null;
    target.policyMaturityDateLabel = null;
    target.appointeeNomineeLabel = null;
  }
}

/*
 * Wires the rate-up fragment's annotated fields and click handlers to the views of its inflated
 * layout, using ButterKnife's ViewBinder contract. bind looks up each view by id in the source,
 * casts it to the field's type and assigns it to the target. It also attaches click listeners to
 * the forward and reject buttons. unbind clears the same fields, so bind must run before the
 * fragment reads any of them.
 */
package com.ralnovel.activities.fragments.applicationmanager.RateUp;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicButton;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class RateUpFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.RateUp.RateUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view for the two buttons, which need both a field assignment and a click
    // listener.
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error. Every view here is therefore mandatory in the layout.
    view = finder.findRequiredView(source, R.id.forward_button, "field 'forwardButton' and method 'forwardButtonClicked'");
    target.forwardButton = finder.castView(view, R.id.forward_button, "field 'forwardButton'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not start two payments or two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forwardButtonClicked();
      }
    });
    // Each remaining field is looked up and cast in one expression, because none of them has a
    // click handler.
    target.initialLabel = finder.castView(finder.findRequiredView(source, R.id.initial_label, "field 'initialLabel'"), R.id.initial_label, "field 'initialLabel'");
    target.revisedLabel = finder.castView(finder.findRequiredView(source, R.id.revised_label, "field 'revisedLabel'"), R.id.revised_label, "field 'revisedLabel'");
    target.balancePaymentLin = finder.castView(finder.findRequiredView(source, R.id.balance_payment_lin, "field 'balancePaymentLin'"), R.id.balance_payment_lin, "field 'balancePaymentLin'");
    target.initialAmount = finder.castView(finder.findRequiredView(source, R.id.initial_amount, "field 'initialAmount'"), R.id.initial_amount, "field 'initialAmount'");
    target.revisedAmount = finder.castView(finder.findRequiredView(source, R.id.revised_amount, "field 'revisedAmount'"), R.id.revised_amount, "field 'revisedAmount'");
    target.rateUpReasons = finder.castView(finder.findRequiredView(source, R.id.rateup_reasons, "field 'rateUpReasons'"), R.id.rateup_reasons, "field 'rateUpReasons'");
    target.checkBox = finder.castView(finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'");
    target.balancePaymentAmount = finder.castView(finder.findRequiredView(source, R.id.balance_payment_amount, "field 'balancePaymentAmount'"), R.id.balance_payment_amount, "field 'balancePaymentAmount'");
    target.parentLayout = finder.castView(finder.findRequiredView(source, R.id.parent_all, "field 'parentLayout'"), R.id.parent_all, "field 'parentLayout'");
    target.rateup_not_Layout = finder.castView(finder.findRequiredView(source, R.id.rate_up_all, "field 'rateup_not_Layout'"), R.id.rate_up_all, "field 'rateup_not_Layout'");
    target.rateUpAlreadyDoneRelative = finder.castView(finder.findRequiredView(source, R.id.rate_up_done_msg_relative, "field 'rateUpAlreadyDoneRelative'"), R.id.rate_up_done_msg_relative, "field 'rateUpAlreadyDoneRelative'");
    target.rateUpDoneTv = finder.castView(finder.findRequiredView(source, R.id.rate_up_done_tv, "field 'rateUpDoneTv'"), R.id.rate_up_done_tv, "field 'rateUpDoneTv'");
    // The reject button follows the same pattern as the forward button: the field is assigned and
    // the listener is routed to rejectButtonClicked.
    view = finder.findRequiredView(source, R.id.reject_button, "field 'btnReject' and method 'rejectButtonClicked'");
    target.btnReject = finder.castView(view, R.id.reject_button, "field 'btnReject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rejectButtonClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.forwardButton = null;
    target.initialLabel = null;
    target.revisedLabel = null;
    target.balancePaymentLin = null;
    target.initialAmount = null;
    target.revisedAmount = null;
    target.rateUpReasons = null;
    target.checkBox = null;
    target.balancePaymentAmount = null;
    target.parentLayout = null;
    target.rateup_not_Layout = null;
    target.rateUpAlreadyDoneRelative = null;
    target.rateUpDoneTv = null;
    target.btnReject = null;
  }
}

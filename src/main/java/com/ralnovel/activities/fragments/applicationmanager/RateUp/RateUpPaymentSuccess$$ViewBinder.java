/*
 * Connects the payment success layout to its fragment. Four text views are looked up by id and
 * cast into the target's fields, and clicks on the back button are routed to backButtonPressed.
 * unbind releases only those fields, so it belongs after bind.
 */
package com.ralnovel.activities.fragments.applicationmanager.RateUp;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class RateUpPaymentSuccess$$ViewBinder<T extends RateUpPaymentSuccess> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id used here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.congo_message, "field 'congoMessage'");
    target.congoMessage = finder.castView(view, R.id.congo_message, "field 'congoMessage'");
    view = finder.findRequiredView(source, R.id.application_name, "field 'applicationName'");
    target.applicationName = finder.castView(view, R.id.application_name, "field 'applicationName'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.txn_value, "field 'txnValue'");
    target.txnValue = finder.castView(view, R.id.txn_value, "field 'txnValue'");
    view = finder.findRequiredView(source, R.id.back_button_rateup_success, "method 'backButtonPressed'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls backButtonPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.backButtonPressed();
      }
    });
  }

  /**
   * The click listener set in bind stays on the back button view; only the four field references
   * are cleared.
   */
  @Override public void unbind(T target) {
    target.congoMessage = null;
    target.applicationName = null;
    target.amount = null;
    target.txnValue = null;
  }
}

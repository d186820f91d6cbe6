/*
 * Connects PaymentModeFragment to its inflated layout: bind looks up each required view by id in
 * the source, casts it into the matching field on the target, and wires the five option layouts to
 * their click methods. unbind clears the same fields. The field names and click method names
 * written here have to stay in step with the fragment's declarations.
 */
package com.ralnovel.activities.fragments.c2pPaymentModeFragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * T is bounded to PaymentModeFragment so that bind can write the package-private fields and call
 * the click methods directly on the target.
 */
public class PaymentModeFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.c2pPaymentModeFragment.PaymentModeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It always holds the view found most recently, and that
    // view is the one the next setOnClickListener call attaches to.
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // renamed id shows up at bind time rather than later as a null field. castView does the same
    // for a view of the wrong type.
    view = finder.findRequiredView(source, R.id.session_timer_text_view, "field 'mTimerValueTv'");
    target.mTimerValueTv = finder.castView(view, R.id.session_timer_text_view, "field 'mTimerValueTv'");
    view = finder.findRequiredView(source, R.id.debit_card_cardview, "field 'debitCardCardView'");
    target.debitCardCardView = finder.castView(view, R.id.debit_card_cardview, "field 'debitCardCardView'");
    view = finder.findRequiredView(source, R.id.credit_card_cardview, "field 'creditCardCardView'");
    target.creditCardCardView = finder.castView(view, R.id.credit_card_cardview, "field 'creditCardCardView'");
    view = finder.findRequiredView(source, R.id.net_banking_cardview, "field 'netBankingCardView'");
    target.netBankingCardView = finder.castView(view, R.id.net_banking_cardview, "field 'netBankingCardView'");
    view = finder.findRequiredView(source, R.id.payzapp_cardview, "field 'payZappCardView'");
    target.payZappCardView = finder.castView(view, R.id.payzapp_cardview, "field 'payZappCardView'");
    view = finder.findRequiredView(source, R.id.paynimo_cardview, "field 'paynimoCardView'");
    target.paynimoCardView = finder.castView(view, R.id.paynimo_cardview, "field 'paynimoCardView'");
    // Here one view is both stored in a field and used as a click target, so the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.payzapp_relative_layout, "field 'payZappLay' and method 'onPayZppClicked'");
    target.payZappLay = finder.castView(view, R.id.payzapp_relative_layout, "field 'payZappLay'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick, so one tap
    // starts one payment request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onPayZppClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.net_banking_relative_layout, "field 'netBankingLay' and method 'onNetBankingClicked'");
    target.netBankingLay = finder.castView(view, R.id.net_banking_relative_layout, "field 'netBankingLay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onNetBankingClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.debit_card_relative_layout, "field 'debitCardLay' and method 'onDebitCardClicked'");
    target.debitCardLay = finder.castView(view, R.id.debit_card_relative_layout, "field 'debitCardLay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onDebitCardClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.credit_card_relative_layout, "field 'creditCardLay' and method 'onCreditCardClicked'");
    target.creditCardLay = finder.castView(view, R.id.credit_card_relative_layout, "field 'creditCardLay'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onCreditCardClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.paynimo_card_relative_layout, "field 'paynimoCardLayout' and method 'onPaynimoSiOnCardClicked'");
    target.paynimoCardLayout = finder.castView(view, R.id.paynimo_card_relative_layout, "field 'paynimoCardLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onPaynimoSiOnCardClicked();
        }
      });
  }

  /**
   * Nulling every bound field lets the fragment drop its references to the view hierarchy once it
   * is unbound.
   */
  @Override
  public void unbind(T target) {
    target.mTimerValueTv = null;
    target.debitCardCardView = null;
    target.creditCardCardView = null;
    target.netBankingCardView = null;
    target.payZappCardView = null;
    target.paynimoCardView = null;
    target.payZappLay = null;
    target.netBankingLay = null;
    target.debitCardLay = null;
    target.creditCardLay = null;
    target.paynimoCardLayout = null;
  }
}

/*
 * Connects the payment-mode fragment's layout views to its fields and routes taps to its handlers.
 * bind looks up each view by resource id and fails at bind time if any is absent. It casts the
 * view into the matching field and attaches a debouncing click listener to the pay card and the
 * four selectable mode cards. The PayZapp card and all the label TextViews become fields only.
 * unbind nulls every field, so the fragment stops holding views once its layout is released.
 */
package com.ralnovel.activities.fragments.c2p3dPaymentModeFragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class C2P3DPaymentModeFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.c2p3dPaymentModeFragment.C2P3DPaymentModeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup: each block overwrites it, casts it into a field
    // and, for clickable cards, hangs the listener on that same view before the next lookup
    // replaces it.
    View view;
    // Each id is looked up first and then cast with the same id. The quoted description is used
    // only in the error message when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.session_timer_text_view, "field 'mTimerValueTv'");
    target.mTimerValueTv = finder.castView(view, R.id.session_timer_text_view, "field 'mTimerValueTv'");
    view = finder.findRequiredView(source, R.id.premium_amount_text_view, "field 'premiumAmountTextView'");
    target.premiumAmountTextView = finder.castView(view, R.id.premium_amount_text_view, "field 'premiumAmountTextView'");
    // The description names both the field and the handler because this view is assigned to a
    // field and also gets the click listener below.
    view = finder.findRequiredView(source, R.id.cvPaySecurely, "field 'cvPaySecurely' and method 'onPaySecurelyClicked'");
    target.cvPaySecurely = finder.castView(view, R.id.cvPaySecurely, "field 'cvPaySecurely'");
    // DebouncingOnClickListener ignores further taps until its debounce resets, so a burst of taps
    // on the pay card calls onPaySecurelyClicked once rather than several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPaySecurelyClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.net_banking_cardview, "field 'net_banking_cardview' and method 'onNetBanckingClicked'");
    target.net_banking_cardview = finder.castView(view, R.id.net_banking_cardview, "field 'net_banking_cardview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNetBanckingClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNetBanking, "field 'tvNetBanking'");
    target.tvNetBanking = finder.castView(view, R.id.tvNetBanking, "field 'tvNetBanking'");
    view = finder.findRequiredView(source, R.id.debit_card_cardview, "field 'debit_card_cardview' and method 'onDebitCardClicked'");
    target.debit_card_cardview = finder.castView(view, R.id.debit_card_cardview, "field 'debit_card_cardview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDebitCardClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvDebitCard, "field 'tvDebitCard'");
    target.tvDebitCard = finder.castView(view, R.id.tvDebitCard, "field 'tvDebitCard'");
    view = finder.findRequiredView(source, R.id.credit_card_cardview, "field 'credit_card_cardview' and method 'onCreditCardClicked'");
    target.credit_card_cardview = finder.castView(view, R.id.credit_card_cardview, "field 'credit_card_cardview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreditCardClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCreditCard, "field 'tvCreditCard'");
    target.tvCreditCard = finder.castView(view, R.id.tvCreditCard, "field 'tvCreditCard'");
    // The PayZapp card gets a field but no listener, so tapping it calls no handler in the
    // fragment.
    view = finder.findRequiredView(source, R.id.payz_app_cardview, "field 'payz_app_cardview'");
    target.payz_app_cardview = finder.castView(view, R.id.payz_app_cardview, "field 'payz_app_cardview'");
    view = finder.findRequiredView(source, R.id.tvPayzApp, "field 'tvPayzApp'");
    target.tvPayzApp = finder.castView(view, R.id.tvPayzApp, "field 'tvPayzApp'");
    view = finder.findRequiredView(source, R.id.si_on_card_cardview, "field 'si_on_card_cardview' and method 'onSiOnCardClicked'");
    target.si_on_card_cardview = finder.castView(view, R.id.si_on_card_cardview, "field 'si_on_card_cardview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSiOnCardClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSiOnCard, "field 'tvSiOnCard'");
    target.tvSiOnCard = finder.castView(view, R.id.tvSiOnCard, "field 'tvSiOnCard'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here. The listeners attached in bind stay on the views
    // themselves.
    target.mTimerValueTv = null;
    target.premiumAmountTextView = null;
    target.cvPaySecurely = null;
    target.net_banking_cardview = null;
    target.tvNetBanking = null;
    target.debit_card_cardview = null;
    target.tvDebitCard = null;
    target.credit_card_cardview = null;
    target.tvCreditCard = null;
    target.payz_app_cardview = null;
    target.tvPayzApp = null;
    target.si_on_card_cardview = null;
    target.tvSiOnCard = null;
  }
}

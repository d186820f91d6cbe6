/*
 * Connects a CustomerDecisionFragment to its inflated layout. bind looks up four card layouts and
 * stores them in the fragment's fields. It then attaches click listeners that forward eight views'
 * clicks to the fragment's handler methods, and unbind clears the stored layouts again. bind must
 * run on a view tree that contains every listed id, because each lookup is required.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * The binder assigns the fragment's fields directly, so those fields cannot be private in the
 * fragment.
 */
public class CustomerDecisionFragment$$ViewBinder<T extends CustomerDecisionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source and uses the quoted field text in
    // its message. A layout missing any card therefore fails at bind time rather than later with a
    // null field.
    view = finder.findRequiredView(source, R.id.sell_all_investment_card_layout, "field 'mSellAlllCardLayout'");
    // These card layouts are the panels whose background the fragment recolors; the clickable card
    // ids bound further down are separate views.
    target.mSellAlllCardLayout = finder.castView(view, R.id.sell_all_investment_card_layout, "field 'mSellAlllCardLayout'");
    view = finder.findRequiredView(source, R.id.sell_some_card_layout, "field 'mSellSomeCardLayout'");
    target.mSellSomeCardLayout = finder.castView(view, R.id.sell_some_card_layout, "field 'mSellSomeCardLayout'");
    view = finder.findRequiredView(source, R.id.keep_invested_card_layout, "field 'mKeepInvestedCardLayout'");
    target.mKeepInvestedCardLayout = finder.castView(view, R.id.keep_invested_card_layout, "field 'mKeepInvestedCardLayout'");
    view = finder.findRequiredView(source, R.id.buy_more_card_layout, "field 'mBuyMoreCardLayout'");
    target.mBuyMoreCardLayout = finder.castView(view, R.id.buy_more_card_layout, "field 'mBuyMoreCardLayout'");
    view = finder.findRequiredView(source, R.id.image_risk_tolerance_interface, "method 'infoClicked'");
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.infoClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.risk_tolerance_back_btn, "method 'onBackPressed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBackPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.modify_card_view, "method 'onModifyClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onModifyClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sell_all_investment_card_view, "method 'onSellAllInvestmentCardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSellAllInvestmentCardClick();
      }
    });
    view = finder.findRequiredView(source, R.id.sell_some_card_view, "method 'onSellSomeCardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onSellSomeCardClick();
      }
    });
    view = finder.findRequiredView(source, R.id.keep_invested_card_view, "method 'onKeepInvestedCardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onKeepInvestedCardClick();
      }
    });
    view = finder.findRequiredView(source, R.id.buy_more_card_view, "method 'onBuyMoreCardClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBuyMoreCardClick();
      }
    });
    // Only Next commits the choice; the four card clicks just record and highlight it.
    view = finder.findRequiredView(source, R.id.risk_tolerance_next_btn, "method 'onNextBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onNextBtnClick();
      }
    });
  }

  /**
   * Only the four layout fields are nulled; the click listeners stay on the views and still
   * reference the target.
   */
  @Override public void unbind(T target) {
    target.mSellAlllCardLayout = null;
    target.mSellSomeCardLayout = null;
    target.mKeepInvestedCardLayout = null;
    target.mBuyMoreCardLayout = null;
  }
}

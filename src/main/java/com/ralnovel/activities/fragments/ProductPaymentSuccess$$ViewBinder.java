/*
 * ButterKnife view binder for ProductPaymentSuccess. bind looks up the three text views by id in
 * the inflated layout and assigns them to the fragment's package-visible fields, and unbind sets
 * those fields back to null.
 */
package com.ralnovel.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class ProductPaymentSuccess$$ViewBinder<T extends ProductPaymentSuccess> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given field description when an id is absent, so the bound
   * layout must contain all three ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'product'");
    target.product = finder.castView(view, R.id.product_name, "field 'product'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view = finder.findRequiredView(source, R.id.txn_value, "field 'txnValue'");
    target.txnValue = finder.castView(view, R.id.txn_value, "field 'txnValue'");
  }

  @Override public void unbind(T target) {
    target.product = null;
    target.amount = null;
    target.txnValue = null;
  }
}

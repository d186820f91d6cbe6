/*
 * Connects each annotated view field of FundTransactionRowHolder to its view in the row layout,
 * and clears those fields again on unbind.
 */
package com.ralnovel.activities.fragments.transaction;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class FundTransactionRowHolder$$ViewBinder<T extends FundTransactionRowHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from the
   * inflated layout. Every field listed here must therefore exist in each layout this holder is
   * used with. castView then converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_name, "field 'productNameTv'");
    target.productNameTv = finder.castView(view, R.id.product_name, "field 'productNameTv'");
    view = finder.findRequiredView(source, R.id.transacion_status, "field 'transactionStatusTv'");
    target.transactionStatusTv = finder.castView(view, R.id.transacion_status, "field 'transactionStatusTv'");
    view = finder.findRequiredView(source, R.id.transaction_type, "field 'transactionTypeTv'");
    target.transactionTypeTv = finder.castView(view, R.id.transaction_type, "field 'transactionTypeTv'");
    view = finder.findRequiredView(source, R.id.transaction_id, "field 'transactionIdTv'");
    target.transactionIdTv = finder.castView(view, R.id.transaction_id, "field 'transactionIdTv'");
    view = finder.findRequiredView(source, R.id.policy_number, "field 'policyNumberTv'");
    target.policyNumberTv = finder.castView(view, R.id.policy_number, "field 'policyNumberTv'");
    view = finder.findRequiredView(source, R.id.transaction_date, "field 'transactionDateTv'");
    target.transactionDateTv = finder.castView(view, R.id.transaction_date, "field 'transactionDateTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'fundDetailsRecyclerView'");
    target.fundDetailsRecyclerView = finder.castView(view, R.id.recycler_view, "field 'fundDetailsRecyclerView'");
  }

  /**
   * Nulling every field lets the holder drop its references to the row's views; the field list
   * must stay in step with bind.
   */
  @Override public void unbind(T target) {
    target.productNameTv = null;
    target.transactionStatusTv = null;
    target.transactionTypeTv = null;
    target.transactionIdTv = null;
    target.policyNumberTv = null;
    target.transactionDateTv = null;
    target.fundDetailsRecyclerView = null;
  }
}

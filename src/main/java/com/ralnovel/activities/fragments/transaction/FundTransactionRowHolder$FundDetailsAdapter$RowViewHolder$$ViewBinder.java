/*
 * Connects the three text fields of the fund-detail row holder to the fund name, old value and new
 * value views, and clears them on unbind.
 */
package com.ralnovel.activities.fragments.transaction;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class FundTransactionRowHolder$FundDetailsAdapter$RowViewHolder$$ViewBinder<T extends FundTransactionRowHolder.FundDetailsAdapter.RowViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must be present in the row layout, or findRequiredView fails with the quoted field
   * name in its message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_value, "field 'previousPercentage'");
    target.previousPercentage = finder.castView(view, R.id.old_value, "field 'previousPercentage'");
    view = finder.findRequiredView(source, R.id.fund_name, "field 'fundName'");
    target.fundName = finder.castView(view, R.id.fund_name, "field 'fundName'");
    view = finder.findRequiredView(source, R.id.new_value, "field 'newPercentage'");
    target.newPercentage = finder.castView(view, R.id.new_value, "field 'newPercentage'");
  }

  @Override public void unbind(T target) {
    target.previousPercentage = null;
    target.fundName = null;
    target.newPercentage = null;
  }
}

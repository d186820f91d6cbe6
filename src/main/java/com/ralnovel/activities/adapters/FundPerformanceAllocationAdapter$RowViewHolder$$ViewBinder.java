/*
 * Looks up six views of one fund row by id and stores them in a row holder's fields, then nulls
 * the same six in unbind. It runs when the row holder's constructor calls ButterKnife.bind. After
 * that, the adapter can set text on these fields without searching the layout again.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class FundPerformanceAllocationAdapter$RowViewHolder$$ViewBinder<T extends FundPerformanceAllocationAdapter.RowViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.amt_invested, "field 'amountInvested'");
    target.amountInvested = finder.castView(view, R.id.amt_invested, "field 'amountInvested'");
    view = finder.findRequiredView(source, R.id.fund_name, "field 'fundName'");
    target.fundName = finder.castView(view, R.id.fund_name, "field 'fundName'");
    view = finder.findRequiredView(source, R.id.fund_sfin, "field 'fundSfin'");
    target.fundSfin = finder.castView(view, R.id.fund_sfin, "field 'fundSfin'");
    view = finder.findRequiredView(source, R.id.new_value, "field 'newValue'");
    target.newValue = finder.castView(view, R.id.new_value, "field 'newValue'");
    view = finder.findRequiredView(source, R.id.unit_price_tv, "field 'unitPrice'");
    target.unitPrice = finder.castView(view, R.id.unit_price_tv, "field 'unitPrice'");
    // The layout id is unit_balance_tv, but the field is spelled unitbalance. Renaming either side
    // means changing this line, the message string and the @Bind annotation on the holder
    // together.
    view = finder.findRequiredView(source, R.id.unit_balance_tv, "field 'unitbalance'");
    target.unitbalance = finder.castView(view, R.id.unit_balance_tv, "field 'unitbalance'");
  }

  @Override
  public void unbind(T target) {
    target.amountInvested = null;
    target.fundName = null;
    target.fundSfin = null;
    target.newValue = null;
    target.unitPrice = null;
    target.unitbalance = null;
  }
}

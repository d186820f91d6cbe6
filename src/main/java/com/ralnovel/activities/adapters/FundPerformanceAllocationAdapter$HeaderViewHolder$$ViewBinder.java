/*
 * Fills a header holder's policy number, policy name and date fields from the header layout by id,
 * and sets them back to null in unbind. As in the footer binder, a missing view makes
 * findRequiredView fail, and the quoted field name appears in that error.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class FundPerformanceAllocationAdapter$HeaderViewHolder$$ViewBinder<T extends FundPerformanceAllocationAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.policy_no_display_text_view, "field 'policyNo'");
    target.policyNo = finder.castView(view, R.id.policy_no_display_text_view, "field 'policyNo'");
    view = finder.findRequiredView(source, R.id.policy_name_text_view, "field 'policyName'");
    target.policyName = finder.castView(view, R.id.policy_name_text_view, "field 'policyName'");
    view = finder.findRequiredView(source, R.id.fund_date_text_view, "field 'date'");
    target.date = finder.castView(view, R.id.fund_date_text_view, "field 'date'");
  }

  @Override
  public void unbind(T target) {
    target.policyNo = null;
    target.policyName = null;
    target.date = null;
  }
}

/*
 * Finds the header's policy number, policy name and date text views by id and assigns them to the
 * holder. unbind clears those fields.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class PremiumRedirectionFundAllocationAdapter$HeaderViewHolder$$ViewBinder<T extends PremiumRedirectionFundAllocationAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so the header layout must contain all three ids or binding fails.
    view = finder.findRequiredView(source, R.id.policy_no_display_text_view, "field 'policyNo'");
    target.policyNo = finder.castView(view, R.id.policy_no_display_text_view, "field 'policyNo'");
    view = finder.findRequiredView(source, R.id.policy_name_text_view, "field 'policyName'");
    target.policyName = finder.castView(view, R.id.policy_name_text_view, "field 'policyName'");
    view = finder.findRequiredView(source, R.id.fund_date_text_view, "field 'date'");
    target.date = finder.castView(view, R.id.fund_date_text_view, "field 'date'");
  }

  /**
   * Nulling the fields drops the holder's references to the header views.
   */
  @Override public void unbind(T target) {
    target.policyNo = null;
    target.policyName = null;
    target.date = null;
  }
}

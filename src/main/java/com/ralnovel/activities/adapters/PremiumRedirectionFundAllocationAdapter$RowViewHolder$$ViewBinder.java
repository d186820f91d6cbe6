/*
 * Binds the fund row's old-value text, fund name text and editable new-value field to the row
 * holder. unbind clears all three fields.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class PremiumRedirectionFundAllocationAdapter$RowViewHolder$$ViewBinder<T extends PremiumRedirectionFundAllocationAdapter.RowViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_value, "field 'previousPercentage'");
    target.previousPercentage = finder.castView(view, R.id.old_value, "field 'previousPercentage'");
    view = finder.findRequiredView(source, R.id.fund_name, "field 'fundName'");
    target.fundName = finder.castView(view, R.id.fund_name, "field 'fundName'");
    // newPercentage must be assigned here before RowViewHolder's constructor adds its text
    // watcher, because the constructor uses the field right after binding.
    view = finder.findRequiredView(source, R.id.new_value, "field 'newPercentage'");
    target.newPercentage = finder.castView(view, R.id.new_value, "field 'newPercentage'");
  }

  @Override public void unbind(T target) {
    target.previousPercentage = null;
    target.fundName = null;
    target.newPercentage = null;
  }
}

/*
 * Binds the details fragment's recycler view and heading text view by id from the inflated layout.
 * The finder fails when either view is missing, and the quoted field names identify which one.
 * Unbind nulls both fields so the fragment no longer keeps views from a discarded layout.
 */
package com.ralnovel.activities.fragments.fundListItemdetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class FundListItemDetailsFragment$$ViewBinder<T extends FundListItemDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fund_list_item_details_recycler_view, "field 'fundListItemRecyclerview'");
    target.fundListItemRecyclerview = finder.castView(view, R.id.fund_list_item_details_recycler_view, "field 'fundListItemRecyclerview'");
    view = finder.findRequiredView(source, R.id.fund_list_item_group_name_textview, "field 'fundListPolicyName'");
    target.fundListPolicyName = finder.castView(view, R.id.fund_list_item_group_name_textview, "field 'fundListPolicyName'");
  }

  @Override public void unbind(T target) {
    target.fundListItemRecyclerview = null;
    target.fundListPolicyName = null;
  }
}

/*
 * Binds the recycler_view view from the given source into the target's recyclerView field, and
 * clears that field again on unbind.
 */
package com.ralnovel.activities.fragments.myaccounts.myFunds;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class PremiumRedirectionFundAlloaction$$ViewBinder<T extends com.ralnovel.activities.fragments.myaccounts.myFunds.PremiumRedirectionFundAlloaction> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The required lookup fails when the source has no recycler_view, and the quoted field name is
    // used to describe that failure.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the field on unbind drops the target's reference to the view, so the bound views are
    // no longer held through it.
    target.recyclerView = null;
  }
}

/*
 * Binds the fund list fragment's recycler view and search field by id from the inflated layout,
 * with the finder failing if either view is absent; the quoted field names label that failure.
 * Unbind nulls both fields so the fragment stops holding views from a destroyed layout.
 */
package com.ralnovel.activities.fragments.fundList;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class FundListFragment$$ViewBinder<T extends FundListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'fundListRecyclerView'");
    target.fundListRecyclerView = finder.castView(view, R.id.recyclerview, "field 'fundListRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_fld, "field 'mSearchFld'");
    target.mSearchFld = finder.castView(view, R.id.search_fld, "field 'mSearchFld'");
  }

  @Override public void unbind(T target) {
    target.fundListRecyclerView = null;
    target.mSearchFld = null;
  }
}

/*
 * Looks up the required category recycler view in the source layout, casts it into the fragment's
 * field during bind, and sets that field back to null in unbind.
 */
package com.ralnovel.activities.fragments.categoryList;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class CategoryListFragment$$ViewBinder<T extends CategoryListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.category_recycler_view, "field 'categoryRecyclerView'");
    target.categoryRecyclerView = finder.castView(view, R.id.category_recycler_view, "field 'categoryRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.categoryRecyclerView = null;
  }
}

/*
 * Connects the fragment's RecyclerView and disclaimer fields to their views by id when ButterKnife
 * binds, and sets both back to null on unbind.
 */
package com.ralnovel.activities.fragments.productOption;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.HtmlRenderView;

public class ProductOptionFragment$$ViewBinder<T extends ProductOptionFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup requires the id to exist in the source view, and the string names the field for
   * the error message; castView then casts the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.product_option_recycler_view, "field 'productOptionRecyclerView'");
    target.productOptionRecyclerView = finder.castView(view, R.id.product_option_recycler_view, "field 'productOptionRecyclerView'");
    view = finder.findRequiredView(source, R.id.disclaimer, "field 'disclaimerView'");
    target.disclaimerView = finder.castView(view, R.id.disclaimer, "field 'disclaimerView'");
  }

  @Override public void unbind(T target) {
    target.productOptionRecyclerView = null;
    target.disclaimerView = null;
  }
}

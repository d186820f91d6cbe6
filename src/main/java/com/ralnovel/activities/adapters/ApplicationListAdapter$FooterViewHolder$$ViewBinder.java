/*
 * Binds a FooterViewHolder to its layout. bind() finds the required add_application view, stores
 * it in btn and routes its clicks to itemClick(), and unbind() clears btn.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class ApplicationListAdapter$FooterViewHolder$$ViewBinder<T extends ApplicationListAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_application, "field 'btn' and method 'itemClick'");
    target.btn = finder.castView(view, R.id.add_application, "field 'btn'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls itemClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.itemClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btn = null;
  }
}

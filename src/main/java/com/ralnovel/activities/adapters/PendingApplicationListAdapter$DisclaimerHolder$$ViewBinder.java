/*
 * Binds a DisclaimerHolder to its row view. bind finds the required disclaimer view, stores it in
 * the holder and sends debounced clicks to onDisclaimerClick. unbind clears the field so the
 * holder no longer points at the view.
 */
package com.ralnovel.activities.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class PendingApplicationListAdapter$DisclaimerHolder$$ViewBinder<T extends PendingApplicationListAdapter.DisclaimerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the description string
    // names the field and method for that error.
    view = finder.findRequiredView(source, R.id.disclaimer, "field 'disclaimer' and method 'onDisclaimerClick'");
    target.disclaimer = finder.castView(view, R.id.disclaimer, "field 'disclaimer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDisclaimerClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.disclaimer = null;
  }
}

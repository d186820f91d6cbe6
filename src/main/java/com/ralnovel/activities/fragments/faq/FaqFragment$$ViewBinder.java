/*
 * Wires FaqFragment's title_header view: bind finds it in the source, casts it into the target's
 * field and gives it a debouncing click listener that calls selectFAQ. unbind clears the field so
 * the fragment stops holding the view.
 */
package com.ralnovel.activities.fragments.faq;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class FaqFragment$$ViewBinder<T extends FaqFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_header, "field 'title_header' and method 'selectFAQ'");
    target.title_header = finder.castView(view, R.id.title_header, "field 'title_header'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectFAQ();
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_header = null;
  }
}

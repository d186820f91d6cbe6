/*
 * Connects DynamicFormFragmentViewMode's view fields and its edit-button click to the inflated
 * layout. bind looks up each required view by id, casts it into the matching target field, and
 * wires the edit button to onEditClick. unbind clears the same three fields. The target's fields
 * must stay non-private, because the binder assigns them directly.
 */
package com.ralnovel.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class DynamicFormFragmentViewMode$$ViewBinder<T extends com.ralnovel.activities.fragments.DynamicFormFragmentViewMode> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted text
    // names the field in its error message.
    view = finder.findRequiredView(source, R.id.card_container, "field 'cardContainer'");
    target.cardContainer = finder.castView(view, R.id.card_container, "field 'cardContainer'");
    view = finder.findRequiredView(source, R.id.footer, "field 'footer'");
    target.footer = finder.castView(view, R.id.footer, "field 'footer'");
    view = finder.findRequiredView(source, R.id.form_edit, "field 'mFormEditButton' and method 'onEditClick'");
    target.mFormEditButton = finder.castView(view, R.id.form_edit, "field 'mFormEditButton'");
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a rapid double tap fires onEditClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onEditClick();
      }
    });
  }

  /**
   * Nulls the fields so the fragment holds no references into a destroyed view hierarchy.
   */
  @Override public void unbind(T target) {
    target.cardContainer = null;
    target.footer = null;
    target.mFormEditButton = null;
  }
}

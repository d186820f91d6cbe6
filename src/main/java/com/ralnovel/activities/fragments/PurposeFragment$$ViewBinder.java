/*
 * ButterKnife view binder for PurposeFragment that assigns anim_text_view to animTextView on bind
 * and clears it on unbind.
 */
package com.ralnovel.activities.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

public class PurposeFragment$$ViewBinder<T extends PurposeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, binding fails instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.anim_text_view, "field 'animTextView'");
    target.animTextView = finder.castView(view, R.id.anim_text_view, "field 'animTextView'");
  }

  @Override public void unbind(T target) {
    target.animTextView = null;
  }
}

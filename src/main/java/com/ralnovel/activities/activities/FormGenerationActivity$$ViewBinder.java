/*
 * ButterKnife binder for FormGenerationActivity. After the base binder runs, it looks up the
 * required progressIndicator view and assigns it to progressBar as a CustomProgressBar; unbind
 * calls the base and then nulls that field.
 */
package com.ralnovel.activities.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.c2pp3d.ui.customComponents.customProgressBar.CustomProgressBar;

public class FormGenerationActivity$$ViewBinder<T extends FormGenerationActivity> extends HdfcBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.progressIndicator, "field 'progressBar'");
    target.progressBar = (CustomProgressBar) finder.castView(view, R.id.progressIndicator, "field 'progressBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.progressBar = null;
  }
}

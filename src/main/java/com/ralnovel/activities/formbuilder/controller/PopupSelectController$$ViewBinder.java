/*
 * Binds and releases the three views that PopupSelectController reads from its inflated layout.
 * bind finds each required id in the source view and casts it into the matching field. unbind
 * nulls the same three fields, so the controller keeps no reference to the old view tree.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;

public class PopupSelectController$$ViewBinder<T extends PopupSelectController> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout missing one of these ids fails here, and the quoted field
   * name is passed in to identify which field failed.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_feild_container, "field 'textInputLayout'");
    target.textInputLayout = finder.castView(view, R.id.input_feild_container, "field 'textInputLayout'");
    view = finder.findRequiredView(source, R.id.form_popup_icon, "field 'popUpIcon'");
    target.popUpIcon = finder.castView(view, R.id.form_popup_icon, "field 'popUpIcon'");
    view = finder.findRequiredView(source, R.id.input_feild_header, "field 'inputLayoutHeader'");
    target.inputLayoutHeader = finder.castView(view, R.id.input_feild_header, "field 'inputLayoutHeader'");
  }

  @Override public void unbind(T target) {
    target.textInputLayout = null;
    target.popUpIcon = null;
    target.inputLayoutHeader = null;
  }
}

/*
 * Binds six views of an SCPController: the state, city and pincode text input layouts and their
 * three popup icons, each found by resource id in the source view. findRequiredView fails when an
 * id is absent, and unbind sets every bound field back to null.
 */
package com.ralnovel.activities.formbuilder.controller;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;

public class SCPController$$ViewBinder<T extends SCPController> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the container that SCPController.createFieldView inflates and passes to
   * ButterKnife.bind.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.input_feild_container_state, "field 'stateTextInputLayout'");
    target.stateTextInputLayout = finder.castView(view, R.id.input_feild_container_state, "field 'stateTextInputLayout'");
    view = finder.findRequiredView(source, R.id.input_feild_container_city, "field 'cityTextInputLayout'");
    target.cityTextInputLayout = finder.castView(view, R.id.input_feild_container_city, "field 'cityTextInputLayout'");
    view = finder.findRequiredView(source, R.id.input_feild_container_pincode, "field 'pincodeTextInputLayout'");
    target.pincodeTextInputLayout = finder.castView(view, R.id.input_feild_container_pincode, "field 'pincodeTextInputLayout'");
    view = finder.findRequiredView(source, R.id.form_popup_icon_state, "field 'statePopUpIcon'");
    target.statePopUpIcon = finder.castView(view, R.id.form_popup_icon_state, "field 'statePopUpIcon'");
    view = finder.findRequiredView(source, R.id.form_popup_icon_city, "field 'cityPopUpIcon'");
    target.cityPopUpIcon = finder.castView(view, R.id.form_popup_icon_city, "field 'cityPopUpIcon'");
    view = finder.findRequiredView(source, R.id.form_popup_icon_pincode, "field 'pincodePopUpIcon'");
    target.pincodePopUpIcon = finder.castView(view, R.id.form_popup_icon_pincode, "field 'pincodePopUpIcon'");
  }

  /**
   * Clears the references so the controller no longer holds the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.stateTextInputLayout = null;
    target.cityTextInputLayout = null;
    target.pincodeTextInputLayout = null;
    target.statePopUpIcon = null;
    target.cityPopUpIcon = null;
    target.pincodePopUpIcon = null;
  }
}

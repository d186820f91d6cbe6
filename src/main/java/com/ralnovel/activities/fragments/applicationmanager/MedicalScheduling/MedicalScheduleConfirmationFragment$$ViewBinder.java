/*
 * Connects the fragment's fields and click handlers to its layout. bind looks up each required
 * view by id, casts it into the matching field on the target, and gives the date field, time field
 * and request button debouncing click listeners that call the fragment's handlers. unbind nulls
 * the same fields, so they should not be read between unbind and the next bind.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class MedicalScheduleConfirmationFragment$$ViewBinder<T extends MedicalScheduleConfirmationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hospital_text, "field 'medicalNameTextView'");
    target.medicalNameTextView = finder.castView(view, R.id.hospital_text, "field 'medicalNameTextView'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.address_text, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.linear_context, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linear_context, "field 'mLinearLayout'");
    // The date view is both a field and a click target, so the description names both; a lookup
    // failure then reports the field and the method.
    view = finder.findRequiredView(source, R.id.date_input_text, "field 'dateEditText' and method 'onDateSelectionClicked'");
    target.dateEditText = finder.castView(view, R.id.date_input_text, "field 'dateEditText'");
    // DebouncingOnClickListener ignores a click that arrives right after another one, so a double
    // tap cannot open two pickers or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDateSelectionClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.dob_Lyt, "field 'dateLabelContainer'");
    target.dateLabelContainer = finder.castView(view, R.id.dob_Lyt, "field 'dateLabelContainer'");
    view = finder.findRequiredView(source, R.id.time_edit_text, "field 'timeEditText' and method 'onTimeSelectionClicked'");
    target.timeEditText = finder.castView(view, R.id.time_edit_text, "field 'timeEditText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimeSelectionClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.time_container, "field 'timeLabelContainer'");
    target.timeLabelContainer = finder.castView(view, R.id.time_container, "field 'timeLabelContainer'");
    // The request button's click goes to requestClick, which validates the fields and then opens
    // the confirmation dialog.
    view = finder.findRequiredView(source, R.id.button_request, "field 'btnRequest' and method 'requestClick'");
    target.btnRequest = finder.castView(view, R.id.button_request, "field 'btnRequest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on the views
    // themselves.
    target.medicalNameTextView = null;
    target.addressTextView = null;
    target.mLinearLayout = null;
    target.dateEditText = null;
    target.dateLabelContainer = null;
    target.timeEditText = null;
    target.timeLabelContainer = null;
    target.btnRequest = null;
  }
}

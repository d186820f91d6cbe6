/*
 * Connects MedicalTestAdapter.ViewHolder's single text field to medical_test_name in the row
 * layout, and clears it again on unbind.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class MedicalTestAdapter$ViewHolder$$ViewBinder<T extends MedicalTestAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name when the row layout lacks this id.
    view = finder.findRequiredView(source, R.id.medical_test_name, "field 'medicalName'");
    target.medicalName = finder.<SohoGothicTextView>castView(view, R.id.medical_test_name, "field 'medicalName'");
  }

  @Override public void unbind(T target) {
    target.medicalName = null;
  }
}

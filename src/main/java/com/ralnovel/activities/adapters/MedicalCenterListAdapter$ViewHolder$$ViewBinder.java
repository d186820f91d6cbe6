/*
 * Connects the three view fields of MedicalCenterListAdapter.ViewHolder to their views in a row
 * layout, through ButterKnife's finder. bind looks up each id and casts the view to its field's
 * type, and unbind clears the fields again.
 */
package com.ralnovel.activities.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.FontIconView;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

public class MedicalCenterListAdapter$ViewHolder$$ViewBinder<T extends MedicalCenterListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.medical_center_name, "field 'applicationName'");
    target.applicationName = finder.<SohoGothicTextView>castView(view, R.id.medical_center_name, "field 'applicationName'");
    view = finder.findRequiredView(source, R.id.city_name, "field 'cityName'");
    target.cityName = finder.<SohoGothicTextView>castView(view, R.id.city_name, "field 'cityName'");
    view = finder.findRequiredView(source, R.id.font_icon, "field 'fontIcon'");
    target.fontIcon = finder.<FontIconView>castView(view, R.id.font_icon, "field 'fontIcon'");
  }

  /**
   * Dropping the references lets the holder stop pointing at views it no longer uses.
   */
  @Override public void unbind(T target) {
    target.applicationName = null;
    target.cityName = null;
    target.fontIcon = null;
  }
}

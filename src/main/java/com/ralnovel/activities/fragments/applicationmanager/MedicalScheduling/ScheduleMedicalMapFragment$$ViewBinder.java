/*
 * Connects ScheduleMedicalMapFragment to its inflated layout. bind looks up three required views
 * by id, stores them in the target's package-visible fields, and attaches debounced click
 * listeners that forward to changeMapSize and cityFieldClicked. unbind drops the three field
 * references afterwards.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class ScheduleMedicalMapFragment$$ViewBinder<T extends ScheduleMedicalMapFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is missing from source, and the quoted text names the field
   * or method in that error. castView then converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_text_view, "field 'cityNameView'");
    target.cityNameView = finder.castView(view, R.id.search_text_view, "field 'cityNameView'");
    view = finder.findRequiredView(source, R.id.medical_center_list_recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.medical_center_list_recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.map_rel, "field 'mapRel'");
    target.mapRel = finder.castView(view, R.id.map_rel, "field 'mapRel'");
    view = finder.findRequiredView(source, R.id.change_map_size, "method 'changeMapSize'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.changeMapSize();
      }
    });
    view = finder.findRequiredView(source, R.id.location_search_card_view, "method 'cityFieldClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.cityFieldClicked();
      }
    });
  }

  /**
   * Only the three field references are cleared here, so the target stops holding the views. The
   * click listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.cityNameView = null;
    target.recyclerView = null;
    target.mapRel = null;
  }
}

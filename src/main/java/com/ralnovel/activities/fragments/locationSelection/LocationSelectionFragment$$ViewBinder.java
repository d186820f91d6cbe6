/*
 * Connects the layout's views to LocationSelectionFragment: bind looks up each required view by
 * id, stores the state and city edit texts and their two containers in the fragment's fields, and
 * sets debouncing click listeners that call selectState, selectCity, locationCardViewClick and
 * branchesList. unbind clears only the four stored fields.
 */
package com.ralnovel.activities.fragments.locationSelection;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicEditText;

public class LocationSelectionFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.locationSelection.LocationSelectionFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the fields and methods that need this view, so a missing id in the
        // inflated layout fails here with a message naming what depended on it.
        view = finder.findRequiredView(source, R.id.current_state_edit_text, "field 'myState' and method 'selectState'");
        target.myState = finder.castView(view, R.id.current_state_edit_text, "field 'myState'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.selectState();
          }
        });
        view = finder.findRequiredView(source, R.id.current_city_edit_text, "field 'myCity' and method 'selectCity'");
        target.myCity = finder.castView(view, R.id.current_city_edit_text, "field 'myCity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.selectCity();
          }
        });
        view = finder.findRequiredView(source, R.id.state_container, "field 'stateContainer'");
        target.stateContainer = finder.castView(view, R.id.state_container, "field 'stateContainer'");
        view = finder.findRequiredView(source, R.id.city_container, "field 'cityContainer'");
        target.cityContainer = finder.castView(view, R.id.city_container, "field 'cityContainer'");
        view = finder.findRequiredView(source, R.id.current_location_card_view, "method 'locationCardViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.locationCardViewClick();
          }
        });
        view = finder.findRequiredView(source, R.id.nearest_branches_button, "method 'branchesList'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View p0) {
            target.branchesList();
          }
        });
      }

  /**
   * The click listeners are not removed here; they stay on views that belong to the discarded
   * layout.
   */
  @Override public void unbind(T target) {
    target.myState = null;
    target.myCity = null;
    target.stateContainer = null;
    target.cityContainer = null;
  }
}

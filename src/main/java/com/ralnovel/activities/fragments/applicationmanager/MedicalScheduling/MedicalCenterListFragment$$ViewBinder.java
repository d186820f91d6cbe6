/*
 * Binds the fragment's four view fields to views in the inflated layout, looking each up by id and
 * casting it to the field's type. The remaining-tests view also gets a click listener that calls
 * remainingMedicalClick. unbind clears the same four fields.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.ExpandableLayoutListView;

public class MedicalCenterListFragment$$ViewBinder<T extends MedicalCenterListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without this id fails here rather than leaving the field
    // null; the message names both the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.remaining_test, "field 'mRemainingTestTextView' and method 'remainingMedicalClick'");
    target.mRemainingTestTextView = finder.castView(view, R.id.remaining_test, "field 'mRemainingTestTextView'");
    // The debouncing listener drops rapid repeat taps, so one tap opens the requirements dialog
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.remainingMedicalClick();
      }
    });
    view = finder.findRequiredView(source, R.id.medical_list, "field 'mMedicalTestListTextView'");
    target.mMedicalTestListTextView = finder.castView(view, R.id.medical_list, "field 'mMedicalTestListTextView'");
    view = finder.findRequiredView(source, R.id.search_area, "field 'mMedicalSearchTextView'");
    target.mMedicalSearchTextView = finder.castView(view, R.id.search_area, "field 'mMedicalSearchTextView'");
    view = finder.findRequiredView(source, R.id.medical_listView, "field 'mExpandableLayoutListView'");
    target.mExpandableLayoutListView = finder.castView(view, R.id.medical_listView, "field 'mExpandableLayoutListView'");
  }

  /**
   * Clears every field bound above so the fragment holds no views from a destroyed layout.
   */
  @Override public void unbind(T target) {
    target.mRemainingTestTextView = null;
    target.mMedicalTestListTextView = null;
    target.mMedicalSearchTextView = null;
    target.mExpandableLayoutListView = null;
  }
}

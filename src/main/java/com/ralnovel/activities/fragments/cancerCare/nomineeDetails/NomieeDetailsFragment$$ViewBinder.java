/*
 * Connects a nominee-details fragment to its inflated layout. bind looks up each required view by
 * resource id and casts it into the fragment's field. It also attaches debounced click listeners
 * that forward to the fragment's next, previous and add handlers. unbind sets the same five fields
 * back to null, so the fragment stops holding the views. bind must run before those fields or
 * handlers are used.
 */
package com.ralnovel.activities.fragments.cancerCare.nomineeDetails;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class NomieeDetailsFragment$$ViewBinder<T extends NomieeDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method in the error raised when this id is absent
    // from source.
    view = finder.findRequiredView(source, R.id.form_next, "field 'mFormNextButton' and method 'nextButtonClick'");
    target.mFormNextButton = finder.castView(view, R.id.form_next, "field 'mFormNextButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.nextButtonClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.form_previous, "field 'mFormPreviousButton' and method 'previousButtonClick'");
    target.mFormPreviousButton = finder.castView(view, R.id.form_previous, "field 'mFormPreviousButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.previousButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.seperator, "field 'mSeperatorView'");
    target.mSeperatorView = view;
    view = finder.findRequiredView(source, R.id.nomiee_lyt_add_id, "field 'addLyt'");
    target.addLyt = finder.castView(view, R.id.nomiee_lyt_add_id, "field 'addLyt'");
    view = finder.findRequiredView(source, R.id.total_assetAllocation_percent, "field 'totalAssetAllocationPercentage'");
    target.totalAssetAllocationPercentage = finder.castView(view, R.id.total_assetAllocation_percent, "field 'totalAssetAllocationPercentage'");
    // The add button is only wired to its handler and stored in no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.add_more_button, "method 'addButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addButtonClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mFormNextButton = null;
    target.mFormPreviousButton = null;
    target.mSeperatorView = null;
    target.addLyt = null;
    target.totalAssetAllocationPercentage = null;
  }
}

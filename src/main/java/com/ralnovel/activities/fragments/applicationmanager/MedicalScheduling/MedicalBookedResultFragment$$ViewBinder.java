/*
 * Binds MedicalBookedResultFragment's four text views, its test list container and its request
 * button from the given source. Clicks on the button go through a debouncing listener to
 * backClickAppointment. unbind nulls every field it set, so the fragment stops referencing views
 * from the old layout.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class MedicalBookedResultFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling.MedicalBookedResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hospital_text, "field 'hospitalTextView'");
    // castView converts the found view to the field's declared type, TextView here; a view of a
    // mismatched type fails with the quoted description.
    target.hospitalTextView = finder.castView(view, R.id.hospital_text, "field 'hospitalTextView'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressTextView'");
    target.addressTextView = finder.castView(view, R.id.address_text, "field 'addressTextView'");
    view = finder.findRequiredView(source, R.id.date_appoint_text, "field 'dateTextView'");
    target.dateTextView = finder.castView(view, R.id.date_appoint_text, "field 'dateTextView'");
    view = finder.findRequiredView(source, R.id.time_appoint_text, "field 'timeTextView'");
    target.timeTextView = finder.castView(view, R.id.time_appoint_text, "field 'timeTextView'");
    view = finder.findRequiredView(source, R.id.linear_context, "field 'mLinearContainer'");
    target.mLinearContainer = finder.castView(view, R.id.linear_context, "field 'mLinearContainer'");
    // This single lookup serves both the btnRequest field and the click listener, so the
    // description names both the field and the method.
    view = finder.findRequiredView(source, R.id.button_request, "field 'btnRequest' and method 'backClickAppointment'");
    target.btnRequest = finder.castView(view, R.id.button_request, "field 'btnRequest'");
    // The debouncing listener ignores rapid repeat taps, so backClickAppointment does not pop the
    // back stack several times from one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.backClickAppointment();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.hospitalTextView = null;
    target.addressTextView = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.mLinearContainer = null;
    target.btnRequest = null;
  }
}

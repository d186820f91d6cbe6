/*
 * Binds seven view fields of the appointment-list fragment by looking each up by id in the
 * inflated layout and casting it to the field's type. Three of these views also get debouncing
 * click listeners that call requestClick, remainingMedicalClick and clickOnInstruction on the
 * fragment. unbind sets all seven fields back to null.
 */
package com.ralnovel.activities.fragments.applicationmanager.MedicalScheduling;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class MedicalScheduleAppointmentListFragment$$ViewBinder<T extends MedicalScheduleAppointmentListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is a required one, so a layout that lacks one of these ids fails during bind
    // and never leaves a null field behind.
    view = finder.findRequiredView(source, R.id.my_list_container, "field 'mRelativeListContainer'");
    target.mRelativeListContainer = finder.castView(view, R.id.my_list_container, "field 'mRelativeListContainer'");
    view = finder.findRequiredView(source, R.id.no_list_container, "field 'mRelativeNoListContainer'");
    target.mRelativeNoListContainer = finder.castView(view, R.id.no_list_container, "field 'mRelativeNoListContainer'");
    view = finder.findRequiredView(source, R.id.rv_medical_recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.rv_medical_recycler, "field 'mRecyclerView'");
    // The request button needs both the field and a click handler, so the same view is cast and
    // then given a listener.
    view = finder.findRequiredView(source, R.id.request_appoint, "field 'btn_request_appointment' and method 'requestClick'");
    target.btn_request_appointment = finder.castView(view, R.id.request_appoint, "field 'btn_request_appointment'");
    // The debouncing listener ignores repeated taps that come too quickly, so a quick double tap
    // triggers one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.requestClick();
      }
    });
    // The remaining-tests text opens the requirements dialog through remainingMedicalClick.
    view = finder.findRequiredView(source, R.id.remaining_test, "field 'remaining_medical_test_tv' and method 'remainingMedicalClick'");
    target.remaining_medical_test_tv = finder.castView(view, R.id.remaining_test, "field 'remaining_medical_test_tv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.remainingMedicalClick();
      }
    });
    view = finder.findRequiredView(source, R.id.main_container, "field 'mainContainer'");
    target.mainContainer = finder.castView(view, R.id.main_container, "field 'mainContainer'");
    // The instruction card shows the instruction dialog when tapped.
    view = finder.findRequiredView(source, R.id.my_first_plan_card_view, "field 'mCardView' and method 'clickOnInstruction'");
    target.mCardView = finder.castView(view, R.id.my_first_plan_card_view, "field 'mCardView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickOnInstruction();
      }
    });
  }

  /**
   * Clears every field set in bind so that a destroyed layout is not kept alive through the
   * fragment.
   */
  @Override public void unbind(T target) {
    target.mRelativeListContainer = null;
    target.mRelativeNoListContainer = null;
    target.mRecyclerView = null;
    target.btn_request_appointment = null;
    target.remaining_medical_test_tv = null;
    target.mainContainer = null;
    target.mCardView = null;
  }
}

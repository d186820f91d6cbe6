/*
 * Connects the fragment's date-of-birth, state and city fields and its habit radio group to views
 * in the inflated layout, and routes clicks on the date field and save button to the fragment's
 * handlers. bind looks up each view by id and casts it before storing it; ButterKnife fails with
 * the quoted description if a required view is missing. unbind clears the four stored fields so
 * the fragment stops holding the views.
 */
package com.ralnovel.activities.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class UserDetailSecondFragment$$ViewBinder<T extends UserDetailSecondFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This view is both stored in a field and given a click listener, so one lookup serves both
    // uses.
    view = finder.findRequiredView(source, R.id.enter_date_of_birth, "field 'editTextDatePicker' and method 'onDateSelectionClicked'");
    target.editTextDatePicker = finder.castView(view, R.id.enter_date_of_birth, "field 'editTextDatePicker'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onDateSelectionClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.enter_state, "field 'enterState'");
    target.enterState = finder.castView(view, R.id.enter_state, "field 'enterState'");
    view = finder.findRequiredView(source, R.id.enter_city, "field 'enterCity'");
    target.enterCity = finder.castView(view, R.id.enter_city, "field 'enterCity'");
    view = finder.findRequiredView(source, R.id.personal_habit_radio_group, "field 'personalHabitRadioGroup'");
    target.personalHabitRadioGroup = finder.castView(view, R.id.personal_habit_radio_group, "field 'personalHabitRadioGroup'");
    // The save button is bound only for its click and no field is assigned, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.save_my_details_button, "method 'saveButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.saveButtonClick();
      }
    });
  }

  /**
   * Only the four view fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.editTextDatePicker = null;
    target.enterState = null;
    target.enterCity = null;
    target.personalHabitRadioGroup = null;
  }
}

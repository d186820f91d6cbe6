/*
 * Connects AddApplicationFragment's annotated fields and handlers to the views of an inflated
 * layout. bind looks up each required view by id in source and casts it into the matching field on
 * target. For four of those views it also attaches listeners that forward events to the fragment:
 * checked changes on both radio buttons, touches on the date field, and clicks on the proceed
 * button. unbind clears the same fields, so bind must run before the fragment reads any of them.
 */
package com.ralnovel.activities.fragments.applicationmanager;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class AddApplicationFragment$$ViewBinder<T extends AddApplicationFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view. Each lookup passes a description naming the field, and any
   * bound method, which ButterKnife reports if the id is missing or the view has the wrong type,
   * so a layout mismatch fails at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    // The radio button is looked up once and used both as the field value and as the source of
    // checked-change events.
    view = (View) finder.findRequiredView(source, R.id.radio_application_number, "field 'radio_application_number' and method 'onRadioButtonChecked'");
    target.radio_application_number = finder.castView(view, R.id.radio_application_number, "field 'radio_application_number'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          // Both radio listeners call the same handler and ignore isChecked, because the handler
          // reads the state from the button itself. The handler is therefore called for the button
          // that turned off as well as the one that turned on.
          target.onRadioButtonChecked(finder.<RadioButton>castParam(button, "onCheckedChanged", 0, "onRadioButtonChecked", 0));
        }
      });
    view = (View) finder.findRequiredView(source, R.id.radio_email, "field 'radio_email' and method 'onRadioButtonChecked'");
    target.radio_email = finder.castView(view, R.id.radio_email, "field 'radio_email'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
          target.onRadioButtonChecked(finder.<RadioButton>castParam(button, "onCheckedChanged", 0, "onRadioButtonChecked", 0));
        }
      });
    view = (View) finder.findRequiredView(source, R.id.application_container, "field 'applicationLabelContainer'");
    target.applicationLabelContainer = finder.castView(view, R.id.application_container, "field 'applicationLabelContainer'");
    view = (View) finder.findRequiredView(source, R.id.email_container, "field 'emailLabelContainer'");
    target.emailLabelContainer = finder.castView(view, R.id.email_container, "field 'emailLabelContainer'");
    view = (View) finder.findRequiredView(source, R.id.dob_container, "field 'dobLabelContainer'");
    target.dobLabelContainer = finder.castView(view, R.id.dob_container, "field 'dobLabelContainer'");
    view = (View) finder.findRequiredView(source, R.id.phone_container, "field 'phoneLabelContainer'");
    target.phoneLabelContainer = finder.castView(view, R.id.phone_container, "field 'phoneLabelContainer'");
    view = (View) finder.findRequiredView(source, R.id.application_edit_text, "field 'applicationEditText'");
    target.applicationEditText = finder.castView(view, R.id.application_edit_text, "field 'applicationEditText'");
    view = (View) finder.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.email_edit_text, "field 'emailEditText'");
    view = (View) finder.findRequiredView(source, R.id.dob_edit_text, "field 'dobEditText' and method 'onDateSelectionClicked'");
    target.dobEditText = finder.castView(view, R.id.dob_edit_text, "field 'dobEditText'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        // The handler's return value is passed straight back; because onDateSelectionClicked
        // returns false, the touch is not consumed and the text field still receives it.
        return target.onDateSelectionClicked(event);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.phone_edit_text, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phone_edit_text, "field 'phoneEditText'");
    view = (View) finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
    view = (View) finder.findRequiredView(source, R.id.proceed_button, "field 'btnProceed' and method 'onSubmitClicked'");
    target.btnProceed = finder.castView(view, R.id.proceed_button, "field 'btnProceed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onSubmitClicked();
        }
      });
  }

  /**
   * Clears all thirteen view fields so the fragment holds no views once its layout is gone; the
   * listeners set in bind stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.radio_application_number = null;
    target.radio_email = null;
    target.applicationLabelContainer = null;
    target.emailLabelContainer = null;
    target.dobLabelContainer = null;
    target.phoneLabelContainer = null;
    target.applicationEditText = null;
    target.emailEditText = null;
    target.dobEditText = null;
    target.phoneEditText = null;
    target.checkBox = null;
    target.btnProceed = null;
  }
}

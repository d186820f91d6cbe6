/*
 * Connects the package-private fields and handler methods of C2R_PersonalDetailsFragment to the
 * views of an inflated layout, in the ButterKnife ViewBinder form. bind looks each view up by id
 * through the Finder, casts it to the field's type and stores it on the target. For the state,
 * city, gender, back and next views it also installs listeners that call straight back into the
 * fragment. The fragment's methods read these fields, so bind must run before any of them touch a
 * view, and unbind leaves the fields null.
 */
package com.ralnovel.activities.fragments.c2r;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.ralnovel.activities.R;

/**
 * The type bound lets the same bindings serve the fragment and any subclass of it.
 */
public class C2R_PersonalDetailsFragment$$ViewBinder<T extends C2R_PersonalDetailsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws an exception carrying the quoted description
   * when the id is absent from source. A layout missing any of these ids therefore stops binding
   * at that view and leaves the later fields unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for each id. castView checks it against the field's declared
    // type and throws with the description if it does not match.
    view = finder.findRequiredView(source, R.id.toggle, "field 'mToggle'");
    target.mToggle = finder.castView(view, R.id.toggle, "field 'mToggle'");
    view = finder.findRequiredView(source, R.id.gender_male_icon, "field 'genderMaleIcon'");
    target.genderMaleIcon = finder.castView(view, R.id.gender_male_icon, "field 'genderMaleIcon'");
    view = finder.findRequiredView(source, R.id.gender_female_icon, "field 'genderFemaleIcon'");
    target.genderFemaleIcon = finder.castView(view, R.id.gender_female_icon, "field 'genderFemaleIcon'");
    view = finder.findRequiredView(source, R.id.first_name_edit_text, "field 'firstNameEditText'");
    target.firstNameEditText = finder.castView(view, R.id.first_name_edit_text, "field 'firstNameEditText'");
    view = finder.findRequiredView(source, R.id.last_name_edit_text, "field 'lastNameEditText'");
    target.lastNameEditText = finder.castView(view, R.id.last_name_edit_text, "field 'lastNameEditText'");
    view = finder.findRequiredView(source, R.id.mobile_edit_text, "field 'mobileEditText'");
    target.mobileEditText = finder.castView(view, R.id.mobile_edit_text, "field 'mobileEditText'");
    view = finder.findRequiredView(source, R.id.dob_edit_text, "field 'dobEditText'");
    target.dobEditText = finder.castView(view, R.id.dob_edit_text, "field 'dobEditText'");
    view = finder.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.email_edit_text, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.state_edit_text, "field 'stateEditText' and method 'selectState'");
    target.stateEditText = finder.castView(view, R.id.state_edit_text, "field 'stateEditText'");
    // The listener returns whatever selectState returns. The fragment always returns false, so the
    // event is not consumed and the EditText still gets its normal touch handling after the popup
    // is requested.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.selectState(event);
      }
    });
    // City gets the same treatment as state, delegating to selectCity, whose false result likewise
    // leaves the touch unconsumed.
    view = finder.findRequiredView(source, R.id.city_edit_text, "field 'cityEditText' and method 'selectCity'");
    target.cityEditText = finder.castView(view, R.id.city_edit_text, "field 'cityEditText'");
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View touchedView, MotionEvent event) {
        return target.selectCity(event);
      }
    });
    view = finder.findRequiredView(source, R.id.gender_male_view, "field 'genderMaleView' and method 'maleViewClicked'");
    // genderMaleView is declared as a plain View, so it is assigned without a cast.
    target.genderMaleView = view;
    // DebouncingOnClickListener drops clicks that arrive before the re-enable it posts to the view
    // has run. A fast double tap on the gender box therefore reaches maleViewClicked only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.maleViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gender_female_view, "field 'genderFemaleView' and method 'femaleViewClicked'");
    target.genderFemaleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.femaleViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.gender_male_text_view, "field 'maleTextView'");
    target.maleTextView = finder.castView(view, R.id.gender_male_text_view, "field 'maleTextView'");
    view = finder.findRequiredView(source, R.id.female_textview, "field 'femaleTextView'");
    target.femaleTextView = finder.castView(view, R.id.female_textview, "field 'femaleTextView'");
    view = finder.findRequiredView(source, R.id.terms_checkbox, "field 'termsCheckbox'");
    target.termsCheckbox = finder.castView(view, R.id.terms_checkbox, "field 'termsCheckbox'");
    view = finder.findRequiredView(source, R.id.first_name_container, "field 'firstNameContainer'");
    target.firstNameContainer = finder.castView(view, R.id.first_name_container, "field 'firstNameContainer'");
    view = finder.findRequiredView(source, R.id.last_name_container, "field 'lastNameContainer'");
    target.lastNameContainer = finder.castView(view, R.id.last_name_container, "field 'lastNameContainer'");
    view = finder.findRequiredView(source, R.id.email_container, "field 'emailContainer'");
    target.emailContainer = finder.castView(view, R.id.email_container, "field 'emailContainer'");
    view = finder.findRequiredView(source, R.id.mobile_container, "field 'mobileContainer'");
    target.mobileContainer = finder.castView(view, R.id.mobile_container, "field 'mobileContainer'");
    view = finder.findRequiredView(source, R.id.dob_container, "field 'dobContainer'");
    target.dobContainer = finder.castView(view, R.id.dob_container, "field 'dobContainer'");
    view = finder.findRequiredView(source, R.id.state_container, "field 'stateContainer'");
    target.stateContainer = finder.castView(view, R.id.state_container, "field 'stateContainer'");
    view = finder.findRequiredView(source, R.id.city_container, "field 'cityContainer'");
    target.cityContainer = finder.castView(view, R.id.city_container, "field 'cityContainer'");
    view = finder.findRequiredView(source, R.id.city_drop_down_icon, "field 'cityFontIcon'");
    target.cityFontIcon = finder.castView(view, R.id.city_drop_down_icon, "field 'cityFontIcon'");
    view = finder.findRequiredView(source, R.id.state_drop_down_icon, "field 'stateFontIcon'");
    target.stateFontIcon = finder.castView(view, R.id.state_drop_down_icon, "field 'stateFontIcon'");
    view = finder.findRequiredView(source, R.id.generic_message, "field 'disclaimerView'");
    target.disclaimerView = finder.castView(view, R.id.generic_message, "field 'disclaimerView'");
    // The back and next buttons are wired only to methods and are never stored on the target, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.personal_details_back_button, "method 'onBackClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onBackClick();
      }
    });
    view = finder.findRequiredView(source, R.id.personal_details_next_button, "method 'onNextButtonClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onNextButtonClick();
      }
    });
  }

  /**
   * Sets the 25 fields assigned in bind back to null. It does not remove the touch or click
   * listeners, which keep the target they captured for as long as the views hold them.
   */
  @Override public void unbind(T target) {
    target.mToggle = null;
    target.genderMaleIcon = null;
    target.genderFemaleIcon = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.mobileEditText = null;
    target.dobEditText = null;
    target.emailEditText = null;
    target.stateEditText = null;
    target.cityEditText = null;
    target.genderMaleView = null;
    target.genderFemaleView = null;
    target.maleTextView = null;
    target.femaleTextView = null;
    target.termsCheckbox = null;
    target.firstNameContainer = null;
    target.lastNameContainer = null;
    target.emailContainer = null;
    target.mobileContainer = null;
    target.dobContainer = null;
    target.stateContainer = null;
    target.cityContainer = null;
    target.cityFontIcon = null;
    target.stateFontIcon = null;
    target.disclaimerView = null;
  }
}

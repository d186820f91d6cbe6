/*
 * Connects the proposer-details layout to C2IProposerDetails. bind looks up each view by id in the
 * source, casts it into the matching fragment field, and adds touch and click listeners that
 * forward to the fragment's handler methods; unbind clears those fields again. bind must run once
 * the layout exists and before any field is used. A required id missing from the layout stops
 * binding with an error that names the field. The terms text view is looked up as optional and may
 * stay null.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

/**
 * T may be C2IProposerDetails or a subclass. The fields it writes are package-visible members of
 * that class, so the binder must stay in the same package.
 */
public class C2IProposerDetails$$ViewBinder<T extends C2IProposerDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. Each pair of lines finds a view by id and
   * casts it to the field's type; the quoted text only names the field or method in error
   * messages. The same local view is reused for every lookup, so a listener set right after a
   * lookup attaches to the view just found.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nri_container, "field 'nriOptionLayout'");
    // castView checks the found view against the field's declared type, so a layout element of
    // another type fails here rather than later.
    target.nriOptionLayout = finder.castView(view, R.id.nri_container, "field 'nriOptionLayout'");
    view = finder.findRequiredView(source, R.id.desc_text, "field 'formDescText'");
    target.formDescText = finder.castView(view, R.id.desc_text, "field 'formDescText'");
    view = finder.findRequiredView(source, R.id.card_view_title, "field 'cardViewTitle'");
    target.cardViewTitle = finder.castView(view, R.id.card_view_title, "field 'cardViewTitle'");
    view = finder.findRequiredView(source, R.id.first_name_container, "field 'firstNameContainer'");
    target.firstNameContainer = finder.castView(view, R.id.first_name_container, "field 'firstNameContainer'");
    view = finder.findRequiredView(source, R.id.last_name_container, "field 'lastNameContainer'");
    target.lastNameContainer = finder.castView(view, R.id.last_name_container, "field 'lastNameContainer'");
    view = finder.findRequiredView(source, R.id.mobile_container, "field 'mobileContainer'");
    target.mobileContainer = finder.castView(view, R.id.mobile_container, "field 'mobileContainer'");
    view = finder.findRequiredView(source, R.id.email_container, "field 'emailContainer'");
    target.emailContainer = finder.castView(view, R.id.email_container, "field 'emailContainer'");
    view = finder.findRequiredView(source, R.id.city_container, "field 'cityContainer'");
    target.cityContainer = finder.castView(view, R.id.city_container, "field 'cityContainer'");
    view = finder.findRequiredView(source, R.id.state_container, "field 'stateContainer'");
    target.stateContainer = finder.castView(view, R.id.state_container, "field 'stateContainer'");
    view = finder.findRequiredView(source, R.id.dob_container, "field 'dobContainer'");
    target.dobContainer = finder.castView(view, R.id.dob_container, "field 'dobContainer'");
    view = finder.findRequiredView(source, R.id.first_name_edit, "field 'mFirstNameEdit'");
    target.mFirstNameEdit = finder.castView(view, R.id.first_name_edit, "field 'mFirstNameEdit'");
    view = finder.findRequiredView(source, R.id.last_name_edit, "field 'mLastNameEdit'");
    target.mLastNameEdit = finder.castView(view, R.id.last_name_edit, "field 'mLastNameEdit'");
    view = finder.findRequiredView(source, R.id.mobile_edit, "field 'mMobileEdit'");
    target.mMobileEdit = finder.castView(view, R.id.mobile_edit, "field 'mMobileEdit'");
    view = finder.findRequiredView(source, R.id.email_edit, "field 'mEmailEdit'");
    target.mEmailEdit = finder.castView(view, R.id.email_edit, "field 'mEmailEdit'");
    // The city, state and date fields get touch listeners instead of click listeners. Each
    // listener returns the handler's result, which the fragment keeps false, so the touch is not
    // consumed and the edit text still runs its own touch handling.
    view = finder.findRequiredView(source, R.id.city_edit, "field 'mCityEdit' and method 'cityClicked'");
    target.mCityEdit = finder.castView(view, R.id.city_edit, "field 'mCityEdit'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.cityClicked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.state_edit, "field 'mStateEdit' and method 'stateClicked'");
    target.mStateEdit = finder.castView(view, R.id.state_edit, "field 'mStateEdit'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.stateClicked(p1);
        }
      });
    // mDobEdit follows the same touch pattern as city and state; dateClicked opens the date picker
    // only when the finger lifts.
    view = finder.findRequiredView(source, R.id.dob_edit, "field 'mDobEdit' and method 'dateClicked'");
    target.mDobEdit = finder.castView(view, R.id.dob_edit, "field 'mDobEdit'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View p0,
          MotionEvent p1
        ) {
          return target.dateClicked(p1);
        }
      });
    view = finder.findRequiredView(source, R.id.city_dd_icon, "field 'cityIcon'");
    target.cityIcon = finder.castView(view, R.id.city_dd_icon, "field 'cityIcon'");
    view = finder.findRequiredView(source, R.id.calender_icon, "field 'calenderIcon'");
    target.calenderIcon = finder.castView(view, R.id.calender_icon, "field 'calenderIcon'");
    view = finder.findRequiredView(source, R.id.gender_male_icon, "field 'genderMaleIcon'");
    target.genderMaleIcon = finder.castView(view, R.id.gender_male_icon, "field 'genderMaleIcon'");
    view = finder.findRequiredView(source, R.id.gender_female_icon, "field 'genderFemaleIcon'");
    target.genderFemaleIcon = finder.castView(view, R.id.gender_female_icon, "field 'genderFemaleIcon'");
    // The gender boxes and the buttons below use DebouncingOnClickListener, which drops further
    // taps that land before its posted re-enable runs, so a quick double tap calls the handler
    // once.
    view = finder.findRequiredView(source, R.id.gender_male_view, "field 'genderMaleView' and method 'maleViewClicked'");
    target.genderMaleView = finder.castView(view, R.id.gender_male_view, "field 'genderMaleView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.maleViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.gender_female_view, "field 'genderFemaleView' and method 'femaleViewClicked'");
    target.genderFemaleView = finder.castView(view, R.id.gender_female_view, "field 'genderFemaleView'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.femaleViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.gender_male_text_view, "field 'maleTextView'");
    target.maleTextView = finder.castView(view, R.id.gender_male_text_view, "field 'maleTextView'");
    view = finder.findRequiredView(source, R.id.female_textview, "field 'femaleTextView'");
    target.femaleTextView = finder.castView(view, R.id.female_textview, "field 'femaleTextView'");
    view = finder.findRequiredView(source, R.id.terms_checkbox, "field 'termsChecbox'");
    target.termsChecbox = finder.castView(view, R.id.terms_checkbox, "field 'termsChecbox'");
    // The terms text view is optional: findOptionalView gives null when the layout lacks the id,
    // and the fragment checks userTermsTextView for null before using it.
    view = finder.findOptionalView(source, R.id.user_conditions, null);
    target.userTermsTextView = finder.castView(view, R.id.user_conditions, "field 'userTermsTextView'");
    // The portfolio, back and modify views are bound only for their click handlers. The fragment
    // has no fields for them, so unbind has nothing to clear for these views.
    view = finder.findRequiredView(source, R.id.portfolio_button, "method 'portfolioClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.portfolioClick();
        }
      });
    view = finder.findRequiredView(source, R.id.back_btn, "method 'backPressed'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backPressed();
        }
      });
    view = finder.findRequiredView(source, R.id.modify_card_view, "method 'modifyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.modifyClick();
        }
      });
  }

  /**
   * unbind nulls every field that bind filled, so the fragment drops its view references. The
   * listeners stay on the views themselves, and they keep the captured target until those views
   * are released.
   */
  @Override public void unbind(T target) {
    target.nriOptionLayout = null;
    target.formDescText = null;
    target.cardViewTitle = null;
    target.firstNameContainer = null;
    target.lastNameContainer = null;
    target.mobileContainer = null;
    target.emailContainer = null;
    target.cityContainer = null;
    target.stateContainer = null;
    target.dobContainer = null;
    target.mFirstNameEdit = null;
    target.mLastNameEdit = null;
    target.mMobileEdit = null;
    target.mEmailEdit = null;
    target.mCityEdit = null;
    target.mStateEdit = null;
    target.mDobEdit = null;
    target.cityIcon = null;
    target.calenderIcon = null;
    target.genderMaleIcon = null;
    target.genderFemaleIcon = null;
    target.genderMaleView = null;
    target.genderFemaleView = null;
    target.maleTextView = null;
    target.femaleTextView = null;
    target.termsChecbox = null;
    target.userTermsTextView = null;
  }
}

/*
 * Connects the fragment's inflated layout to its fields and handler methods. bind looks up each
 * required view by id in source through the ButterKnife Finder, casts it into the matching field
 * on target, and attaches a listener that forwards the event to a fragment method. unbind later
 * sets the same fields back to null. bind has to run after the layout exists and before any of
 * these fields is read; the fragment calls ButterKnife.bind right after inflating, which makes
 * that happen. The quoted description passed with each lookup names the field and method, so a
 * missing view can be reported by name.
 */
package com.ralnovel.activities.fragments.ccFragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class CancerCarePersonalFullDetailsFragment$$ViewBinder<T extends CancerCarePersonalFullDetailsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for an absent id: it fails, and its message includes
    // the description text. Every field assigned here is therefore non-null once bind returns.
    view = finder.findRequiredView(source, R.id.toggle, "field 'mToggle' and method 'onDataSet'");
    // castView casts to the declared type of mToggle (a Switch); a layout element of another type
    // fails at this point rather than later.
    target.mToggle = finder.castView(view, R.id.toggle, "field 'mToggle'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // isChecked is not passed on; onDataSet reads mToggle.isChecked() itself. The fragment
        // replaces this listener in onCreateView, because a CompoundButton holds only one
        // checked-change listener.
        @Override public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          target.onDataSet();
        }
      });
    view = finder.findRequiredView(source, R.id.toggle_nri, "field 'mToggleNri' and method 'onNriDataSet'");
    target.mToggleNri = finder.castView(view, R.id.toggle_nri, "field 'mToggleNri'");
    ((CompoundButton) view).setOnCheckedChangeListener(
      new CompoundButton.OnCheckedChangeListener() {
        // As with the first switch, onNriDataSet re-reads mToggleNri's state instead of receiving
        // isChecked.
        @Override public void onCheckedChanged(
          CompoundButton buttonView,
          boolean isChecked
        ) {
          target.onNriDataSet();
        }
      });
    view = finder.findRequiredView(source, R.id.first_name_edit_text, "field 'mFirstName'");
    target.mFirstName = finder.castView(view, R.id.first_name_edit_text, "field 'mFirstName'");
    view = finder.findRequiredView(source, R.id.last_name_edit_text, "field 'mLastName'");
    target.mLastName = finder.castView(view, R.id.last_name_edit_text, "field 'mLastName'");
    view = finder.findRequiredView(source, R.id.email_edit_text, "field 'mEmail'");
    target.mEmail = finder.castView(view, R.id.email_edit_text, "field 'mEmail'");
    view = finder.findRequiredView(source, R.id.phone_edit_text, "field 'mPhone'");
    target.mPhone = finder.castView(view, R.id.phone_edit_text, "field 'mPhone'");
    view = finder.findRequiredView(source, R.id.marital_status_edit_text, "field 'mMarital' and method 'maritalStatusClicked'");
    target.mMarital = finder.castView(view, R.id.marital_status_edit_text, "field 'mMarital'");
    // The listener returns whatever the fragment method returns. The fragment's touch handlers all
    // return false, so the EditText still gets the touch for focus and cursor handling.
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View v,
          MotionEvent event
        ) {
          // The raw MotionEvent is passed through so the fragment can act only on ACTION_UP.
          return target.maritalStatusClicked(event);
        }
      });
    // The date-of-birth field uses the same touch-forwarding pattern as marital status; the
    // fragment opens a date picker from it.
    view = finder.findRequiredView(source, R.id.dob_input_text, "field 'mDobView' and method 'onDateSelectionClicked'");
    target.mDobView = finder.castView(view, R.id.dob_input_text, "field 'mDobView'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View v,
          MotionEvent event
        ) {
          return target.onDateSelectionClicked(event);
        }
      });
    view = finder.findRequiredView(source, R.id.edu_edit_text, "field 'mEducational' and method 'eduQualificationClicked'");
    target.mEducational = finder.castView(view, R.id.edu_edit_text, "field 'mEducational'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View v,
          MotionEvent event
        ) {
          return target.eduQualificationClicked(event);
        }
      });
    // The address field holds the state name; its touch opens the state list in the fragment.
    view = finder.findRequiredView(source, R.id.address_edit_text, "field 'mAddressView' and method 'onStateListClicked'");
    target.mAddressView = finder.castView(view, R.id.address_edit_text, "field 'mAddressView'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View v,
          MotionEvent event
        ) {
          return target.onStateListClicked(event);
        }
      });
    // Touch on the city field is forwarded here, but Android does not call a touch listener while
    // a view is disabled. A disabled city field therefore opens nothing.
    view = finder.findRequiredView(source, R.id.city_edit_text, "field 'mCityAddressView' and method 'onCityListClicked'");
    target.mCityAddressView = finder.castView(view, R.id.city_edit_text, "field 'mCityAddressView'");
    view.setOnTouchListener(
      new View.OnTouchListener() {
        @Override public boolean onTouch(
          View v,
          MotionEvent event
        ) {
          return target.onCityListClicked(event);
        }
      });
    view = finder.findRequiredView(source, R.id.male_text, "field 'mMaleText'");
    target.mMaleText = finder.castView(view, R.id.male_text, "field 'mMaleText'");
    view = finder.findRequiredView(source, R.id.female_text, "field 'mFemaleText'");
    target.mFemaleText = finder.castView(view, R.id.female_text, "field 'mFemaleText'");
    view = finder.findRequiredView(source, R.id.gender_male_view, "field 'maleView' and method 'onMaleViewSet'");
    // maleView is a plain View, so no cast is needed and the found view is stored directly.
    target.maleView = view;
    // DebouncingOnClickListener drops further clicks until the first one has been handled, so a
    // double tap calls onMaleViewSet only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onMaleViewSet();
        }
      });
    // This mirrors the male view: a plain View field with a debounced click calling
    // onFemaleViewSet.
    view = finder.findRequiredView(source, R.id.gender_female_view, "field 'femaleView' and method 'onFemaleViewSet'");
    target.femaleView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.onFemaleViewSet();
        }
      });
    view = finder.findRequiredView(source, R.id.male_image, "field 'maleImageView'");
    target.maleImageView = finder.castView(view, R.id.male_image, "field 'maleImageView'");
    view = finder.findRequiredView(source, R.id.female_image, "field 'femaleImageView'");
    target.femaleImageView = finder.castView(view, R.id.female_image, "field 'femaleImageView'");
    // The TextInputLayout containers bound from here on are the ones the fragment's validation
    // writes errors into.
    view = finder.findRequiredView(source, R.id.first_name_container, "field 'firstNameContainer'");
    target.firstNameContainer = finder.castView(view, R.id.first_name_container, "field 'firstNameContainer'");
    view = finder.findRequiredView(source, R.id.last_name_container, "field 'lastNameContainer'");
    target.lastNameContainer = finder.castView(view, R.id.last_name_container, "field 'lastNameContainer'");
    view = finder.findRequiredView(source, R.id.email_container, "field 'emailContainer'");
    target.emailContainer = finder.castView(view, R.id.email_container, "field 'emailContainer'");
    view = finder.findRequiredView(source, R.id.phone_container, "field 'phoneContainer'");
    target.phoneContainer = finder.castView(view, R.id.phone_container, "field 'phoneContainer'");
    view = finder.findRequiredView(source, R.id.marital_status_container, "field 'maritalStatusContainer'");
    target.maritalStatusContainer = finder.castView(view, R.id.marital_status_container, "field 'maritalStatusContainer'");
    view = finder.findRequiredView(source, R.id.dob_Lyt, "field 'dobLytContainer'");
    target.dobLytContainer = finder.castView(view, R.id.dob_Lyt, "field 'dobLytContainer'");
    view = finder.findRequiredView(source, R.id.state_container, "field 'stateContainer'");
    target.stateContainer = finder.castView(view, R.id.state_container, "field 'stateContainer'");
    view = finder.findRequiredView(source, R.id.city_container, "field 'cityContainer'");
    target.cityContainer = finder.castView(view, R.id.city_container, "field 'cityContainer'");
    view = finder.findRequiredView(source, R.id.edu_container, "field 'eduContainer'");
    target.eduContainer = finder.castView(view, R.id.edu_container, "field 'eduContainer'");
    view = finder.findRequiredView(source, R.id.marital_status_font_icon, "field 'maritalStatusIcon'");
    target.maritalStatusIcon = finder.castView(view, R.id.marital_status_font_icon, "field 'maritalStatusIcon'");
    view = finder.findRequiredView(source, R.id.state_font_icon, "field 'stateFontIcon'");
    target.stateFontIcon = finder.castView(view, R.id.state_font_icon, "field 'stateFontIcon'");
    view = finder.findRequiredView(source, R.id.city_font_icon, "field 'cityFontIcon'");
    target.cityFontIcon = finder.castView(view, R.id.city_font_icon, "field 'cityFontIcon'");
    view = finder.findRequiredView(source, R.id.user_terms, "field 'userTerms'");
    target.userTerms = finder.castView(view, R.id.user_terms, "field 'userTerms'");
    view = finder.findRequiredView(source, R.id.disclaimer_view, "field 'disclaimerView'");
    target.disclaimerView = finder.castView(view, R.id.disclaimer_view, "field 'disclaimerView'");
    // know_premium is bound only for its click, with no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.know_premium, "method 'onPremiumClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // The debounce keeps a fast double tap from running the premium flow twice.
        @Override public void doClick(
          View v
        ) {
          target.onPremiumClick();
        }
      });
  }

  /**
   * unbind nulls each field that bind assigned, in the same order. The listeners attached in bind
   * stay on the views and still refer to target.
   */
  @Override public void unbind(T target) {
    target.mToggle = null;
    target.mToggleNri = null;
    target.mFirstName = null;
    target.mLastName = null;
    target.mEmail = null;
    target.mPhone = null;
    target.mMarital = null;
    target.mDobView = null;
    target.mEducational = null;
    target.mAddressView = null;
    target.mCityAddressView = null;
    target.mMaleText = null;
    target.mFemaleText = null;
    target.maleView = null;
    target.femaleView = null;
    target.maleImageView = null;
    target.femaleImageView = null;
    target.firstNameContainer = null;
    target.lastNameContainer = null;
    target.emailContainer = null;
    target.phoneContainer = null;
    target.maritalStatusContainer = null;
    target.dobLytContainer = null;
    target.stateContainer = null;
    target.cityContainer = null;
    target.eduContainer = null;
    target.maritalStatusIcon = null;
    target.stateFontIcon = null;
    target.cityFontIcon = null;
    target.userTerms = null;
    target.disclaimerView = null;
  }
}

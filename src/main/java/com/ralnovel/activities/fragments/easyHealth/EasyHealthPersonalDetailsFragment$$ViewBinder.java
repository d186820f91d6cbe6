/*
 * Connects the fragment's layout to its fields and handlers: bind looks up each view by resource
 * id in the given source, casts it to the field's type, stores it on the target fragment, and for
 * some views installs a click or touch listener that calls a method on that fragment. unbind later
 * sets every one of those fields back to null. bind must run after the layout has been inflated,
 * or the first lookup fails. Handlers reach the fragment through the captured target, so they only
 * do useful work while the fragment's fields are bound.
 */
package com.ralnovel.activities.fragments.easyHealth;

import android.view.View;

/**
 * The type parameter lets the same binder serve the fragment class or any subclass of it, since
 * every assignment goes through T and only touches members declared on the fragment.
 */
public class EasyHealthPersonalDetailsFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.easyHealth.EasyHealthPersonalDetailsFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Called with the fragment as target and its root view (or whatever the finder searches) as
   * source; the finder does every lookup and cast, and the string passed with each call only
   * serves as the description in the exception raised when that step fails.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // lookup and before view is reassigned.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so a layout without
    // any one of these ids aborts bind at that point, leaving every later field in this method
    // unassigned.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_gender_error_text_view, "field 'proposerGenderErrorMessage'");
    // castView converts the found View to the declared field type and raises an exception naming
    // this field if the layout's widget is of an incompatible class.
    target.proposerGenderErrorMessage = finder.castView(view, com.ralnovel.activities.R.id.proposer_gender_error_text_view, "field 'proposerGenderErrorMessage'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.gender_error_text_view, "field 'genderErrorMessage'");
    target.genderErrorMessage = finder.castView(view, com.ralnovel.activities.R.id.gender_error_text_view, "field 'genderErrorMessage'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_personal_details_layout, "field 'proposerPersonalDetailsLayout'");
    target.proposerPersonalDetailsLayout = finder.castView(view, com.ralnovel.activities.R.id.proposer_personal_details_layout, "field 'proposerPersonalDetailsLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.nri_container, "field 'nriLayout'");
    target.nriLayout = finder.castView(view, com.ralnovel.activities.R.id.nri_container, "field 'nriLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.radio_policy, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, com.ralnovel.activities.R.id.radio_policy, "field 'radioGroup'");
    // Both policy radio buttons route to the same handler, so the description names the field and
    // the method together for clearer failure messages.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.radio_policy_no, "field 'radio_policy_no' and method 'onRadioButtonClicked'");
    target.radio_policy_no = finder.castView(view, com.ralnovel.activities.R.id.radio_policy_no, "field 'radio_policy_no'");
    // DebouncingOnClickListener passes a click on to doClick only if no other click was already
    // accepted before it re-enables itself on the main thread, so rapid double taps reach the
    // fragment once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // castParam casts the clicked view to RadioButton, parameter 0 of doClick to parameter 0
        // of onRadioButtonClicked, so the handler receives the actual button that was tapped and
        // can tell the no and yes buttons apart.
        target.onRadioButtonClicked(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    // Same wiring as the no button: radio_policy_yes shares onRadioButtonClicked, which receives
    // the tapped button as its argument.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.radio_policy_yes, "field 'radio_policy_yes' and method 'onRadioButtonClicked'");
    target.radio_policy_yes = finder.castView(view, com.ralnovel.activities.R.id.radio_policy_yes, "field 'radio_policy_yes'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onRadioButtonClicked(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onRadioButtonClicked", 0));
      }
    });
    // The NRI yes and no buttons share onRadioButtonNriClicked, a separate handler from the policy
    // pair, each passing the tapped RadioButton as its argument.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.radio_nri_no, "field 'radio_nri_no' and method 'onRadioButtonNriClicked'");
    target.radio_nri_no = finder.castView(view, com.ralnovel.activities.R.id.radio_nri_no, "field 'radio_nri_no'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onRadioButtonNriClicked(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onRadioButtonNriClicked", 0));
      }
    });
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.radio_nri_yes, "field 'radio_nri_yes' and method 'onRadioButtonNriClicked'");
    target.radio_nri_yes = finder.castView(view, com.ralnovel.activities.R.id.radio_nri_yes, "field 'radio_nri_yes'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onRadioButtonNriClicked(finder.<android.widget.RadioButton>castParam(p0, "doClick", 0, "onRadioButtonNriClicked", 0));
      }
    });
    // Plain field binding with no listener; the fragment must wire any behaviour for this
    // container itself.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.terms_and_conditions_container, "field 'termsAndConditionLayout'");
    target.termsAndConditionLayout = finder.castView(view, com.ralnovel.activities.R.id.terms_and_conditions_container, "field 'termsAndConditionLayout'");
    // backButton gets both a field and a click handler; the handler takes no arguments, so the
    // clicked view is simply ignored.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.back_button, "field 'backButton' and method 'moveToBackFragment'");
    target.backButton = finder.castView(view, com.ralnovel.activities.R.id.back_button, "field 'backButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Invoked through the debounced listener, so a quick second tap is dropped before it can
        // call moveToBackFragment again.
        target.moveToBackFragment();
      }
    });
    // proceedButton is bound the same way as backButton, with a no-argument click handler.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proceed_button, "field 'proceedButton' and method 'proceedToNextFragment'");
    target.proceedButton = finder.castView(view, com.ralnovel.activities.R.id.proceed_button, "field 'proceedButton'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Debouncing keeps a fast double tap from calling proceedToNextFragment twice in a row.
        target.proceedToNextFragment();
      }
    });
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.life_assured_details_label, "field 'lifeAssuredDetailsLabel'");
    target.lifeAssuredDetailsLabel = finder.castView(view, com.ralnovel.activities.R.id.life_assured_details_label, "field 'lifeAssuredDetailsLabel'");
    // The field names here use underscores and are matched exactly as written; renaming a field in
    // the fragment requires the same rename in this binder.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.seekbar_container, "field 'seekbar_container'");
    target.seekbar_container = finder.castView(view, com.ralnovel.activities.R.id.seekbar_container, "field 'seekbar_container'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.sum_assured_seek_bar, "field 'sum_assured_seek_bar'");
    target.sum_assured_seek_bar = finder.castView(view, com.ralnovel.activities.R.id.sum_assured_seek_bar, "field 'sum_assured_seek_bar'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.value_set_seekbar, "field 'seekbarEditText'");
    target.seekbarEditText = finder.castView(view, com.ralnovel.activities.R.id.value_set_seekbar, "field 'seekbarEditText'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.policy_cover_error_text_view, "field 'errorText'");
    target.errorText = finder.castView(view, com.ralnovel.activities.R.id.policy_cover_error_text_view, "field 'errorText'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.sum_assured_initial_value_text_view, "field 'seekBarInitialValue'");
    target.seekBarInitialValue = finder.castView(view, com.ralnovel.activities.R.id.sum_assured_initial_value_text_view, "field 'seekBarInitialValue'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.sum_assured_final_value_text_view, "field 'seekBarFinalValue'");
    target.seekBarFinalValue = finder.castView(view, com.ralnovel.activities.R.id.sum_assured_final_value_text_view, "field 'seekBarFinalValue'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.disclaimer_text_view, "field 'disclaimerView'");
    target.disclaimerView = finder.castView(view, com.ralnovel.activities.R.id.disclaimer_text_view, "field 'disclaimerView'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.first_name_container, "field 'firstNameLayout'");
    target.firstNameLayout = finder.castView(view, com.ralnovel.activities.R.id.first_name_container, "field 'firstNameLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.last_name_container, "field 'lastNameLayout'");
    target.lastNameLayout = finder.castView(view, com.ralnovel.activities.R.id.last_name_container, "field 'lastNameLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.dob_container, "field 'dobLayout'");
    target.dobLayout = finder.castView(view, com.ralnovel.activities.R.id.dob_container, "field 'dobLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.mobile_container, "field 'mobileLayout'");
    target.mobileLayout = finder.castView(view, com.ralnovel.activities.R.id.mobile_container, "field 'mobileLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.email_container, "field 'emailLayout'");
    target.emailLayout = finder.castView(view, com.ralnovel.activities.R.id.email_container, "field 'emailLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.state_container, "field 'stateLayout'");
    target.stateLayout = finder.castView(view, com.ralnovel.activities.R.id.state_container, "field 'stateLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.city_container, "field 'cityLayout'");
    target.cityLayout = finder.castView(view, com.ralnovel.activities.R.id.city_container, "field 'cityLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.first_name_edit_text, "field 'lifeAssuredFirstName'");
    target.lifeAssuredFirstName = finder.castView(view, com.ralnovel.activities.R.id.first_name_edit_text, "field 'lifeAssuredFirstName'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.last_name_edit_text, "field 'lifeAssuredLastName'");
    target.lifeAssuredLastName = finder.castView(view, com.ralnovel.activities.R.id.last_name_edit_text, "field 'lifeAssuredLastName'");
    // Date-of-birth field is bound with a touch listener rather than a click listener, so the
    // fragment sees raw MotionEvents such as down, move and up.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.dob_edit_text, "field 'lifeAssuredDob' and method 'onDateSelectionClicked'");
    target.lifeAssuredDob = finder.castView(view, com.ralnovel.activities.R.id.dob_edit_text, "field 'lifeAssuredDob'");
    // A plain OnTouchListener is not debounced, so every event of a gesture reaches the handler
    // and the fragment must pick the action it reacts to.
    view.setOnTouchListener(new android.view.View.OnTouchListener() {
      @Override public boolean onTouch(
        android.view.View p0,
        android.view.MotionEvent p1
      ) {
        // The boolean from onDateSelectionClicked is returned as is; under Android's touch rules
        // true marks the event as consumed so the view's own touch handling does not see it, and
        // false lets the view process it normally.
        return target.onDateSelectionClicked(p1);
      }
    });
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.mobile_edit_text, "field 'lifeAssuredMobile'");
    target.lifeAssuredMobile = finder.castView(view, com.ralnovel.activities.R.id.mobile_edit_text, "field 'lifeAssuredMobile'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.email_edit_text, "field 'lifeAssuredEmail'");
    target.lifeAssuredEmail = finder.castView(view, com.ralnovel.activities.R.id.email_edit_text, "field 'lifeAssuredEmail'");
    // The state field uses the same touch pattern as the date field, delegating to selectState
    // with the MotionEvent.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.state_edit_text, "field 'lifeAssuredState' and method 'selectState'");
    target.lifeAssuredState = finder.castView(view, com.ralnovel.activities.R.id.state_edit_text, "field 'lifeAssuredState'");
    view.setOnTouchListener(new android.view.View.OnTouchListener() {
      @Override public boolean onTouch(
        android.view.View p0,
        android.view.MotionEvent p1
      ) {
        // Whether the state view gets its default touch handling depends entirely on the value
        // selectState returns.
        return target.selectState(p1);
      }
    });
    // The city field follows the state field's touch pattern, delegating to selectCity.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.city_edit_text, "field 'lifeAssuredCity' and method 'selectCity'");
    target.lifeAssuredCity = finder.castView(view, com.ralnovel.activities.R.id.city_edit_text, "field 'lifeAssuredCity'");
    view.setOnTouchListener(new android.view.View.OnTouchListener() {
      @Override public boolean onTouch(
        android.view.View p0,
        android.view.MotionEvent p1
      ) {
        // selectCity's return value decides whether the city view also handles the event itself.
        return target.selectCity(p1);
      }
    });
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.city_font_icon, "field 'cityFontIcon'");
    target.cityFontIcon = finder.castView(view, com.ralnovel.activities.R.id.city_font_icon, "field 'cityFontIcon'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.male_text, "field 'mMaleText'");
    target.mMaleText = finder.castView(view, com.ralnovel.activities.R.id.male_text, "field 'mMaleText'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.female_text, "field 'mFemaleText'");
    target.mFemaleText = finder.castView(view, com.ralnovel.activities.R.id.female_text, "field 'mFemaleText'");
    // maleView is a plain clickable area with both a field and a click handler.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.gender_male_view, "field 'maleView' and method 'onMaleViewSet'");
    // The found View is stored directly with no castView call, so the field accepts a plain View
    // and no type check is made.
    target.maleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // onMaleViewSet takes no arguments; the handler is chosen by which view was tapped.
        target.onMaleViewSet();
      }
    });
    // femaleView mirrors maleView: stored without a cast and given its own no-argument handler.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.gender_female_view, "field 'femaleView' and method 'onFemaleViewSet'");
    target.femaleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onFemaleViewSet();
      }
    });
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.male_image, "field 'maleImageView'");
    target.maleImageView = finder.castView(view, com.ralnovel.activities.R.id.male_image, "field 'maleImageView'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.female_image, "field 'femaleImageView'");
    target.femaleImageView = finder.castView(view, com.ralnovel.activities.R.id.female_image, "field 'femaleImageView'");
    // The proposer block repeats the life-assured layout bindings with proposer-prefixed ids and
    // fields.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_first_name_container, "field 'proposerfirstNameLayout'");
    target.proposerfirstNameLayout = finder.castView(view, com.ralnovel.activities.R.id.proposer_first_name_container, "field 'proposerfirstNameLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_last_name_container, "field 'proposerlastNameLayout'");
    target.proposerlastNameLayout = finder.castView(view, com.ralnovel.activities.R.id.proposer_last_name_container, "field 'proposerlastNameLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_dob_container, "field 'proposerdobLayout'");
    target.proposerdobLayout = finder.castView(view, com.ralnovel.activities.R.id.proposer_dob_container, "field 'proposerdobLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_mobile_container, "field 'proposermobileLayout'");
    target.proposermobileLayout = finder.castView(view, com.ralnovel.activities.R.id.proposer_mobile_container, "field 'proposermobileLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_email_container, "field 'proposeremailLayout'");
    target.proposeremailLayout = finder.castView(view, com.ralnovel.activities.R.id.proposer_email_container, "field 'proposeremailLayout'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_first_name_edit_text, "field 'proposerFirstName'");
    target.proposerFirstName = finder.castView(view, com.ralnovel.activities.R.id.proposer_first_name_edit_text, "field 'proposerFirstName'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_last_name_edit_text, "field 'proposerLastName'");
    target.proposerLastName = finder.castView(view, com.ralnovel.activities.R.id.proposer_last_name_edit_text, "field 'proposerLastName'");
    // Only the proposer date field among the proposer inputs gets a touch listener here; its
    // handler is separate from the life-assured date handler.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_dob_edit_text, "field 'proposerDob' and method 'onProposerDateSelectionClicked'");
    target.proposerDob = finder.castView(view, com.ralnovel.activities.R.id.proposer_dob_edit_text, "field 'proposerDob'");
    view.setOnTouchListener(new android.view.View.OnTouchListener() {
      @Override public boolean onTouch(
        android.view.View p0,
        android.view.MotionEvent p1
      ) {
        // The handler's return value decides, as in the life-assured date field, whether the view
        // also handles the event.
        return target.onProposerDateSelectionClicked(p1);
      }
    });
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_mobile_edit_text, "field 'proposerMobile'");
    target.proposerMobile = finder.castView(view, com.ralnovel.activities.R.id.proposer_mobile_edit_text, "field 'proposerMobile'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_email_edit_text, "field 'proposerEmail'");
    target.proposerEmail = finder.castView(view, com.ralnovel.activities.R.id.proposer_email_edit_text, "field 'proposerEmail'");
    // Unlike lifeAssuredState and lifeAssuredCity, the proposer state and city fields are bound
    // with no listener, so touches on them reach only the view's default handling.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_state_edit_text, "field 'proposerState'");
    target.proposerState = finder.castView(view, com.ralnovel.activities.R.id.proposer_state_edit_text, "field 'proposerState'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_city_edit_text, "field 'proposerCity'");
    target.proposerCity = finder.castView(view, com.ralnovel.activities.R.id.proposer_city_edit_text, "field 'proposerCity'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_city_font_icon, "field 'proposerCityFontIcon'");
    target.proposerCityFontIcon = finder.castView(view, com.ralnovel.activities.R.id.proposer_city_font_icon, "field 'proposerCityFontIcon'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_male_text, "field 'mProposerMaleText'");
    target.mProposerMaleText = finder.castView(view, com.ralnovel.activities.R.id.proposer_male_text, "field 'mProposerMaleText'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_female_text, "field 'mProposerFemaleText'");
    target.mProposerFemaleText = finder.castView(view, com.ralnovel.activities.R.id.proposer_female_text, "field 'mProposerFemaleText'");
    // proposermaleView is stored as a plain View with a debounced click handler, matching the
    // life-assured gender views.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_gender_male_view, "field 'proposermaleView' and method 'onProposerMaleViewSet'");
    target.proposermaleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onProposerMaleViewSet();
      }
    });
    // proposerfemaleView completes the proposer gender pair with its own handler.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_gender_female_view, "field 'proposerfemaleView' and method 'onProposerFemaleViewSet'");
    target.proposerfemaleView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onProposerFemaleViewSet();
      }
    });
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_male_image, "field 'proposermaleImageView'");
    target.proposermaleImageView = finder.castView(view, com.ralnovel.activities.R.id.proposer_male_image, "field 'proposermaleImageView'");
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.proposer_female_image, "field 'proposerfemaleImageView'");
    target.proposerfemaleImageView = finder.castView(view, com.ralnovel.activities.R.id.proposer_female_image, "field 'proposerfemaleImageView'");
    // The checkbox receives a click handler that takes no arguments; the fragment reads the
    // checkbox's state through the bound field.
    view = finder.findRequiredView(source, com.ralnovel.activities.R.id.terms_and_conditions_checkbox, "field 'termsAndConditionCheckBox' and method 'checkTermsAndConditionsCheckbox'");
    target.termsAndConditionCheckBox = finder.castView(view, com.ralnovel.activities.R.id.terms_and_conditions_checkbox, "field 'termsAndConditionCheckBox'");
    // As a DebouncingOnClickListener, a second tap arriving before the listener re-enables is not
    // forwarded, though the checkbox's own toggle still happens through its normal click handling.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // checkTermsAndConditionsCheckbox runs after each accepted click on the checkbox.
        target.checkTermsAndConditionsCheckbox();
      }
    });
  }

  /**
   * Reverses bind's field assignments for the same target so the fragment stops holding references
   * to its views; listeners already set on the views are left untouched.
   */
  @Override public void unbind(T target) {
    // Every field assigned in bind is cleared here, so any fragment code that runs after unbind
    // must handle these fields being null.
    target.proposerGenderErrorMessage = null;
    target.genderErrorMessage = null;
    target.proposerPersonalDetailsLayout = null;
    target.nriLayout = null;
    target.radioGroup = null;
    target.radio_policy_no = null;
    target.radio_policy_yes = null;
    target.radio_nri_no = null;
    target.radio_nri_yes = null;
    target.termsAndConditionLayout = null;
    target.backButton = null;
    target.proceedButton = null;
    target.lifeAssuredDetailsLabel = null;
    target.seekbar_container = null;
    target.sum_assured_seek_bar = null;
    target.seekbarEditText = null;
    target.errorText = null;
    target.seekBarInitialValue = null;
    target.seekBarFinalValue = null;
    target.disclaimerView = null;
    target.firstNameLayout = null;
    target.lastNameLayout = null;
    target.dobLayout = null;
    target.mobileLayout = null;
    target.emailLayout = null;
    target.stateLayout = null;
    target.cityLayout = null;
    target.lifeAssuredFirstName = null;
    target.lifeAssuredLastName = null;
    target.lifeAssuredDob = null;
    target.lifeAssuredMobile = null;
    target.lifeAssuredEmail = null;
    target.lifeAssuredState = null;
    target.lifeAssuredCity = null;
    target.cityFontIcon = null;
    target.mMaleText = null;
    target.mFemaleText = null;
    target.maleView = null;
    target.femaleView = null;
    target.maleImageView = null;
    target.femaleImageView = null;
    target.proposerfirstNameLayout = null;
    target.proposerlastNameLayout = null;
    target.proposerdobLayout = null;
    target.proposermobileLayout = null;
    target.proposeremailLayout = null;
    target.proposerFirstName = null;
    target.proposerLastName = null;
    target.proposerDob = null;
    target.proposerMobile = null;
    target.proposerEmail = null;
    target.proposerState = null;
    target.proposerCity = null;
    target.proposerCityFontIcon = null;
    target.mProposerMaleText = null;
    target.mProposerFemaleText = null;
    target.proposermaleView = null;
    target.proposerfemaleView = null;
    target.proposermaleImageView = null;
    target.proposerfemaleImageView = null;
    target.termsAndConditionCheckBox = null;
  }
}

/*
 * Wires a CallMeNowFragment to its inflated layout through ButterKnife. bind looks up each
 * required view by resource id and casts it into the matching fragment field. It also attaches two
 * listeners that forward touches on the plan field and clicks on the proceed button back to the
 * fragment. unbind clears the field references again, but the listeners stay on their views.
 */
package com.ralnovel.activities.fragments;

import android.support.design.widget.TextInputLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.ScrollableTextView;

public class CallMeNowFragment$$ViewBinder<T extends CallMeNowFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is absent, and the quoted string
   * names the field or method in that failure message, so every id listed here must exist in the
   * layout passed as source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name_container, "field 'nameContainer'");
    target.nameContainer = finder.castView(view, R.id.name_container, "field 'nameContainer'");
    view = finder.findRequiredView(source, R.id.email_container, "field 'emailContainer'");
    target.emailContainer = finder.castView(view, R.id.email_container, "field 'emailContainer'");
    view = finder.findRequiredView(source, R.id.phone_container, "field 'phoneContainer'");
    target.phoneContainer = finder.castView(view, R.id.phone_container, "field 'phoneContainer'");
    view = finder.findRequiredView(source, R.id.plan_type_container, "field 'typeOfPlanContainer'");
    target.typeOfPlanContainer = finder.castView(view, R.id.plan_type_container, "field 'typeOfPlanContainer'");
    view = finder.findRequiredView(source, R.id.name_edit_text, "field 'nameEditText'");
    target.nameEditText = finder.castView(view, R.id.name_edit_text, "field 'nameEditText'");
    view = finder.findRequiredView(source, R.id.email_edit_text, "field 'emailEditText'");
    target.emailEditText = finder.castView(view, R.id.email_edit_text, "field 'emailEditText'");
    view = finder.findRequiredView(source, R.id.phone_edit_text, "field 'phoneEditText'");
    target.phoneEditText = finder.castView(view, R.id.phone_edit_text, "field 'phoneEditText'");
    // This one view backs both a field and a touch handler, so its description string names both.
    view = finder.findRequiredView(source, R.id.plan_type_pop_up, "field 'typeOfPlanEditText' and method 'onTypeOfInsuranceClicked'");
    target.typeOfPlanEditText = finder.castView(view, R.id.plan_type_pop_up, "field 'typeOfPlanEditText'");
    // The handler's result is passed through as the touch result. The fragment always returns
    // false, so the touch is not consumed and the EditText's own touch handling still runs.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override public boolean onTouch(View touchedView, MotionEvent event) {
        return target.onTypeOfInsuranceClicked(event);
      }
    });
    view = finder.findRequiredView(source, R.id.disclaimerClick, "field 'mDisclaimerTv'");
    target.mDisclaimerTv = finder.castView(view, R.id.disclaimerClick, "field 'mDisclaimerTv'");
    // The proceed button has a click handler but no field, so its view is used only for the
    // listener and has nothing to clear in unbind.
    view = finder.findRequiredView(source, R.id.proceed_button, "method 'onButtonClick'");
    // DebouncingOnClickListener ignores clicks that follow an earlier one too closely, so a quick
    // double tap reaches onButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onButtonClick(clickedView);
      }
    });
  }

  /**
   * Only the nine bound fields are cleared; the listeners attached in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.nameContainer = null;
    target.emailContainer = null;
    target.phoneContainer = null;
    target.typeOfPlanContainer = null;
    target.nameEditText = null;
    target.emailEditText = null;
    target.phoneEditText = null;
    target.typeOfPlanEditText = null;
    target.mDisclaimerTv = null;
  }
}

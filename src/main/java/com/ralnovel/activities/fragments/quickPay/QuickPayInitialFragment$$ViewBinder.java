/*
 * Connects the policy lookup fragment to its layout. bind finds each required view by id and
 * stores the two edit fields, the two input containers and the recommendation label in the target.
 * It also attaches click handlers for the birth-date field, the fetch-details button and the
 * auto-debit register button. unbind nulls only the five stored fields, because the two buttons
 * are never kept as fields.
 */
package com.ralnovel.activities.fragments.quickPay;

import android.support.design.widget.TextInputLayout;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.views.SohoGothicEditText;
import com.ralnovel.activities.utils.views.SohoGothicTextView;

/**
 * Bounding T to the fragment lets bind reach its package-visible fields and click methods.
 */
public class QuickPayInitialFragment$$ViewBinder<T extends com.ralnovel.activities.fragments.quickPay.QuickPayInitialFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The birth-date field is both stored and clickable, since the fragment turns off typing in it
    // and a tap opens the date picker instead.
    view = finder.findRequiredView(source, R.id.dob_edit, "field 'dobEdit' and method 'dobEditClicked'");
    target.dobEdit = finder.castView(view, R.id.dob_edit, "field 'dobEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.dobEditClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.policy_number_edit, "field 'policyNumberEdit'");
    target.policyNumberEdit = finder.castView(view, R.id.policy_number_edit, "field 'policyNumberEdit'");
    view = finder.findRequiredView(source, R.id.policy_number_til, "field 'policyNumberContainer'");
    target.policyNumberContainer = finder.castView(view, R.id.policy_number_til, "field 'policyNumberContainer'");
    view = finder.findRequiredView(source, R.id.tv_recommended, "field 'recommendedTv'");
    target.recommendedTv = finder.castView(view, R.id.tv_recommended, "field 'recommendedTv'");
    view = finder.findRequiredView(source, R.id.dob_til, "field 'dobContainer'");
    target.dobContainer = finder.castView(view, R.id.dob_til, "field 'dobContainer'");
    // These two buttons are looked up only to receive listeners, yet a missing id still makes bind
    // fail.
    view = finder.findRequiredView(source, R.id.fetch_details_button, "method 'fetchDetailsClicked'");
    // Each debouncing listener drops rapid repeat taps, so a double tap does not fire the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.fetchDetailsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register_auto_debit, "method 'onRegisterButtonClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onRegisterButtonClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.dobEdit = null;
    target.policyNumberEdit = null;
    target.policyNumberContainer = null;
    target.recommendedTv = null;
    target.dobContainer = null;
  }
}

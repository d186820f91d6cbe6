/*
 * Connects the fund allocation editor's layout to its fragment. Eight edit fields, the total view
 * and the done button are looked up by id and cast into the target's fields. The done button also
 * gets a click listener that calls doneClicked, and each of eight info images gets a listener that
 * opens the dialog for its fund. unbind clears the ten view fields but leaves the listeners on
 * their views.
 */
package com.ralnovel.activities.fragments.c2IFragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnovel.activities.R;

public class C2IEditFundAllocationFragment$$ViewBinder<T extends C2IEditFundAllocationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView fails with the quoted description when its id is missing, so the
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.equity_edit, "field 'equityEditText'");
    target.equityEditText = finder.castView(view, R.id.equity_edit, "field 'equityEditText'");
    view = finder.findRequiredView(source, R.id.diversified_edit, "field 'diversifiedEditText'");
    target.diversifiedEditText = finder.castView(view, R.id.diversified_edit, "field 'diversifiedEditText'");
    view = finder.findRequiredView(source, R.id.blue_edit, "field 'blueEditText'");
    target.blueEditText = finder.castView(view, R.id.blue_edit, "field 'blueEditText'");
    view = finder.findRequiredView(source, R.id.opportunities_edit, "field 'opportunitiesEditText'");
    target.opportunitiesEditText = finder.castView(view, R.id.opportunities_edit, "field 'opportunitiesEditText'");
    view = finder.findRequiredView(source, R.id.balanced_edit, "field 'balancedEditText'");
    target.balancedEditText = finder.castView(view, R.id.balanced_edit, "field 'balancedEditText'");
    view = finder.findRequiredView(source, R.id.bond_edit, "field 'bondEditText'");
    target.bondEditText = finder.castView(view, R.id.bond_edit, "field 'bondEditText'");
    view = finder.findRequiredView(source, R.id.income_edit, "field 'incomeEditText'");
    target.incomeEditText = finder.castView(view, R.id.income_edit, "field 'incomeEditText'");
    view = finder.findRequiredView(source, R.id.conservative_edit, "field 'conservativeEditText'");
    target.conservativeEditText = finder.castView(view, R.id.conservative_edit, "field 'conservativeEditText'");
    // The total view only displays a value and gets no listener.
    view = finder.findRequiredView(source, R.id.total_percentage_value, "field 'totalPercentageValue'");
    target.totalPercentageValue = finder.castView(view, R.id.total_percentage_value, "field 'totalPercentageValue'");
    // The done button is looked up once and serves as both the field and the click target, which
    // is why the description names both.
    view = finder.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'doneClicked'");
    target.doneButton = finder.castView(view, R.id.done_button, "field 'doneButton'");
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap calls doneClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.doneClicked();
      }
    });
    // The info images are not kept in fields; only their click listeners hold on to them, so
    // unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.equity_info_img, "method 'equityInfoDialogBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.equityInfoDialogBox();
      }
    });
    view = finder.findRequiredView(source, R.id.blue_info_img, "method 'bluechipInfoDialogBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bluechipInfoDialogBox();
      }
    });
    view = finder.findRequiredView(source, R.id.diversified_info_img, "method 'diversifiedInfoDialogBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.diversifiedInfoDialogBox();
      }
    });
    view = finder.findRequiredView(source, R.id.opportunities_info_img, "method 'opportunitiesInfoDialogBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.opportunitiesInfoDialogBox();
      }
    });
    view = finder.findRequiredView(source, R.id.balanced_info_img, "method 'balancedInfoDialogBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.balancedInfoDialogBox();
      }
    });
    view = finder.findRequiredView(source, R.id.bond_info_img, "method 'bondInfoDialogBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bondInfoDialogBox();
      }
    });
    view = finder.findRequiredView(source, R.id.income_info_img, "method 'incomeInfoDialogBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.incomeInfoDialogBox();
      }
    });
    // This is the last of the eight info images; each is paired with the dialog method for the
    // fund of the same name.
    view = finder.findRequiredView(source, R.id.conservative_info_img, "method 'conservativeInfoDialogBox'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.conservativeInfoDialogBox();
      }
    });
  }

  /**
   * Nulls the same ten fields that bind set; the listeners stay on their views and still reference
   * the target.
   */
  @Override public void unbind(T target) {
    target.equityEditText = null;
    target.diversifiedEditText = null;
    target.blueEditText = null;
    target.opportunitiesEditText = null;
    target.balancedEditText = null;
    target.bondEditText = null;
    target.incomeEditText = null;
    target.conservativeEditText = null;
    target.totalPercentageValue = null;
    target.doneButton = null;
  }
}
